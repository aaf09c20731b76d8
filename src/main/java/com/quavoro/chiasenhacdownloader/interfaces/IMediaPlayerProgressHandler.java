/*
 * Callbacks for a media player's progress, buffering, completion and start, each carrying a tag
 * and title identifying the playback.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

public interface IMediaPlayerProgressHandler {
    void onProgressUpdated(String tag, String title, int position, int duration);
    void onBufferProgressUpdated(String tag, String title, int bufferProgress);
    void onPlayerCompleted(String tag, String title);
    void onPlayerStartPlaying(String tag, String title);
}
