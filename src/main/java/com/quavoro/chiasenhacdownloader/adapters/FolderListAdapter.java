/*
 * Shows folder names as one-line text rows, using the platform's simple_list_item_1 layout and
 * each string's value.
 */
package com.quavoro.chiasenhacdownloader.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class FolderListAdapter extends ArrayAdapter<String> {

    public FolderListAdapter(Context context, ArrayList<String> folders) {
        super(context, android.R.layout.simple_list_item_1, folders);
    }
}
