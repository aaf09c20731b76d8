/*
 * List adapter for downloads: getView inflates a download_item layout and binds the
 * DownloadItemViewModel at that position to it, returning the bound root view.
 */
package com.quavoro.chiasenhacdownloader.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.databinding.DownloadItemBinding;
import com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel;

import java.util.ArrayList;

public class DownloadItemAdapter extends ArrayAdapter<DownloadItemViewModel> {

    public DownloadItemAdapter(Context context, ArrayList<DownloadItemViewModel> items) {
        super(context, R.layout.abc_list_menu_item_layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.download_item, parent, false);
        binding.setViewModel(getItem(position));
        // Applying the bindings before returning lets the list draw a filled row instead of
        // waiting for the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
