/*
 * Shows one song's detail page, built like the album page but with a view model created from both
 * the page URL and the song quality URL in the fragment arguments. Each view creation binds the
 * view to that view model and loads a banner ad, and the view model is told to shut down when the
 * fragment itself is destroyed.
 */
package com.quavoro.chiasenhacdownloader.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.databinding.SongDetailFragmentBinding;
import com.quavoro.chiasenhacdownloader.models.AdRequestFactory;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel;

public class SongDetailFragment extends Fragment {
    private SongDetailViewModel _viewModel;
    private AdView _adsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        _viewModel = new SongDetailViewModel(arguments.getString(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL), arguments.getString(SearchResultItem.SONG_QUALITY_URL));
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SongDetailFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.song_detail_fragment, container, false);
        View v = binding.getRoot();
        binding.setViewModel(_viewModel);
        binding.songDetail.detailDescription.descriptionTitle.setSelected(true);
        binding.songDetail.detailDescription.descriptionSubtitle.setSelected(true);
        _viewModel.onViewBind(v);
        _adsView = (AdView) v.findViewById(R.id.ads_banner);
        _adsView.loadAd(AdRequestFactory.BuildRequest());
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, this runs once when the fragment is finally removed,
        // not on each rotation, so the view model's cleanup is not repeated for each view.
        _viewModel.onDestroy();
    }
}
