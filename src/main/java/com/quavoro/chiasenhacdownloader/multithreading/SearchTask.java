/*
 * Runs a song or album search on a pool thread, turns each service summary into a
 * SearchResultItem, and passes the list to the handler on the UI thread, or reports cancellation
 * instead. Non-empty results are cached across all tasks by the query's hash, so a repeated text,
 * page and mode is answered without calling the service.
 */
package com.quavoro.chiasenhacdownloader.multithreading;

import android.os.AsyncTask;
import android.util.LruCache;

import com.quavoro.chiasenhac.lib.ChiaSeNhacService;
import com.quavoro.chiasenhac.lib.models.AlbumSummary;
import com.quavoro.chiasenhac.lib.models.SongSummary;
import com.quavoro.chiasenhacdownloader.interfaces.ISearchResultHandler;
import com.quavoro.chiasenhacdownloader.models.SearchQuery;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

import java.util.ArrayList;

public class SearchTask extends AsyncTask<Void, Void, ArrayList<SearchResultItem>> {
    private SearchQuery _query;
    /**
     * Keeps the 20 most recently used result lists; the key is SearchQuery.hashCode(), so two
     * queries with equal hashes share an entry.
     */
    private static LruCache<Integer, ArrayList<SearchResultItem>> _searchResultCache = new LruCache<>(20);
    private ChiaSeNhacService _service = new ChiaSeNhacService();
    private ISearchResultHandler _handler;

    public SearchTask(SearchQuery query, ISearchResultHandler handler) {
        _query = query;
        _handler = handler;
    }

    public void execute() {
        // Uses the thread pool so that searches run in parallel rather than queuing on AsyncTask's
        // default serial executor.
        super.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected ArrayList<SearchResultItem> doInBackground(Void... params) {
        ArrayList<SearchResultItem> result = new ArrayList<>();
        if (_searchResultCache.get(_query.hashCode()) != null)
            result = _searchResultCache.get(_query.hashCode());
        // An empty list here means a cache miss, because empty results are never cached; a query
        // that found nothing, for example, goes to the service again each time.
        if (result.size() == 0) {
            // Title and artist modes both yield song items and differ only in which service call
            // they make.
            if (_query.QueryMode == SearchQuery.SearchMode.SEARCH_MODE_TITLE || _query.QueryMode == SearchQuery.SearchMode.SEARCH_MODE_ARTIST) {
                ArrayList<SongSummary> songs;
                if (_query.QueryMode == SearchQuery.SearchMode.SEARCH_MODE_TITLE)
                    songs = _service.searchSongByTitle(_query.QueryString, _query.QueryPage);
                else
                    songs = _service.searchSongByArtist(_query.QueryString, _query.QueryPage);
                for (SongSummary song : songs)
                    result.add(getSearchResultFromSong(song));
            }
            else if (_query.QueryMode == SearchQuery.SearchMode.SEARCH_MODE_ALBUM) {
                ArrayList<AlbumSummary> albums = _service.searchAlbum(_query.QueryString, _query.QueryPage);
                for (AlbumSummary album : albums)
                    result.add(getSearchResultFromAlbum(album));
            }
            if (result.size() > 0)
                synchronized (this) {
                    _searchResultCache.put(_query.hashCode(), result);
                }
        }
        // A cancelled search returns null; AsyncTask then calls onCancelled instead of
        // onPostExecute, so the handler gets onCancelledSearch rather than a null list.
        if (isCancelled())
            result = null;
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList<SearchResultItem> searchResultItems) {
        _handler.onSearchResult(searchResultItems);
    }

    @Override
    protected void onCancelled() {
        _handler.onCancelledSearch();
    }

    private SearchResultItem getSearchResultFromSong(SongSummary song) {
        SearchResultItem result = new SearchResultItem();
        result.Title = song.Title;
        result.Subtitle = song.Artist;
        result.Time = song.Duration;
        result.Quality = song.Quality;
        result.QualityColor = song.QualityColor;
        result.PageUrl = song.PageUrl;
        result.ImageUrl = song.ImageUrl;
        result.Type = SearchResultItem.ItemType.ITEM_TYPE_SONG;
        return result;
    }

    private SearchResultItem getSearchResultFromAlbum(AlbumSummary album) {
        SearchResultItem result = new SearchResultItem();
        result.Title = album.Title;
        result.Subtitle = album.Artist;
        // Albums have no duration, so their year fills the Time slot.
        result.Time = album.Year;
        result.Quality = album.Quality;
        result.QualityColor = album.QualityColor;
        result.PageUrl = album.PageUrl;
        result.ImageUrl = album.ImageUrl;
        result.Type = SearchResultItem.ItemType.ITEM_TYPE_ALBUM;
        return result;
    }
}
