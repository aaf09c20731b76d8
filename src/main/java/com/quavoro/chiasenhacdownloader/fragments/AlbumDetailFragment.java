/*
 * Shows one album's detail page. On creation it builds a view model from the page URL in the
 * fragment arguments. Each time the view is created it binds that view model to the inflated
 * layout, wires the song list to the view model's adapter and loads a banner ad. The view model
 * lasts as long as the fragment instance, while the views, layout manager and ad request are
 * rebuilt for each view.
 */
package com.quavoro.chiasenhacdownloader.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.databinding.AlbumDetailFragmentBinding;
import com.quavoro.chiasenhacdownloader.models.AdRequestFactory;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel;

public class AlbumDetailFragment extends Fragment {
    private AlbumDetailViewModel _viewModel;
    private AdView _adsView;
    private RecyclerView _recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must carry the page URL under this key; if the fragment was given
        // no arguments, getArguments() returns null and this line throws.
        _viewModel = new AlbumDetailViewModel(getArguments().getString(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL));
        // Retaining the instance keeps this view model across configuration changes, so onCreate
        // is skipped then and only onCreateView runs again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlbumDetailFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.album_detail_fragment, container, false);
        View v = binding.getRoot();
        binding.setViewModel(_viewModel);
        binding.albumDetail.detailDescription.descriptionTitle.setSelected(true);
        binding.albumDetail.detailDescription.descriptionSubtitle.setSelected(true);
        _viewModel.onViewBind(v);
        _recyclerView = (RecyclerView) v.findViewById(R.id.song_list);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(_viewModel.getAlbumSongAdapter());
        _adsView = (AdView) v.findViewById(R.id.ads_banner);
        _adsView.loadAd(AdRequestFactory.BuildRequest());
        return v;
    }
}
