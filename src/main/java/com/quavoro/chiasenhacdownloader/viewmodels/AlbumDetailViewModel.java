/*
 * Backs an album page through data binding: binding the view starts a background page load, and
 * the loaded album fills a cover, a description and the song list. The song list is one ArrayList
 * owned here and handed to the adapter by reference, so the load callback refills it in place and
 * then notifies the adapter if one exists. onViewBind must run before the load completes, because
 * the cover needs the stored view for its context and resources.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.quavoro.chiasenhac.lib.models.AlbumDetail;
import com.quavoro.chiasenhac.lib.models.AlbumSongDetail;
import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.adapters.AlbumSongAdapter;
import com.quavoro.chiasenhacdownloader.interfaces.IPageDetailHandler;
import com.quavoro.chiasenhacdownloader.multithreading.PageDetailTask;

import java.util.ArrayList;

public class AlbumDetailViewModel extends BaseObservable implements IPageDetailHandler<AlbumDetail> {
    /**
     * Shared with the adapter and only ever cleared and refilled, never replaced, so the adapter
     * always reads the current songs.
     */
    private ArrayList<AlbumSongDetail> _albumSongs = new ArrayList<>();
    private String _pageUrl;
    private AlbumSongAdapter _albumSongAdapter;

    private CoverViewModel _coverViewModel;
    @Bindable
    public CoverViewModel getCoverViewModel() { return _coverViewModel; }
    private void setCoverViewModel(CoverViewModel coverViewModel) {
        _coverViewModel = coverViewModel;
        notifyPropertyChanged(BR.coverViewModel);
    }

    private DescriptionViewModel _descriptionViewModel;
    @Bindable
    public DescriptionViewModel getDescriptionViewModel() { return _descriptionViewModel; }
    private void setDescriptionViewModel(DescriptionViewModel descriptionViewModel) {
        _descriptionViewModel = descriptionViewModel;
        notifyPropertyChanged(BR.descriptionViewModel);
    }

    private boolean _isPageLoading;
    @Bindable
    public boolean getIsPageLoading() { return _isPageLoading; }
    private void setIsPageLoading(boolean isPageLoading) {
        _isPageLoading = isPageLoading;
        notifyPropertyChanged(BR.isPageLoading);
    }

    private View _view;

    public AlbumDetailViewModel(String pageUrl) {
        _pageUrl = pageUrl;
    }

    public void onViewBind(View view) {
        this._view = view;
        // Raised before the task starts, so the loading state shows until onPageDetailLoaded
        // lowers it.
        setIsPageLoading(true);
        new PageDetailTask<AlbumDetail>(this, _pageUrl, AlbumDetail.class).execute();
    }

    public AlbumSongAdapter getAlbumSongAdapter() {
        if (_albumSongAdapter == null) {
            // Created lazily over the shared list; if the page loaded first, the new adapter still
            // sees the songs because it reads the same list.
            _albumSongAdapter = new AlbumSongAdapter(_albumSongs);
        }

        return _albumSongAdapter;
    }

    @Override
    public void onPageDetailLoaded(AlbumDetail result) {
        setIsPageLoading(false);
        // Albums supply only a title here, so the subtitle is left null.
        setDescriptionViewModel(new DescriptionViewModel(result.Title, null));
        // Each load builds a new cover model, which starts its own image download; album_icon is
        // its fallback when no bitmap arrives.
        setCoverViewModel(new CoverViewModel(_view, result.ImageUrl, R.drawable.album_icon));

        _albumSongs.clear();
        _albumSongs.addAll(result.AlbumSongs);

        // The adapter may not exist yet if nothing has asked for it; then there is nothing to
        // notify.
        if (_albumSongAdapter != null) {
            _albumSongAdapter.notifyDataSetChanged();
        }
    }
}
