/*
 * Streams one song at a time with MediaPlayer and reports on it by broadcast. Requests arrive
 * through onStartCommand or the registered MediaPlayerRequestReceiver, and both paths end in play.
 * Play builds the notifications, releases any earlier player, sets the data source and prepares
 * asynchronously. The MediaPlayer callbacks then start playback and a SongProgressTask, forward
 * buffering and progress, or stop the service on completion or error. Every outgoing broadcast
 * carries the current song page and quality URLs, so listeners can tell which song it concerns.
 */
package com.quavoro.chiasenhacdownloader.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.activities.ItemDetailActivity;
import com.quavoro.chiasenhacdownloader.interfaces.ISongProgressHandler;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.multithreading.SongProgressTask;
import com.quavoro.chiasenhacdownloader.receivers.MediaPlayerRequestReceiver;

import java.io.IOException;

/**
 * Service that plays songs in the background and broadcasts the player progress
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, ISongProgressHandler {
    /**
     * One id is shared by the playing, completed and error notifications, so each one posted
     * replaces the one shown before.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Request actions, accepted by the receiver registered in onCreate.
     */
    public static final String START_PLAYER_ACTION = "com.quavoro.chiasenhacdownloader.START_PLAYER_ACTION";
    public static final String STOP_PLAYER_ACTION = "com.quavoro.chiasenhacdownloader.STOP_PLAYER_ACTION";

    /**
     * Extra keys for the song data passed into play; the two URL keys are also echoed on every
     * outgoing broadcast.
     */
    public static final String SONG_PAGE_URL = "SONG_PAGE_URL";
    public static final String SONG_QUALITY_URL = "SONG_QUALITY_URL";
    public static final String SONG_NAME = "SONG_NAME";
    public static final String SONG_ARTIST = "SONG_ARTIST";
    public static final String SONG_COVER = "SONG_COVER";
    public static final String SONG_QUALITY = "SONG_QUALITY";

    /**
     * Broadcast actions the service sends, which MediaPlayerProgressReceiver dispatches on.
     */
    public static final String PLAYER_START_PLAYING_ACTION = "com.quavoro.chiasenhacdownloader.PLAYER_START_PLAYING_ACTION";
    public static final String BUFFER_PROGRESS_ACTION = "com.quavoro.chiasenhacdownloader.BUFFER_PROGRESS_ACTION";
    public static final String PLAY_PROGRESS_ACTION = "com.quavoro.chiasenhacdownloader.PLAY_PROGRESS_ACTION";
    public static final String PLAYER_COMPLETED_ACTION = "com.quavoro.chiasenhacdownloader.PLAYER_COMPLETED_ACTION";

    public static final String PLAY_PROGRESS_TIME_MS = "PLAY_PROGRESS_TIME_MS";
    public static final String DURATION_TIME_MS = "DURATION_TIME_MS";
    public static final String BUFFER_PROGRESS = "BUFFER_PROGRESS";

    /**
     * Set in onCreate and cleared in onDestroy, so isServiceCreated tells callers whether an
     * instance currently exists without binding to it.
     */
    private static MediaPlayerService _service;
    public static boolean isServiceCreated(){
        return _service != null;
    }

    private MediaPlayerRequestReceiver _receiver;
    private NotificationManager _notificationManager;
    private Notification _playingNotification;
    private Notification _completedNotification;
    private Notification _errorNotification;
    private MediaPlayer _mediaPlayer;
    private SongProgressTask _songProgressTask;


    private String _songPageUrl;
    private String _songQualityUrl;
    /**
     * Highest buffer percentage broadcast for the current song; play resets it to 0 through
     * sendBufferProgress.
     */
    private int _bufferProgress;
    /**
     * True from prepareAsync until onPrepared; while it is set, play ignores new requests.
     */
    private boolean _isPlayerPreparing;

    @Override
    public void onCreate() {
        // The receiver holds this service, so START and STOP broadcasts call play and stop
        // directly.
        _receiver = new MediaPlayerRequestReceiver(this);
        _service = this;
        registerReceiver();
        _notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(START_PLAYER_ACTION);
        filter.addAction(STOP_PLAYER_ACTION);
        // The registration lasts for the service's lifetime and is undone in onDestroy.
        registerReceiver(_receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent from a sticky restart is dropped by play's first check.
        play(intent);
        return START_STICKY;
    }

    /**
     * Builds all three notifications up front from the request, so the callbacks later only choose
     * which one to post. The playing one is ongoing and cannot be swiped away; completed and error
     * cancel themselves when tapped.
     */
    private void setupNotifications(Intent incomingIntent) {
        // Both URLs go into the content intent, so tapping a notification reopens
        // ItemDetailActivity on this song and quality.
        String songPageUrl = incomingIntent.getStringExtra(MediaPlayerService.SONG_PAGE_URL);
        String songQualityUrl = incomingIntent.getStringExtra(MediaPlayerService.SONG_QUALITY_URL);
        String songName = incomingIntent.getStringExtra(MediaPlayerService.SONG_NAME);
        String songQuality = incomingIntent.getStringExtra(MediaPlayerService.SONG_QUALITY);
        String songArtist = incomingIntent.getStringExtra(MediaPlayerService.SONG_ARTIST);
        Resources resources = getResources();
        // Each title resource is a format taking the song name; the detail text takes artist, then
        // quality.
        String playingTitle = String.format
                (resources.getString(R.string.status_bar_playing_song_title), songName);
        String completedTitle = String.format
                (resources.getString(R.string.status_bar_completed_song_title), songName);
        String errorTitle = String.format
                (resources.getString(R.string.status_bar_error_playing_song_title), songName);
        String contentText = String.format
                (resources.getString(R.string.status_bar_song_detail), songArtist, songQuality);

        // The SONG_COVER extra is required, since its length is read directly.
        byte[] songCoverBytes = incomingIntent.getByteArrayExtra(MediaPlayerService.SONG_COVER);
        Bitmap songCover = BitmapFactory.decodeByteArray(songCoverBytes, 0, songCoverBytes.length);
        Intent contentIntent = new Intent(getApplicationContext(), ItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL, songPageUrl);
        bundle.putSerializable(SearchResultItem.SEARCH_RESULT_ITEM_TYPE, SearchResultItem.ItemType.ITEM_TYPE_SONG);
        bundle.putString(SONG_QUALITY_URL, songQualityUrl);
        contentIntent.putExtras(bundle);
        // Adding ItemDetailActivity's declared parent stack means Back from the notification goes
        // up through the app's screens.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(ItemDetailActivity.class);
        stackBuilder.addNextIntent(contentIntent);
        // With request code 0 and FLAG_UPDATE_CURRENT, each new song overwrites the extras of the
        // same pending intent.
        PendingIntent pendingContentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set the info for the playing notification
        _playingNotification = new NotificationCompat.Builder(getApplicationContext())
                .setTicker(playingTitle)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.play_icon)
                .setLargeIcon(songCover)
                .setContentTitle(playingTitle)
                .setContentText(contentText)
                .setContentIntent(pendingContentIntent)
                .build();

        // Set the info for the completed notification
        _completedNotification = new NotificationCompat.Builder(getApplicationContext())
                .setTicker(completedTitle)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.play_icon)
                .setLargeIcon(songCover)
                .setContentTitle(completedTitle)
                .setContentText(contentText)
                .setContentIntent(pendingContentIntent)
                .build();

        // Set the info for the error notification
        _errorNotification = new NotificationCompat.Builder(getApplicationContext())
                .setTicker(errorTitle)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.play_icon)
                .setLargeIcon(songCover)
                .setContentTitle(errorTitle)
                .setContentText(contentText)
                .setContentIntent(pendingContentIntent)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients reach the service only through start intents and
        // broadcasts.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference makes isServiceCreated report false once the service ends.
        _service = null;
        unregisterReceiver(_receiver);
    }

    /**
     * Play a song URL in the background
     * @param incomingIntent intent carrying the song info
     */
    public void play(Intent incomingIntent) {
        if (incomingIntent == null)
            return;
        String songPageUrl = incomingIntent.getStringExtra(MediaPlayerService.SONG_PAGE_URL);
        String songQualityUrl = incomingIntent.getStringExtra(MediaPlayerService.SONG_QUALITY_URL);

        // A request missing either URL is dropped before any state changes.
        if (songPageUrl == null || songQualityUrl == null)
            return;
        // A request arriving while a song is still preparing is discarded rather than interrupting
        // it.
        if (_isPlayerPreparing)
            return;

        // Setup notification and send notification
        setupNotifications(incomingIntent);
        // The playing notification replaces any earlier song's notification under the same id.
        _notificationManager.notify(NOTIFICATION_ID, _playingNotification);

        // The URLs are stored before anything is broadcast, so sendBufferProgress and later
        // stop(String) calls refer to the new song.
        _songPageUrl = songPageUrl;
        _songQualityUrl = songQualityUrl;
        // stopPlayer releases and nulls the old player, so the branch below always builds a fresh
        // MediaPlayer.
        stopPlayer();
        if (_mediaPlayer == null) {
            _isPlayerPreparing = false;
            _mediaPlayer = new MediaPlayer();
            _mediaPlayer.setOnPreparedListener(this);
            _mediaPlayer.setOnBufferingUpdateListener(this);
            _mediaPlayer.setOnCompletionListener(this);
            _mediaPlayer.setOnErrorListener(this);
            // All listeners are this service; each callback compares the player with _mediaPlayer,
            // so events from a released player are ignored.
            _mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Any of the four exceptions from setDataSource leaves this false and routes to onError as
        // an unknown error.
        boolean songUrlSet = false;
        try {
            _mediaPlayer.setDataSource(_songQualityUrl);
            songUrlSet = true;
        } catch (IllegalArgumentException ex) {

        } catch (SecurityException ex) {

        } catch (IllegalStateException ex) {

        } catch (IOException ex) {

        }

        if (songUrlSet) {
            // Set before prepareAsync, so a second play call during preparation is rejected.
            _isPlayerPreparing = true;
            // Broadcast buffer progress
            sendBufferProgress(0);
            _mediaPlayer.prepareAsync();
        } else {
            // Because the current player is passed, onError runs in full: stop, a toast, then the
            // error notification.
            onError(_mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Stop current playing song
     */
    private void stop() {
        // Passes the current URL, so it matches whenever a song has been requested; with no song
        // yet, _songPageUrl is null and nothing happens.
        stop(_songPageUrl);
    }

    /**
     * Stop the player if the song page url is matched
     * @param songPageUrl page url of the song to stop
     */
    public void stop(String songPageUrl) {
        // Comparing page URLs lets a stop broadcast for a different song leave the current one
        // playing. On a match the steps run in order: release the player, clear the notification,
        // broadcast completion, and end the service.
        if (_songPageUrl != null && _songPageUrl.equals(songPageUrl)) {
            // Stop the player
            stopPlayer();

            // Cancel the notification
            _notificationManager.cancel(NOTIFICATION_ID);

            // Broadcast completed
            sendCompleted();

            // Stop the service
            stopSelf();
        }
    }

    /**
     * Stop current stream
     */
    private void stopPlayer() {
        // Cancel the progress task
        cancelSongProgressTask();
        // After the progress task is cancelled, the player is released; nulling the field makes
        // later callbacks from it fail the identity checks.
        if (_mediaPlayer != null) {
            _mediaPlayer.release();
            _mediaPlayer = null;
        }
    }

    /* MediaPlayer event handlers implementation */

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Callbacks from a player that has since been released and replaced are ignored.
        if (_mediaPlayer == mediaPlayer) {
            _isPlayerPreparing = false;
            // Start playing
            _mediaPlayer.start();

            // Broadcast start playing
            sendStartPlaying();

            // Create song progress task
            _songProgressTask = new SongProgressTask(_mediaPlayer, this);
            // The task gets the player and this service as its handler, and reports back through
            // onProgressUpdate.
            _songProgressTask.execute();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percentage) {
        if (_mediaPlayer == mediaPlayer) {
            // Only increases are broadcast. For example, after 40 has been sent, reports of 35 or
            // 40 are skipped, while 55 is sent and stored.
            if (percentage > _bufferProgress)
                // Broadcast buffer progress
                sendBufferProgress(percentage);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // stop cancels the playing notification first, then the completed one is posted under the
        // same id so it stays visible.
        if (_mediaPlayer == mediaPlayer) {
            // stop player
            stop();

            // Update the notification
            _notificationManager.notify(NOTIFICATION_ID, _completedNotification);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false for a different player leaves the error unhandled, and MediaPlayer then
        // calls onCompletion for that player, where the identity check ignores it too.
        if (_mediaPlayer != mediaPlayer)
            return false;

        // stop player
        stop();

        // Show error toast
        Toast.makeText(getApplicationContext(),
                getResources().getString(R.string.error_playing_song), Toast.LENGTH_LONG).show();

        // Update the notification
        _notificationManager.notify(NOTIFICATION_ID, _errorNotification);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onProgressUpdate(int progress, int duration) {
        // Broadcast player progress
        sendPlayerProgress(progress, duration);
    }

    /**
     * Cancel the current song progress task
     */
    private void cancelSongProgressTask() {
        // The field stays null until a song first finishes preparing.
        if (_songProgressTask != null) {
            _songProgressTask.cancel();
        }
    }

    private void sendStartPlaying() {
        Intent intent = new Intent(PLAYER_START_PLAYING_ACTION);
        setSongInfoExtra(intent);
        sendBroadcast(intent);
    }

    private void sendBufferProgress(int bufferProgress) {
        // The value is stored before broadcasting, so onBufferingUpdate compares against what
        // listeners last received.
        _bufferProgress = bufferProgress;
        Intent intent = new Intent(BUFFER_PROGRESS_ACTION);
        intent.putExtra(BUFFER_PROGRESS, bufferProgress);
        setSongInfoExtra(intent);
        sendBroadcast(intent);
    }

    private void sendPlayerProgress(int progressTimeInMs, int durationTimeInMs) {
        Intent intent = new Intent(PLAY_PROGRESS_ACTION);
        intent.putExtra(PLAY_PROGRESS_TIME_MS, progressTimeInMs);
        intent.putExtra(DURATION_TIME_MS, durationTimeInMs);
        setSongInfoExtra(intent);
        sendBroadcast(intent);
    }

    private void sendCompleted() {
        Intent intent = new Intent(PLAYER_COMPLETED_ACTION);
        setSongInfoExtra(intent);
        sendBroadcast(intent);
    }

    /**
     * Every broadcast is tagged with the current song's URLs, so receivers can tell which song an
     * update belongs to.
     */
    private void setSongInfoExtra(Intent intent) {
        intent.putExtra(SONG_PAGE_URL, _songPageUrl);
        intent.putExtra(SONG_QUALITY_URL, _songQualityUrl);
    }
}
