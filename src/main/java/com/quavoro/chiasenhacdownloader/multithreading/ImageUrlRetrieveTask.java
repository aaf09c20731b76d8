/*
 * Looks up the image URL for a page on a pool thread and hands it, together with the caller's
 * token, back to the handler on the UI thread. Results are kept in a cache shared by all instances
 * and keyed by page URL.
 */
package com.quavoro.chiasenhacdownloader.multithreading;

import android.os.AsyncTask;
import android.util.LruCache;

import com.quavoro.chiasenhac.lib.ChiaSeNhacService;
import com.quavoro.chiasenhacdownloader.interfaces.IImageUrlRetrieveHandler;

public class ImageUrlRetrieveTask<Token> extends AsyncTask<Void, Void, String> {
    /**
     * Holds up to 100 page URLs; null lookups are never stored, so a page whose lookup failed is
     * fetched again next time.
     */
    private static final LruCache<String, String> _imageUrlCache = new LruCache<>(100);
    private IImageUrlRetrieveHandler _handler;
    private Token _token;
    private ChiaSeNhacService _service = new ChiaSeNhacService();
    private String _pageUrl;

    public ImageUrlRetrieveTask(IImageUrlRetrieveHandler handler, Token token, String pageUrl) {
        _handler = handler;
        _token = token;
        _pageUrl = pageUrl;
    }

    public void execute() {
        super.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A null page URL skips the service and delivers null to the handler.
        if (_pageUrl == null)
            return null;
        String result;
        if (_imageUrlCache.get(_pageUrl) != null)
            result = _imageUrlCache.get(_pageUrl);
        else {
            result = _service.getImageUrlFromPage(_pageUrl);
            if (result != null)
                synchronized (this) {
                    _imageUrlCache.put(_pageUrl, result);
                }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String imageUrl) {
        _handler.onImageUrlRetrieve(_token, imageUrl);
    }
}
