/*
 * Callback receiving a player's current position and total duration, which SongProgressTask reads
 * from MediaPlayer in milliseconds.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

public interface ISongProgressHandler {
    void onProgressUpdate(int position, int duration);
}
