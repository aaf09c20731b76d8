package com.quavoro.chiasenhacdownloader.multithreading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.quavoro.chiasenhacdownloader.interfaces.IImageLoadHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes an image off the UI thread; the handler gets null when the URL is null or
 * the image cannot be loaded.
 */
public class ImageLoadTask<Token> extends AsyncTask<Void, Void, Bitmap> {
    private IImageLoadHandler _handler;
    private Token _token;
    private String _imageUrl;

    public ImageLoadTask(IImageLoadHandler handler, Token token, String imageUrl) {
        _handler = handler;
        _token = token;
        _imageUrl = imageUrl;
    }

    /**
     * Runs on the thread pool so the images of a result list load in parallel.
     */
    public void execute() {
        super.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (_imageUrl == null)
            return null;
        // The stream is closed even when decoding fails. decodeStream gives null for data it
        // cannot decode, so the handler gets null then too.
        try (InputStream stream = new URL(_imageUrl).openStream()) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the UI thread. The token comes back unchanged so the handler can tell which
        // request this result belongs to.
        _handler.onImageLoaded(_token, bitmap);
    }
}
