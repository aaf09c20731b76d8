/*
 * Turns player broadcasts from MediaPlayerService into typed handler calls. It reads the song page
 * and quality URLs from every intent, then picks the handler method by the intent action. For
 * progress and buffer actions it also unpacks the numeric values that action carries.
 */
package com.quavoro.chiasenhacdownloader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavoro.chiasenhacdownloader.interfaces.IMediaPlayerProgressHandler;
import com.quavoro.chiasenhacdownloader.services.MediaPlayerService;

public class MediaPlayerProgressReceiver extends BroadcastReceiver {
    private IMediaPlayerProgressHandler _handler;

    /**
     * The handler is used without a null check in onReceive, so it must be non-null.
     */
    public MediaPlayerProgressReceiver(IMediaPlayerProgressHandler handler) {
        super();
        _handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String songPageUrl = intent.getStringExtra(MediaPlayerService.SONG_PAGE_URL);
        String songQualityUrl = intent.getStringExtra(MediaPlayerService.SONG_QUALITY_URL);

        // Actions other than the four player broadcasts fall to default and are ignored; a null
        // action would throw here, since switching on a null String fails.
        switch (intent.getAction()) {
            case MediaPlayerService.PLAYER_START_PLAYING_ACTION:
                _handler.onPlayerStartPlaying(songPageUrl, songQualityUrl);
                break;
            case MediaPlayerService.PLAY_PROGRESS_ACTION:
                // The defaults of -1 and 0 only apply if an extra is missing; sendPlayerProgress
                // in the service puts both values on every intent of this action.
                int progressTimeInMs = intent.getIntExtra(MediaPlayerService.PLAY_PROGRESS_TIME_MS, -1);
                int durationTimeInMs = intent.getIntExtra(MediaPlayerService.DURATION_TIME_MS, 0);
                _handler.onProgressUpdated(songPageUrl, songQualityUrl, progressTimeInMs, durationTimeInMs);
                break;
            case MediaPlayerService.BUFFER_PROGRESS_ACTION:
                // The value is a percentage; the service only sends increases, starting from 0
                // when a song begins preparing.
                int bufferProgress = intent.getIntExtra(MediaPlayerService.BUFFER_PROGRESS, 0);
                _handler.onBufferProgressUpdated(songPageUrl, songQualityUrl, bufferProgress);
                break;
            case MediaPlayerService.PLAYER_COMPLETED_ACTION:
                _handler.onPlayerCompleted(songPageUrl, songQualityUrl);
                break;
            default:
                break;
        }
    }
}
