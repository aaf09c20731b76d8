/*
 * Drives a paged search for a fragment: search, searchMore and mode changes update a SearchQuery
 * and run a background SearchTask, whose callbacks fill the result list shared with the adapter.
 * Only one task runs at a time; starting a search while one runs cancels it and queues a restart,
 * which onCancelledSearch performs with the query as it stands at that point. Page 0 replaces the
 * results, later pages append, and an empty later page marks the end, so searchMore stops asking.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.AsyncTask;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.adapters.SearchResultItemAdapter;
import com.quavoro.chiasenhacdownloader.interfaces.ISearchResultHandler;
import com.quavoro.chiasenhacdownloader.models.SearchQuery;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.multithreading.SearchTask;

import java.util.ArrayList;

public class SearchFragmentViewModel extends BaseObservable implements ISearchResultHandler {
    private SearchQuery _query;
    public SearchQuery getQuery() {
        return _query;
    }

    private ArrayList<SearchResultItem> _resultItems = new ArrayList<>();

    private SearchResultItemAdapter _resultItemAdapter;
    public SearchResultItemAdapter getResultItemAdapter() {
        if (_resultItemAdapter == null) {
            _resultItemAdapter = new SearchResultItemAdapter(_resultItems);
        }

        return _resultItemAdapter;
    }

    @Bindable
    public boolean getHasSearchResults() { return _resultItems.size() > 0; }
    @Bindable
    public boolean getHasQuery() { return _query != null; }
    @Bindable
    public boolean getIsTitleMode() { return _selectedMode == SearchQuery.SearchMode.SEARCH_MODE_TITLE; }
    @Bindable
    public boolean getIsArtistMode() { return _selectedMode == SearchQuery.SearchMode.SEARCH_MODE_ARTIST; }
    @Bindable
    public boolean getIsAlbumMode() { return _selectedMode == SearchQuery.SearchMode.SEARCH_MODE_ALBUM; }
    /**
     * Changing the mode reruns the current query from page 0 in the new mode; with no query yet,
     * only the mode flags change.
     */
    public void setSearchMode(SearchQuery.SearchMode mode) {
        _selectedMode = mode;
        notifySearchOptions();
        onSearchModeSelected();
    }

    private SearchQuery.SearchMode _selectedMode = SearchQuery.SearchMode.SEARCH_MODE_TITLE;
    private boolean _searchQueued = false;
    private SearchTask _searchTask;
    @Bindable
    public boolean getIsSearching() {
        // Derived from the task's status rather than stored, so callers notify isSearching
        // themselves when a task starts or ends.
        return _searchTask != null && _searchTask.getStatus() == AsyncTask.Status.RUNNING;
    }
    private boolean _endOfSearch = false;

    public void onViewBind() {
        notifyPropertyChanged(BR.isSearching);
        notifyPropertyChanged(BR.hasQuery);
        notifySearchOptions();
        // On rebinding, restores the mode of the existing query, which also reruns that query from
        // page 0.
        if (_query != null) setSearchMode(_query.QueryMode);
    }

    public void search(String term) {
        // Repeating the same term does nothing; a new term builds a fresh query in the selected
        // mode and resets the end marker.
        if (_query == null
                || !_query.QueryString.equals(term)) {
            _query = new SearchQuery();
            _query.QueryString = term;
            _query.QueryMode = _selectedMode;

            _endOfSearch = false;
            executeSearch();
            clearResultItems();
        }
    }

    public void searchMore() {
        if (!_endOfSearch) {
            // Requires an earlier search, because _query is used directly; after pages 0 and 1,
            // this asks for page 2.
            _query.QueryPage++;

            executeSearch();
        }
    }

    public void retrySearch() {
        onSearchModeSelected();
    }

    private void notifySearchOptions() {
        notifyPropertyChanged(BR.isTitleMode);
        notifyPropertyChanged(BR.isArtistMode);
        notifyPropertyChanged(BR.isAlbumMode);
    }

    private void onSearchModeSelected() {
        if (_query != null) {
            _query.QueryPage = 0;
            _query.QueryMode = _selectedMode;

            _endOfSearch = false;
            executeSearch();
            clearResultItems();
        }
    }

    private void clearResultItems() {
        _resultItems.clear();
        if (_resultItemAdapter != null)
            _resultItemAdapter.notifyDataSetChanged();
    }

    private void executeSearch() {
        if (getIsSearching()) {
            // The replacement task starts from onCancelledSearch once cancellation is reported,
            // reading _query as it is by then.
            _searchTask.cancel(true);
            _searchQueued = true;
        } else {
            startSearchTask();
        }
    }

    private void startSearchTask() {
        _searchTask = new SearchTask(_query, this);
        _searchTask.execute();
        notifyPropertyChanged(BR.isSearching);
    }

    @Override
    public void onSearchResult(ArrayList<SearchResultItem> items) {
        notifyPropertyChanged(BR.isSearching);
        notifyPropertyChanged(BR.hasQuery);

        // A result from a cancelled task is dropped, so it cannot mix into a newer query's list.
        if (_searchTask != null && _searchTask.isCancelled()) return;

        // Page 0 replaces the list even when that page comes back empty.
        if (_query.QueryPage == 0) {
            _resultItems.clear();
        }

        boolean hasResults = items != null && items.size() > 0;

        if (hasResults) {
            _resultItems.addAll(items);
        }
        else if (_query.QueryPage > 0) {
            // this is the last page
            _endOfSearch = true;
            // Returns without notifying, because the list still holds every earlier page; for
            // example, an empty page 3 stops searchMore.
            return;
        }

        if (_resultItemAdapter != null) {
            _resultItemAdapter.notifyDataSetChanged();
        }

        notifyPropertyChanged(BR.hasSearchResults);
    }

    @Override
    public void onCancelledSearch() {
        notifyPropertyChanged(BR.isSearching);
        // Only a cancellation that executeSearch triggered queues a restart; otherwise the flag is
        // false and nothing new runs.
        if (_searchQueued) {
            _searchQueued = false;
            startSearchTask();
        }
    }
}
