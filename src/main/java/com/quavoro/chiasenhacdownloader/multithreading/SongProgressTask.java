/*
 * Polls a media player once a second from a pool thread and reports its position and duration to
 * the handler on the UI thread until cancel() is called.
 */
package com.quavoro.chiasenhacdownloader.multithreading;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.quavoro.chiasenhacdownloader.interfaces.ISongProgressHandler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SongProgressTask extends AsyncTask<Void, Void, Void> {
    private MediaPlayer _mediaPlayer;
    private ISongProgressHandler _handler;
    private AtomicBoolean _isCancelled;

    public SongProgressTask(MediaPlayer mediaPlayer, ISongProgressHandler handler) {
        _mediaPlayer = mediaPlayer;
        _handler = handler;
        _isCancelled = new AtomicBoolean(false);
    }

    public void execute() {
        super.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Only sets the flag; the loop stops after its current sleep, within about a second.
     */
    public void cancel() {
        _isCancelled.set(true);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        while (!_isCancelled.get()) {
            try {
                publishProgress();
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {

            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        // An update queued just before cancel() can still arrive, so the flag is checked again to
        // stop reports after cancellation.
        if (!_isCancelled.get())
            _handler.onProgressUpdate(_mediaPlayer.getCurrentPosition(), _mediaPlayer.getDuration());
    }
}
