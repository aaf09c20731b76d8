/*
 * Lets other components control a running MediaPlayerService by broadcast. A start action hands
 * the whole intent to play, and a stop action passes only the song page URL, which stop compares
 * against the song currently held.
 */
package com.quavoro.chiasenhacdownloader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavoro.chiasenhacdownloader.services.MediaPlayerService;

public class MediaPlayerRequestReceiver extends BroadcastReceiver {
    private MediaPlayerService _playerService;

    public MediaPlayerRequestReceiver(MediaPlayerService playerService) {
        super();
        _playerService = playerService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case MediaPlayerService.START_PLAYER_ACTION:
                _playerService.play(intent);
                break;
            case MediaPlayerService.STOP_PLAYER_ACTION:
                // Only the page URL matters here; stop does nothing unless it equals the current
                // song's URL.
                String songPageUrl = intent.getStringExtra(MediaPlayerService.SONG_PAGE_URL);
                _playerService.stop(songPageUrl);
                break;
            default:
                break;
        }
    }
}
