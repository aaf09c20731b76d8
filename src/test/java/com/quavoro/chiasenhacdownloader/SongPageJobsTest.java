/*
 * Drives the song page of ItemDetailActivity under Robolectric against MusicSite. It covers
 * opening the page, picking a quality, playing through MediaPlayerService and handling the
 * service's broadcasts. It also covers enqueuing downloads, choosing a download folder and showing
 * the spectrum. openSong builds the page intent and wraps the activity in SongPage, which finds
 * views by their place in the layout and waits for the page to load. Robolectric only records the
 * page's start of the service, so tests build it from that intent with Robolectric and destroy it
 * in finally.
 */
package com.quavoro.chiasenhacdownloader;

import static com.quavoro.chiasenhacdownloader.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.activities.ItemDetailActivity;
import com.quavoro.chiasenhacdownloader.activities.MainActivity;
import com.quavoro.chiasenhacdownloader.databinding.SongDetailFragmentBindingLandImpl;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.services.MediaPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongPageJobsTest {
    private static final String SONG = "http://chiasenhac.vn/mp3/1001.html";
    private static final String FILES = "http://data.chiasenhac.com/downloads/1001/2/1001001-a1b2c3/";
    /**
     * The 128kbps and 320kbps MP3 links of song 1001, in the form that the library test expects
     * the service to build.
     */
    private static final String URL_128 = FILES + "128/Love Story Again - Hoang Long%20[MP3%20128kbps].mp3";
    private static final String URL_320 = FILES + "320/Love Story Again - Hoang Long%20[MP3%20320kbps].mp3";

    @Test
    public void tappedSongRowOpensItsPage() throws Exception {
        ActivityController<MainActivity> main = startMainActivity();
        search(main, "love story");
        RecyclerView list = (RecyclerView) main.get().findViewById(R.id.list_result);
        // Waits for the single result row to appear, rather than for the progress bar to go.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap only records the intent, and building the activity from it opens the page.
        SongPage page = new SongPage(Robolectric.buildActivity(ItemDetailActivity.class, opened).setup().get());

        assertEquals("Love Story Again", page.text(page.description, 0));
        assertEquals("Hoang Long", page.text(page.description, 1));
        assertEquals(View.GONE, page.pageLoading.getVisibility());
        assertEquals("128kbps", page.text(page.quality, 0));
        assertEquals("MP3", page.text(page.quality, 1));
        // The cover frame stacks the backdrop at child 0 under the round cover at child 1.
        Bitmap cover = bitmap(page.cover.getChildAt(1));
        Bitmap backdrop = bitmap(page.cover.getChildAt(0));
        assertEquals(Color.rgb(230, 81, 0), cover.getPixel(32, 32));
        // just outside the cover's circle the backdrop takes on its colour
        assertEquals(0, Color.alpha(cover.getPixel(2, 32)));
        assertTrue(Color.alpha(backdrop.getPixel(2, 32)) > 0);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePageShowsTheAskedQuality() throws Exception {
        // Passing URL_320 as the quality URL opens the page on 320kbps instead of the 128kbps
        // shown otherwise.
        SongPage page = openSong(SONG, URL_320);
        // The land qualifier gives the fragment root the landscape binding class.
        assertTrue(DataBindingUtil.getBinding(page.root) instanceof SongDetailFragmentBindingLandImpl);
        assertEquals("Love Story Again", page.text(page.description, 0));
        assertEquals("320kbps", page.text(page.quality, 0));
        assertNotNull(((ImageView) page.cover.getChildAt(1)).getDrawable());
    }

    @Test
    public void qualityDialogListsEveryDownloadAndPickingOneMakesItCurrent() throws Exception {
        SongPage page = openSong(SONG, null);
        page.quality.performClick();
        // The rows are built through the adapter's getView, so the test does not depend on the
        // list laying them out.
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < qualities.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) qualities.getAdapter().getView(i, null, qualities);
            TextView quality = (TextView) row.getChildAt(1);
            // Each row reads as format, quality, quality text colour in hex and then size.
            rows.add(page.text(row, 0) + " " + quality.getText() + " " + Integer.toHexString(quality.getCurrentTextColor()) + " " + page.text(row, 2));
        }
        assertEquals(List.of("MP3 128kbps ff006400 3.9MB", "MP3 320kbps ffff0000 9.8MB",
                "M4A 500kbps ff00008b 15.2MB", "FLAC Lossless ff800080 28.4MB"), rows);

        // Position 1 is the MP3 320kbps row.
        qualities.performItemClick(null, 1, 1);
        waitUntil(() -> page.text(page.quality, 0).equals("320kbps"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Picking a quality closes the dialog and sends STOP_PLAYER_ACTION with this page's URL as
        // the latest broadcast.
        Intent stop = last(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        assertEquals(MediaPlayerService.STOP_PLAYER_ACTION, stop.getAction());
        assertEquals(SONG, stop.getStringExtra(MediaPlayerService.SONG_PAGE_URL));

        // a list left open is shown again on the screen that replaces this one
        page.quality.performClick();
        // recreate destroys the activity and makes a new one. An open quality list must come back
        // attached to a live activity.
        page.activity.recreate();
        waitUntil(() -> true);
        Context owner = ShadowDialog.getLatestDialog().getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(((Activity) owner).isDestroyed());
    }

    @Test
    public void playStartsTheServiceWhichStreamsTheSongUntilStopped() throws Exception {
        SongPage page = openSong(SONG, null);
        // Robolectric's MediaPlayer needs media info for a data source before it can prepare.
        // 180000 ms is three minutes, shown as 03:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_128), new ShadowMediaPlayer.MediaInfo(180000, 0));
        page.play.performClick();
        // The start intent carries the current quality's file URL, the song name and non-empty
        // cover bytes.
        Intent request = playerRequest();
        assertEquals(URL_128, request.getStringExtra(MediaPlayerService.SONG_QUALITY_URL));
        assertEquals("Love Story Again", request.getStringExtra(MediaPlayerService.SONG_NAME));
        assertTrue(request.getByteArrayExtra(MediaPlayerService.SONG_COVER).length > 0);
        // Creating the service and giving it one start command with startId 1 begins playback, as
        // the system's start would.
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class, request).create().startCommand(0, 1);
        try {
            assertEquals("Playing Love Story Again", title(notification()));
            waitUntil(() -> page.progress.getProgress() > 0);
            // The colour of the control's shape above its word tells playing from stopped.
            assertEquals(Color.rgb(198, 40, 40), shapeAboveWord(page.play));
            assertEquals("03:00", page.text(page.times, 1));
            assertEquals(View.VISIBLE, page.times.getChildAt(0).getVisibility());

            // The buffering callback is called by hand with 40 percent, on the service's own
            // player read by reflection.
            service.get().onBufferingUpdate((MediaPlayer) ReflectionHelpers.getField(service.get(), "_mediaPlayer"), 40);
            waitUntil(() -> page.progress.getSecondaryProgress() == 40);
            assertEquals("Buffering 40%", page.bufferText.getText().toString());

            // A second tap stops playback. The elapsed time hides, progress goes back to 0 and the
            // notification is removed.
            page.play.performClick();
            waitUntil(() -> shapeAboveWord(page.play) == Color.rgb(46, 125, 50));
            assertEquals(View.GONE, page.times.getChildAt(0).getVisibility());
            assertEquals(0, page.progress.getProgress());
            assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void endOfStreamResetsThePageAndAPlayerErrorIsReported() throws Exception {
        SongPage page = openSong(SONG, null);
        // A 3000 ms file ends by itself while the looper runs, and the service then titles its
        // notification "Finished".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_128), new ShadowMediaPlayer.MediaInfo(3000, 0));
        page.play.performClick();
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class, playerRequest()).create().startCommand(0, 1);
        try {
            waitUntil(() -> shapeAboveWord(page.play) == Color.rgb(198, 40, 40));
            waitUntil(() -> title(notification()).startsWith("Finished"));
            waitUntil(() -> shapeAboveWord(page.play) == Color.rgb(46, 125, 50));

            // the service runs now, so the next play reaches it as a broadcast
            page.play.performClick();
            // playerRequest returns null because no further start of MediaPlayerService was
            // recorded.
            assertNull(playerRequest());
            waitUntil(() -> shapeAboveWord(page.play) == Color.rgb(198, 40, 40));
            MediaPlayer player = (MediaPlayer) ReflectionHelpers.getField(service.get(), "_mediaPlayer");
            // Raising the player's error listener makes the service show a toast, retitle the
            // notification and return the page to its stopped state.
            shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            assertEquals("The song cannot be played", ShadowToast.getTextOfLatestToast());
            assertEquals("Cannot play Love Story Again", title(notification()));
            waitUntil(() -> shapeAboveWord(page.play) == Color.rgb(46, 125, 50));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void progressReportsShowTimesFollowTheServicesQualityAndSkipBadValues() throws Exception {
        SongPage page = openSong(SONG, null);
        // 3725000 ms is 01:02:05 and 7450000 is twice that, so progress reads 50. The report names
        // URL_320, so the page's quality follows it to 320kbps.
        report(MediaPlayerService.PLAY_PROGRESS_ACTION, SONG, MediaPlayerService.PLAY_PROGRESS_TIME_MS, 3725000, MediaPlayerService.DURATION_TIME_MS, 7450000);
        waitUntil(() -> page.progress.getProgress() == 50);
        assertEquals(List.of("01:02:05", "02:04:10", "320kbps"), List.of(page.text(page.times, 0), page.text(page.times, 1), page.text(page.quality, 0)));
        assertEquals(Color.rgb(198, 40, 40), shapeAboveWord(page.play));

        // A zero duration resets progress to 0 and both times to "--:--".
        report(MediaPlayerService.PLAY_PROGRESS_ACTION, SONG, MediaPlayerService.PLAY_PROGRESS_TIME_MS, 1000, MediaPlayerService.DURATION_TIME_MS, 0);
        // Of these buffer reports, 60 is shown, the lower 30 is skipped and the one for song 1002
        // is ignored, leaving "Buffering 60%".
        report(MediaPlayerService.BUFFER_PROGRESS_ACTION, SONG, MediaPlayerService.BUFFER_PROGRESS, 60);
        report(MediaPlayerService.BUFFER_PROGRESS_ACTION, SONG, MediaPlayerService.BUFFER_PROGRESS, 30);
        report(MediaPlayerService.BUFFER_PROGRESS_ACTION, "http://chiasenhac.vn/mp3/1002.html", MediaPlayerService.BUFFER_PROGRESS, 80);
        waitUntil(() -> page.progress.getProgress() == 0);
        assertEquals(List.of("--:--", "--:--", "Buffering 60%"), List.of(page.text(page.times, 0), page.text(page.times, 1), page.bufferText.getText().toString()));
        // At 100 percent the buffering text is hidden.
        report(MediaPlayerService.BUFFER_PROGRESS_ACTION, SONG, MediaPlayerService.BUFFER_PROGRESS, 100);
        waitUntil(() -> page.bufferText.getVisibility() == View.GONE);
    }

    /**
     * Sends what the service broadcasts while it plays the 320kbps file of a song.
     */
    static void report(String action, String pageUrl, Object... extras) {
        // Every report names URL_320 as the quality URL that is playing.
        Intent intent = new Intent(action).putExtra(MediaPlayerService.SONG_PAGE_URL, pageUrl)
                .putExtra(MediaPlayerService.SONG_QUALITY_URL, URL_320);
        // Extras come as name and value pairs, and each value is cast to int, so it must be an
        // Integer.
        for (int i = 0; i < extras.length; i += 2)
            intent.putExtra((String) extras[i], (int) extras[i + 1]);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Test
    @Config(shadows = FailingDownloadManager.class)
    public void downloadEnqueuesTheCurrentQualityAndReportsFailures() throws Exception {
        SongPage page = openSong(SONG, null);
        PackageManager packageManager = page.activity.getPackageManager();
        // The page reads the downloads package's enabled setting, so that package has to be
        // installed first.
        installDownloadsProvider(page);

        page.download.performClick();
        DownloadManager downloadManager = (DownloadManager) page.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloadManager).getRequest(0);
        // The request URI has its brackets percent-encoded, while the %20 sequences stay as they
        // are.
        assertEquals(URL_128.replace("[", "%5B").replace("]", "%5D"), shadowOf(request).getUri().toString());
        assertEquals("Downloading to " + defaultFolder() + "/Love Story Again - Hoang Long [MP3 128kbps].mp3",
                ShadowToast.getTextOfLatestToast());

        // The completion broadcast makes the page query the download manager. The shadow reports a
        // failure, so an error dialog follows.
        page.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The message gives the reason code and its constant name, followed by the file URL.
        assertEquals("Download failed (1006 ERROR_INSUFFICIENT_SPACE): " + URL_128, message.getText().toString());

        // With the downloads package disabled, a tap shows a toast and opens that package's
        // settings instead of enqueuing. The request count therefore stays at 1.
        packageManager.setApplicationEnabledSetting("com.android.providers.downloads", PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        page.download.performClick();
        assertEquals(page.activity.getString(R.string.download_manager_disabled), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.android.providers.downloads", settings.getDataString());
        assertEquals(1, shadowOf(downloadManager).getRequestCount());
    }

    /**
     * Reports every download as failed for lack of space.
     */
    @Implements(DownloadManager.class)
    public static class FailingDownloadManager extends ShadowDownloadManager {
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_URI});
            cursor.addRow(new Object[] {DownloadManager.STATUS_FAILED, DownloadManager.ERROR_INSUFFICIENT_SPACE, URL_128});
            return cursor;
        }
    }

    @Test
    public void folderChooserBrowsesMakesAFolderAndKeepsTheChoice() throws Exception {
        SongPage page = openSong(SONG, null);
        // The chooser opens in the default folder, which holds only the Rock folder made here.
        File downloads = new File(defaultFolder());
        new File(downloads, "Rock").mkdirs();
        page.folder.performClick();
        waitUntil(() -> true);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView folders = (ListView) chooser.findViewById(R.id.folder_list);
        // ".." leads up one folder.
        assertEquals(List.of("..", "Rock"), items(folders));

        // Entering Rock lists only "..", and tapping ".." goes back to the default folder.
        folders.performItemClick(null, 1, 1);
        assertEquals(List.of(".."), items(folders));
        folders.performItemClick(null, 0, 0);
        assertEquals(List.of("..", "Rock"), items(folders));

        // The neutral button opens the new-folder dialog, whose name field starts as "New folder".
        chooser.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AlertDialog newFolder = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) newFolder.findViewById(R.id.new_folder_name);
        waitUntil(() -> name.getText().toString().equals("New folder"));
        name.setText("Pop");
        newFolder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> new File(downloads, "Pop").isDirectory());
        // After Pop is created the chooser is inside it, so it lists only "..".
        assertEquals(List.of(".."), items(folders));
        // The positive button keeps Pop as the folder for later downloads.
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !chooser.isShowing());

        installDownloadsProvider(page);
        page.download.performClick();
        assertEquals("Downloading to " + defaultFolder() + "/Pop/Love Story Again - Hoang Long [MP3 128kbps].mp3",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spectrumDialogShowsTheSongsSpectrumOrNone() throws Exception {
        SongPage page = openSong(SONG, null);
        page.spectrum.performClick();
        // The dialog's custom frame holds one view: child 0 is the spectrum image and child 1 is
        // hidden when loading ends.
        ViewGroup spectrum = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        waitUntil(() -> spectrum.getChildAt(1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, spectrum.getChildAt(0).getVisibility());
        assertEquals(Color.rgb(27, 94, 32), centre((ImageView) spectrum.getChildAt(0)));

        // Song 1002 has no spectrum, so both children end up hidden.
        SongPage withoutSpectrum = openSong("http://chiasenhac.vn/mp3/1002.html", null);
        withoutSpectrum.spectrum.performClick();
        ViewGroup none = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        waitUntil(() -> true);
        assertEquals(View.GONE, none.getChildAt(0).getVisibility());
        assertEquals(View.GONE, none.getChildAt(1).getVisibility());
    }

    /**
     * The song page's views, found by their place in the layouts.
     */
    static class SongPage {
        final ItemDetailActivity activity;
        final View root;
        /**
         * Holds the backdrop at child 0 and the round cover image at child 1.
         */
        final ViewGroup cover;
        final View pageLoading;
        final View spectrum;
        final View folder;
        final ViewGroup description;
        /**
         * Shows the current quality at child 0 and the format at child 1. A tap opens the quality
         * dialog.
         */
        final ViewGroup quality;
        final ImageView play;
        final View download;
        /**
         * Primary progress is the play position in percent, and secondary progress is the buffered
         * percent.
         */
        final ProgressBar progress;
        /**
         * Shows the elapsed time at child 0 and the total time at child 1.
         */
        final ViewGroup times;
        final TextView bufferText;

        SongPage(ItemDetailActivity activity) throws Exception {
            this.activity = activity;
            // These index paths must hold in both the portrait and landscape layouts. Moving a
            // child in either one changes what each field points at.
            root = ((ViewGroup) activity.findViewById(R.id.fragmentContainer)).getChildAt(0);
            ViewGroup frame = (ViewGroup) ((ViewGroup) root).getChildAt(0);
            cover = (ViewGroup) frame.getChildAt(0);
            spectrum = ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
            folder = ((ViewGroup) frame.getChildAt(1)).getChildAt(1);
            pageLoading = frame.getChildAt(2);
            ViewGroup songDetail = (ViewGroup) activity.findViewById(R.id.song_detail);
            description = (ViewGroup) songDetail.getChildAt(0);
            quality = (ViewGroup) activity.findViewById(R.id.song_quality);
            // Play and download are the quality view's siblings at indexes 1 and 2.
            play = (ImageView) ((ViewGroup) quality.getParent()).getChildAt(1);
            download = ((ViewGroup) quality.getParent()).getChildAt(2);
            progress = (ProgressBar) songDetail.getChildAt(2);
            times = (ViewGroup) songDetail.getChildAt(3);
            bufferText = (TextView) songDetail.getChildAt(4);
            // Waits for the page to load and the cover to be set, so tests can act straight away.
            waitUntil(() -> pageLoading.getVisibility() == View.GONE && ((ImageView) cover.getChildAt(1)).getDrawable() != null);
        }

        String text(ViewGroup parent, int child) {
            return ((TextView) parent.getChildAt(child)).getText().toString();
        }
    }

    /**
     * A null qualityUrl left the page on 128kbps in these tests.
     */
    static SongPage openSong(String pageUrl, String qualityUrl) throws Exception {
        // Starts the site and storage itself, so a test can call this method first.
        startSiteAndStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL, pageUrl)
                .putExtra(SearchResultItem.SEARCH_RESULT_ITEM_TYPE, SearchResultItem.ItemType.ITEM_TYPE_SONG)
                .putExtra(SearchResultItem.SONG_QUALITY_URL, qualityUrl);
        return new SongPage(Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get());
    }

    /**
     * The download manager's package, whose enabled setting the song page checks.
     */
    static void installDownloadsProvider(SongPage page) {
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(page.activity.getPackageManager()).installPackage(downloads);
    }

    /**
     * The next recorded start of MediaPlayerService; the ads SDK records its own service intents.
     */
    static Intent playerRequest() {
        Intent intent;
        // Skips recorded starts of other services, and returns null once none are left.
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (intent != null && !MediaPlayerService.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return intent;
    }

    static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            items.add(list.getAdapter().getItem(i).toString());
        return items;
    }

    /**
     * The folder that the song page downloads into until another is chosen.
     */
    static String defaultFolder() {
        // Built on the storage root that startSiteAndStorage sets, under the public Downloads
        // folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ChiaSeNhac";
    }

    static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static Notification notification() {
        // The service posts its playback notification with id 1.
        return shadowOf(notificationManager()).getNotification(1);
    }

    static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    static <T> T last(List<T> items) {
        // Throws when the list is empty.
        return items.get(items.size() - 1);
    }
}
