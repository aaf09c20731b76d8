/*
 * Exposes one album song's title and artist to a row layout and, when the row is selected, opens
 * the detail screen for that song's page URL. The stored view supplies the context, which must be
 * an Activity for the cast in onItemSelected.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import com.quavoro.chiasenhac.lib.models.AlbumSongDetail;
import com.quavoro.chiasenhacdownloader.activities.ItemDetailActivity;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

public class AlbumSongViewModel extends BaseObservable {
    private AlbumSongDetail _item;

    @Bindable
    public String getTitle() { return _item.Title; }
    @Bindable
    public String getArtist() { return _item.Artist; }

    private View _view;

    public AlbumSongViewModel(AlbumSongDetail item, View view) {
        _item = item;
        _view = view;
    }

    public void onItemSelected() {
        // The cast assumes the row's context is an Activity; any other context type fails here.
        Activity currentActivity = (Activity)_view.getContext();
        Intent newIntent = new Intent(currentActivity, ItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL, _item.PageUrl);
        // The page is tagged as a song, next to its URL, under the keys that the search-result
        // model defines.
        bundle.putSerializable(SearchResultItem.SEARCH_RESULT_ITEM_TYPE, SearchResultItem.ItemType.ITEM_TYPE_SONG);
        newIntent.putExtras(bundle);
        currentActivity.startActivity(newIntent);
    }
}
