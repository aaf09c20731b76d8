package com.quavoro.chiasenhacdownloader.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.databinding.SearchFragmentBinding;
import com.quavoro.chiasenhacdownloader.models.AdRequestFactory;
import com.quavoro.chiasenhacdownloader.viewmodels.SearchFragmentViewModel;

/**
 * The search screen: a search box in the action bar, the search mode buttons and the result list,
 * which asks for the next page when it is scrolled to its end.
 */
public class SearchFragment extends Fragment {
    private SearchFragmentViewModel _viewModel;
    private AdView _adsView;
    private RecyclerView _recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment. Because the instance is retained, the same view model is
        // rebound to each new view after rotation.
        _viewModel = new SearchFragmentViewModel();
        // Keeps the query and its results across rotation.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);
        View v = binding.getRoot();
        binding.setViewModel(_viewModel);
        // Called on every new view, including the one made after rotation.
        _viewModel.onViewBind();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        _recyclerView = binding.listResult;
        _recyclerView.setLayoutManager(layoutManager);
        _recyclerView.setAdapter(_viewModel.getResultItemAdapter());
        _recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last row in sight means the end of the list; a page still loading is let be.
                int itemCount = layoutManager.getItemCount();
                // An empty list must not count as scrolled to the end. There
                // findLastVisibleItemPosition gives -1 (NO_POSITION), and itemCount - 1 is also
                // -1.
                if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1
                        && !_viewModel.getIsSearching()) {
                    _viewModel.searchMore();
                }
            }
        });
        _adsView = binding.adsBanner;
        // A new ad request is made each time the view is created.
        _adsView.loadAd(AdRequestFactory.BuildRequest());
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        // The search box submits to the searchable activity, which gets the query as ACTION_SEARCH.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    }

    /**
     * Called from outside the fragment with the submitted query.
     */
    public void onSearch(String query) {
        _viewModel.search(query);
    }
}
