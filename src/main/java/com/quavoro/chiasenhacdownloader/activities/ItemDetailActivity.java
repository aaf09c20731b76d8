/*
 * Detail screen that picks the fragment to host from the search result type in its launch extras:
 * a song detail for songs, an album detail for any other type.
 */
package com.quavoro.chiasenhacdownloader.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavoro.chiasenhacdownloader.fragments.AlbumDetailFragment;
import com.quavoro.chiasenhacdownloader.fragments.SongDetailFragment;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

public class ItemDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Bundle itemDetailArguments = getIntent().getExtras();
        // A missing type gives null, which falls to the album branch.
        SearchResultItem.ItemType itemType = (SearchResultItem.ItemType)itemDetailArguments.getSerializable(SearchResultItem.SEARCH_RESULT_ITEM_TYPE);
        Fragment fragment;

        if (itemType == SearchResultItem.ItemType.ITEM_TYPE_SONG){
            fragment = new SongDetailFragment();
        } else {
            fragment = new AlbumDetailFragment();
        }

        // The whole extras bundle, type included, becomes the chosen fragment's arguments.
        fragment.setArguments(itemDetailArguments);

        return fragment;
    }
}
