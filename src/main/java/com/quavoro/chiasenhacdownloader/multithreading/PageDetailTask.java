/*
 * Loads a song or album detail page on a pool thread, choosing which by the class passed in, and
 * delivers the result to the handler on the UI thread. Each kind has its own cache, shared across
 * instances and keyed by page URL, so repeat visits skip the service.
 */
package com.quavoro.chiasenhacdownloader.multithreading;

import android.os.AsyncTask;
import android.util.LruCache;

import com.quavoro.chiasenhac.lib.ChiaSeNhacService;
import com.quavoro.chiasenhac.lib.models.AlbumDetail;
import com.quavoro.chiasenhac.lib.models.SongDetail;
import com.quavoro.chiasenhacdownloader.interfaces.IPageDetailHandler;

public class PageDetailTask<Token> extends AsyncTask<Void, Void, Token> {
    private static final LruCache<String, SongDetail> _songDetailCache = new LruCache<>(100);
    private static final LruCache<String, AlbumDetail> _albumDetailCache = new LruCache<>(100);
    /**
     * Only SongDetail.class or AlbumDetail.class produce a result; any other class makes the task
     * deliver null.
     */
    private Class<Token> _tokenClass;
    private IPageDetailHandler _handler;
    private String _pageUrl;
    private ChiaSeNhacService _service = new ChiaSeNhacService();

    public PageDetailTask(IPageDetailHandler handler, String pageUrl, Class<Token> tokenClass) {
        _tokenClass = tokenClass;
        _handler = handler;
        _pageUrl = pageUrl;
    }

    public void execute() {
        // Running on the thread pool lets several detail, image and search tasks proceed in
        // parallel instead of queuing on AsyncTask's serial executor.
        super.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Token doInBackground(Void... voids) {
        Token result = null;
        if (_tokenClass == SongDetail.class)
            result = (Token) getSongDetail();
        else if (_tokenClass == AlbumDetail.class)
            result = (Token) getAlbumDetail();
        return result;
    }

    @Override
    protected void onPostExecute(Token detail) {
        _handler.onPageDetailLoaded(detail);
    }

    private SongDetail getSongDetail() {
        SongDetail result;
        if (_songDetailCache.get(_pageUrl) != null)
            result = _songDetailCache.get(_pageUrl);
        else {
            result = _service.getSongDetail(_pageUrl);
            // A null from the service is not cached, so the page is retried on the next request.
            if (result != null)
                synchronized (this) {
                    _songDetailCache.put(_pageUrl, result);
                }
        }
        return result;
    }

    private AlbumDetail getAlbumDetail() {
        AlbumDetail result;
        if (_albumDetailCache.get(_pageUrl) != null)
            result = _albumDetailCache.get(_pageUrl);
        else {
            result = _service.getAlbumDetail(_pageUrl);
            if (result != null)
                synchronized (this) {
                    _albumDetailCache.put(_pageUrl, result);
                }
        }
        return result;
    }
}
