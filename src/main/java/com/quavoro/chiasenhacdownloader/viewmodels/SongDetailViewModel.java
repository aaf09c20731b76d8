package com.quavoro.chiasenhacdownloader.viewmodels;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.quavoro.chiasenhac.lib.models.DownloadDetail;
import com.quavoro.chiasenhac.lib.models.SongDetail;
import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.adapters.DownloadItemAdapter;
import com.quavoro.chiasenhacdownloader.databinding.SpectrumViewBinding;
import com.quavoro.chiasenhacdownloader.interfaces.IDownloadManagerHandler;
import com.quavoro.chiasenhacdownloader.interfaces.IFolderChooserResultHandler;
import com.quavoro.chiasenhacdownloader.interfaces.IMediaPlayerProgressHandler;
import com.quavoro.chiasenhacdownloader.interfaces.IPageDetailHandler;
import com.quavoro.chiasenhacdownloader.multithreading.PageDetailTask;
import com.quavoro.chiasenhacdownloader.receivers.DownloadManagerReceiver;
import com.quavoro.chiasenhacdownloader.receivers.MediaPlayerProgressReceiver;
import com.quavoro.chiasenhacdownloader.services.MediaPlayerService;
import com.quavoro.chiasenhacdownloader.utils.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * ViewModel for Song Detail page
 */
public class SongDetailViewModel extends BaseObservable implements IPageDetailHandler<SongDetail>, IMediaPlayerProgressHandler, DialogInterface.OnClickListener, IFolderChooserResultHandler, IDownloadManagerHandler {
    private final static String DOWNLOAD_PREFERENCES = "DOWNLOAD_PREFERENCES";
    private final static String DOWNLOAD_FOLDER_PATH = "DOWNLOAD_FOLDER_PATH";
    /**
     * Resolved once when the class loads, so a change of external storage location afterwards is
     * not picked up.
     */
    private final static String DEFAULT_DOWNLOAD_FOLDER_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/ChiaSeNhac";

    private CoverViewModel _coverViewModel;
    private DescriptionViewModel _descriptionViewModel;
    private boolean _isPageLoading;
    private boolean _isPlaying;
    private Drawable _playIcon;
    private Drawable _pauseIcon;
    private int _playProgress;
    private int _bufferProgress;
    private String _playTime;
    private String _durationTime;
    private MediaPlayerProgressReceiver _mediaPlayerReceiver;
    private String _pageUrl;
    private String _requestedQualityUrl;
    private DownloadItemViewModel _currentDownloadItem;
    private SharedPreferences _sharedPreferences;
    private View _view;
    private SongDetail _songDetail;

    private ArrayList<DownloadItemViewModel> _downloadItems = new ArrayList<>();
    private DownloadItemAdapter _downloadItemAdapter;
    private AlertDialog _qualityList;
    private Resources _resources;
    /**
     * Default quality cap in kbps; with items sorted by rising bit rate, 128 picks the highest
     * entry at or below 128.
     */
    private int _defaultBitRate = 128;
    private DownloadManager _downloadManager;
    /**
     * Only the most recent enqueue is tracked, so completion checks report on the last download
     * only.
     */
    private long _lastDownloadId;
    private DownloadManagerReceiver _downloadManagerReceiver;

    /**
     * Gets the CoverViewModel instance
     * @return The CoverViewModel instance
     */
    @Bindable
    public CoverViewModel getCoverViewModel() {
        return _coverViewModel;
    }

    /**
     * Sets the CoverViewModel instance
     * @param coverViewModel The CoverViewModel instance
     */
    private void setCoverViewModel(CoverViewModel coverViewModel) {
        _coverViewModel = coverViewModel;
        notifyPropertyChanged(BR.coverViewModel);
    }

    /**
     * Gets the DescriptionViewModel instance
     * @return The DescriptionViewModel instance
     */
    @Bindable
    public DescriptionViewModel getDescriptionViewModel() {
        return _descriptionViewModel;
    }

    /**
     * Sets the DescriptionViewModel instance
     * @param descriptionViewModel The DescriptionViewModel instance
     */
    private void setDescriptionViewModel(DescriptionViewModel descriptionViewModel) {
        _descriptionViewModel = descriptionViewModel;
        notifyPropertyChanged(BR.descriptionViewModel);
    }

    /**
     * Gets whether the page is loading
     * @return Whether the page is loading
     */
    @Bindable
    public boolean getIsPageLoading() {
        return _isPageLoading;
    }

    /**
     * Sets the page loading status
     * @param isPageLoading Whether the page is loading
     */
    private void setIsPageLoading(boolean isPageLoading) {
        _isPageLoading = isPageLoading;
        notifyPropertyChanged(BR.isPageLoading);
    }

    /**
     * Gets whether the player is playing
     * @return Whether the player is playing
     */
    @Bindable
    public boolean getIsPlaying() {
        return _isPlaying;
    }

    /**
     * Sets whether the player is playing
     * @param isPlaying Whether the player is playing
     */
    private void setIsPlaying(boolean isPlaying) {
        _isPlaying = isPlaying;
        notifyPropertyChanged(BR.isPlaying);
        // Also refreshes the play/pause icon, which is derived from the playing flag.
        notifyPropertyChanged(BR.playerIcon);
    }

    /**
     * Gets the current quality
     * @return The current quality
     */
    @Bindable
    public String getCurrentQuality(){
        return (_currentDownloadItem != null) ? _currentDownloadItem.getQuality() : null;
    }

    /**
     * Gets the current format
     * @return The current format
     */
    @Bindable
    public String getCurrentFormat(){
        return (_currentDownloadItem != null) ? _currentDownloadItem.getFileFormat() : null;
    }

    /**
     * Sets the currently selected download item
     * @param currentDownloadItem The currently selected download item
     */
    private void setCurrentDownloadItem(DownloadItemViewModel currentDownloadItem) {
        _currentDownloadItem = currentDownloadItem;
        notifyPropertyChanged(BR.currentQuality);
        // The quality and format getters both read the current item, so both ids are refreshed
        // together.
        notifyPropertyChanged(BR.currentFormat);
    }

    /**
     * Gets the drawable play / pause button icon depending on playing status
     * @return The drawable play / pause button icon
     */
    @Bindable
    public Drawable getPlayerIcon() {
        return getIsPlaying() ?
                _pauseIcon : _playIcon;
    }

    /**
     * Gets the current play progress
     * @return The current play progress
     */
    @Bindable
    public int getPlayProgress() {
        return _playProgress;
    }

    /**
     * Sets the current play progress
     * @param playProgress The current play progress
     */
    private void setPlayProgress(int playProgress) {
        _playProgress = playProgress;
        notifyPropertyChanged(BR.playProgress);
    }

    /**
     * Gets the MP3 buffer progress
     * @return The MP3 buffer progress
     */
    @Bindable
    public int getBufferProgress() {
        return _bufferProgress;
    }

    /**
     * Sets the MP3 buffer progress
     * @param bufferProgress The MP3 buffer progress
     */
    private void setBufferProgress(int bufferProgress) {
        _bufferProgress = bufferProgress;
        notifyPropertyChanged(BR.bufferProgress);
        // Also refreshes the buffer text, which is derived from this value.
        notifyPropertyChanged(BR.bufferProgressText);
    }

    /**
     * Gets the current playing song time
     * @return The current playing song time
     */
    @Bindable
    public String getPlayTime() {
        return _playTime;
    }

    /**
     * Sets the current playing song time
     * @param playTime The current playing song time
     */
    private void setPlayTime(String playTime) {
        _playTime = playTime;
        notifyPropertyChanged(BR.playTime);
    }

    /**
     * Gets the current playing song duration
     * @return The current playing song duration
     */
    @Bindable
    public String getDurationTime() {
        return _durationTime;
    }

    /**
     * Sets the current playing song duration
     * @param durationTime The current playing song duration
     */
    private void setDurationTime(String durationTime) {
        _durationTime = durationTime;
        notifyPropertyChanged(BR.durationTime);
    }

    /**
     * Gets the formatted text of buffer progress
     * @return Formatted text of buffer progress
     */
    @Bindable
    public String getBufferProgressText(){
        // Text shows only while buffering is between 0 and 99; -1 means no buffering yet and 100
        // means done, both hidden.
        return (_bufferProgress >= 0 && _bufferProgress < 100) ?
                String.format(_resources.getString(R.string.buffer_progress), _bufferProgress) : null;
    }

    /**
     * Constructs a new SongDetailViewModel instance
     * @param pageUrl Song detail page URL
     * @param qualityUrl Requested quality URL
     */
    public SongDetailViewModel(String pageUrl, String qualityUrl) {
        _pageUrl = pageUrl;
        _requestedQualityUrl = qualityUrl;
        // Receivers are created once here but registered per view in onViewBind, so the view model
        // can outlive a recreated view.
        _mediaPlayerReceiver = new MediaPlayerProgressReceiver(this);
        _downloadManagerReceiver = new DownloadManagerReceiver(this);
    }

    /**
     * Perform actions when this class instance is associated with a view
     * @param view Current view
     */
    public void onViewBind(View view) {
        _view = view;
        _resources = view.getResources();
        _downloadManager = (DownloadManager) view.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        _sharedPreferences = view.getContext().getSharedPreferences(DOWNLOAD_PREFERENCES, Context.MODE_PRIVATE);
        // Each onViewBind registers again; onDestroy must run for every bind or the receivers leak
        // on the old context.
        registerReceivers();

        _playIcon = ContextCompat.getDrawable(_view.getContext(), R.mipmap.play_icon);
        _pauseIcon = ContextCompat.getDrawable(_view.getContext(), R.mipmap.pause_icon);

        // Keeps progress from a song still playing; otherwise clears to the idle state with buffer
        // -1.
        if (!getIsPlaying())
            resetProgress();

        if (_qualityList != null) {
            boolean isQualityListShowing = _qualityList.isShowing();
            _qualityList.dismiss();
            // The dialog belongs to the old view's context, so it is built again on this view; an
            // open one is shown again after rebinding instead of being left closed.
            _qualityList = null;
            if (isQualityListShowing) showQualities();
        }

        setIsPageLoading(true);

        // Retrieve song detail from page URL
        new PageDetailTask<>(this, _pageUrl, SongDetail.class).execute();
    }

    private void registerReceivers(){
        IntentFilter mediaPlayerFilter = new IntentFilter();
        mediaPlayerFilter.addAction(MediaPlayerService.PLAYER_START_PLAYING_ACTION);
        mediaPlayerFilter.addAction(MediaPlayerService.BUFFER_PROGRESS_ACTION);
        mediaPlayerFilter.addAction(MediaPlayerService.PLAY_PROGRESS_ACTION);
        mediaPlayerFilter.addAction(MediaPlayerService.PLAYER_COMPLETED_ACTION);
        _view.getContext().registerReceiver(_mediaPlayerReceiver, mediaPlayerFilter);

        IntentFilter downloadManagerFilter = new IntentFilter();
        downloadManagerFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        _view.getContext().registerReceiver(_downloadManagerReceiver, downloadManagerFilter);
    }

    @Override
    public void onPageDetailLoaded(SongDetail result) {
        _songDetail = result;
        setIsPageLoading(false);

        setDescriptionViewModel(new DescriptionViewModel(result.Title, result.Artist));
        setCoverViewModel(new CoverViewModel(_view, result.ImageUrl, R.drawable.song_icon));

        _downloadItems.clear();
        for (DownloadDetail download : result.Downloads) {
            DownloadItemViewModel downloadItemViewModel = new DownloadItemViewModel(download, _view);
            _downloadItems.add(downloadItemViewModel);
        }

        if (_downloadItems.size() > 0) {
            // On first load, pick the requested quality, or fall back to the bit-rate cap. On
            // reload, re-match by URL so the selection points at the new item objects.
            if (_currentDownloadItem == null) {
                if (_requestedQualityUrl != null)
                    setCurrentDownloadItem(findItemByQualityUrl(_requestedQualityUrl));
                else
                    setCurrentDownloadItem(getMaximumBitRate(_defaultBitRate));
            } else {
                setCurrentDownloadItem(findItemByQualityUrl(_currentDownloadItem.getUrl()));
            }
        }

        if (_downloadItemAdapter != null)
            _downloadItemAdapter.notifyDataSetChanged();
    }

    /**
     * Find DownloadItemViewModel instance by quality URL
     * @param qualityUrl Quality URL
     * @return DownloadItemViewModel instance
     */
    private DownloadItemViewModel findItemByQualityUrl(String qualityUrl) {
        for (DownloadItemViewModel download : _downloadItems) {
            if (download.getUrl().equals(qualityUrl))
                return download;
        }
        // Returns null when no item matches, which clears the current selection.
        return null;
    }

    /**
     * Send play request to media player
     */
    public void play() {
        if (_view != null){
            // If service is not created, create it
            if (!MediaPlayerService.isServiceCreated()) {
                Intent serviceIntent = new Intent(_view.getContext(), MediaPlayerService.class);
                // Both paths carry the same extras; the service reads them from its start intent
                // and reads them from the broadcast once it is running.
                setPlayRequest(serviceIntent);
                _view.getContext().startService(serviceIntent);
            } else {
                Intent playerIntent = new Intent(MediaPlayerService.START_PLAYER_ACTION);
                setPlayRequest(playerIntent);
                sendBroadcast(playerIntent);
            }
        }

    }

    /**
     * Perform operations of setting request data to intent
     * @param intent The intent for sending request launch / play MP3
     */
    private void setPlayRequest(Intent intent) {
        intent.putExtra(MediaPlayerService.SONG_PAGE_URL, _pageUrl);
        // Requires a selected quality, a loaded description and cover; calling play before the
        // page loads throws.
        intent.putExtra(MediaPlayerService.SONG_QUALITY_URL, _currentDownloadItem.getUrl());
        intent.putExtra(MediaPlayerService.SONG_NAME, _descriptionViewModel.getTitle());
        intent.putExtra(MediaPlayerService.SONG_ARTIST, _descriptionViewModel.getSubtitle());
        intent.putExtra(MediaPlayerService.SONG_QUALITY, _currentDownloadItem.getQuality());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Bitmap bitmap = ResourceUtils.drawableToBitmap(_coverViewModel.getImage());
        // The cover is sent as PNG bytes in the intent, so a large cover can exceed the intent
        // size limit.
        bitmap.compress(CompressFormat.PNG, 100, bos);
        byte[] bytes = bos.toByteArray();
        intent.putExtra(MediaPlayerService.SONG_COVER, bytes);
    }

    /**
     * Send stop request to media player
     */
    public void stop() {
        Intent playerIntent = new Intent(MediaPlayerService.STOP_PLAYER_ACTION);
        playerIntent.putExtra(MediaPlayerService.SONG_PAGE_URL, _pageUrl);
        sendBroadcast(playerIntent);
    }

    /**
     * Send an intent
     * @param intent Intent to be sent
     */
    private void sendBroadcast(Intent intent){
        _view.getContext().sendBroadcast(intent);
    }

    private void resetProgress() {
        setPlayProgress(0);
        setBufferProgress(-1);
        setPlayTime(null);
        setDurationTime(null);
    }

    /**
     * Starts the download task
     */
    public void download() {
        if (_currentDownloadItem == null || _currentDownloadItem.getUrl() == null)
            return;
        // Brackets are escaped before parsing so Uri keeps them in the last path segment; they are
        // restored below for the file name.
        String url = _currentDownloadItem.getUrl().replace("[", "%5B").replace("]", "%5D");
        File folder = getDownloadFolder();
        // The download manager expects a standard public directory and a path below it, e.g.
        // "/sdcard/Download/ChiaSeNhac" becomes "Download" and "ChiaSeNhac/".
        String relativeFolder = Environment.getExternalStorageDirectory().toURI().relativize(folder.toURI()).getPath();
        int publicDirectoryEnd = relativeFolder.indexOf('/');

        Uri uri = Uri.parse(url);
        String path = uri.getLastPathSegment();
        path = path.replace("%5B", "[").replace("%5D", "]");

        //Determine Download Manager is disabled or not
        int downloadManagerEnabledSetting;
        // Throws if the downloads provider package is absent from the device.
        downloadManagerEnabledSetting = _view.getContext().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        //If enabled setting is either disabled or disabled by user or disabled until used, this means the download manager is disabled
        if (downloadManagerEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || downloadManagerEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || downloadManagerEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            Toast.makeText(_view.getContext(), String.format(_resources.getString(R.string.download_manager_disabled)), Toast.LENGTH_LONG).show();

            try{
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                _view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                _view.getContext().startActivity(intent);
            }

            return;
        }
        try {
            //Store download ID for checking download status later
            Request request = new Request(uri)
                    .setTitle(path)
                    .setDescription(url)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setVisibleInDownloadsUi(true)
                    .setDestinationInExternalPublicDir(relativeFolder.substring(0, publicDirectoryEnd), relativeFolder.substring(publicDirectoryEnd + 1) + path);
            request.allowScanningByMediaScanner();
            _lastDownloadId = _downloadManager.enqueue(request);
        } catch (Exception e){
            showAlertMessage(String.format(_resources.getString(R.string.download_error), e.getMessage()));
            return;
        }

        Toast.makeText(_view.getContext(), String.format(_resources.getString(R.string.downloading), folder.getAbsolutePath() + "/" + path), Toast.LENGTH_LONG).show();
    }

    /**
     * Convert milliseconds to (hh:)mm:ss format
     * @param time Time in milliseconds
     * @return Formatted time
     */
    private static String timeInMsToString(int time) {
        if (time < 0)
            return "--:--";

        // Example: 3725000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05"; below one hour it shows
        // only "mm:ss".
        int hours = time / (3600 * 1000);
        int minutes = time % (3600 * 1000) / (60 * 1000);
        int seconds = time % (60 * 1000) / 1000;

        return (hours > 0) ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Display all available qualities
     */
    public void showQualities() {
        if (_qualityList == null)
            _qualityList = new AlertDialog
                    .Builder(_view.getContext())
                    .setCustomTitle(new DialogTitleViewModel(_view.getContext(), R.string.quality_list).getView())
                    .setAdapter(getDownloadItemAdapter(), this)
                    .create();

        _qualityList.show();
    }

    /**
     * Gets the ListAdapter instance of quality list
     * @return The ListAdapter instance of quality list
     */
    private DownloadItemAdapter getDownloadItemAdapter() {
        if (_downloadItemAdapter == null)
            _downloadItemAdapter = new DownloadItemAdapter(_view.getContext(), _downloadItems);

        return _downloadItemAdapter;
    }

    /**
     * OnClick listener for quality list
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "which" indexes _downloadItems directly, so the adapter must show that list in the same
        // order.
        selectQuality(_downloadItems.get(which));
    }

    /**
     * Change quality action
     * @param downloadItemViewModel The new quality
     */
    private void selectQuality(DownloadItemViewModel downloadItemViewModel) {
        setCurrentDownloadItem(downloadItemViewModel);
        // Changing quality stops current playback; the next play sends the new quality URL.
        stop();

        if (_qualityList != null) _qualityList.dismiss();
    }

    /**
     * Assumes items are sorted by rising bit rate. It returns the last item at or below the cap,
     * or the first item if even that one is above the cap.
     */
    private DownloadItemViewModel getMaximumBitRate(int maximumBitRate) {
        DownloadItemViewModel result = (_downloadItems.size() > 0) ?
                _downloadItems.get(0) : null;
        for (DownloadItemViewModel item : _downloadItems) {
            if (item.getBitRate() <= maximumBitRate)
                result = item;
            else
                break;
        }

        return result;
    }

    @Override
    public void onPlayerStartPlaying(String songPageUrl, String songQualityUrl) {
        if (_pageUrl.equals(songPageUrl)) {
            setIsPlaying(true);
        }
    }

    @Override
    public void onProgressUpdated(String songPageUrl, String songQualityUrl, int progressTimeInMs, int durationInMs) {
        if (_pageUrl.equals(songPageUrl)) {
            // Zero duration or negative progress is shown as "--:--" so the division below never
            // divides by zero.
            if (durationInMs == 0 || progressTimeInMs < 0) {
                setPlayProgress(0);
                setPlayTime(timeInMsToString(-1));
                setDurationTime(timeInMsToString(-1));
            } else {
                // Example: 30000 ms of 120000 ms gives 25.
                setPlayProgress(progressTimeInMs * 100 / durationInMs);
                setPlayTime(timeInMsToString(progressTimeInMs));
                setDurationTime(timeInMsToString(durationInMs));
            }

            if (!getIsPlaying())
                setIsPlaying(true);

            // Keeps the selected quality in sync with what the service is actually playing.
            if (_currentDownloadItem == null || !_currentDownloadItem.getUrl().equals(songQualityUrl)) {
                setCurrentDownloadItem(findItemByQualityUrl(songQualityUrl));
            }
        }
    }

    @Override
    public void onBufferProgressUpdated(String songPageUrl, String songQualityUrl, int bufferProgress) {
        // Buffer progress only ever increases; late or lower updates are dropped until
        // resetProgress sets it back to -1.
        if (_pageUrl.equals(songPageUrl) && bufferProgress > getBufferProgress()) {
            setBufferProgress(bufferProgress);
        }
    }

    @Override
    public void onPlayerCompleted(String songPageUrl, String songQualityUrl) {
        if (_pageUrl.equals(songPageUrl)) {
            resetProgress();
            setIsPlaying(false);
        }
    }

    /**
     * Perform actions when view is going to be destroyed
     */
    public void onDestroy() {
        _view.getContext().unregisterReceiver(_mediaPlayerReceiver);
        _view.getContext().unregisterReceiver(_downloadManagerReceiver);
    }

    public void showSpectrum() {
        SpectrumViewBinding spectrumLayout = DataBindingUtil.inflate(LayoutInflater.from(_view.getContext()), R.layout.spectrum_view, null, false);
        spectrumLayout.setViewModel(new SpectrumViewModel(_view, _songDetail.SpectrumImageUrl));

        new AlertDialog.Builder(_view.getContext()).setView(spectrumLayout.getRoot()).create().show();
    }

    public void showDownloadFolder() {
        new FolderChooserViewModel(_view.getContext(), getDownloadFolder(), this).showDialog();
    }

    @Override
    public void onFolderChosen(File downloadFolder) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putString(DOWNLOAD_FOLDER_PATH, downloadFolder.getAbsolutePath());
        editor.commit();
    }

    private File getDownloadFolder() {
        // A saved folder that no longer exists is replaced by the default folder, which is created
        // if needed; the saved preference itself is left unchanged.
        File result = new File(_sharedPreferences.getString(DOWNLOAD_FOLDER_PATH, DEFAULT_DOWNLOAD_FOLDER_PATH));
        if (!result.exists()) {
            if (result.getAbsolutePath().equals(DEFAULT_DOWNLOAD_FOLDER_PATH)) {
                result.mkdirs();
            } else {
                result = new File(DEFAULT_DOWNLOAD_FOLDER_PATH);
                if (!result.exists())
                    result.mkdirs();
            }
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Query query = new Query();
        // Every completion broadcast triggers a query for the last download, whichever download
        // actually finished.
        query.setFilterById(_lastDownloadId);
        Cursor cursor = _downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            //If status is FAILED, show error message
            if (status == DownloadManager.STATUS_FAILED) {
                int reasonCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                // Reason 0 is skipped, so a failure with no reason code shows no alert.
                if (reasonCode != 0) {
                    String reason = "ERROR";

                    switch (reasonCode) {
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            reason = "ERROR_CANNOT_RESUME";
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            reason = "ERROR_DEVICE_NOT_FOUND";
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            reason = "ERROR_FILE_ALREADY_EXISTS";
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            reason = "ERROR_FILE_ERROR";
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            reason = "ERROR_HTTP_DATA_ERROR";
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            reason = "ERROR_INSUFFICIENT_SPACE";
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            reason = "ERROR_TOO_MANY_REDIRECTS";
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            reason = "ERROR_UNHANDLED_HTTP_CODE";
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            reason = "ERROR_UNKNOWN";
                            break;
                        default:
                            break;
                    }

                    String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                    String error = String.format(_resources.getString(R.string.download_failed_status), reasonCode, reason, uri);
                    showAlertMessage(error);
                }
            }
        }
        cursor.close();
    }

    private void showAlertMessage(String alertMessage) {
        new AlertDialog.Builder(_view.getContext()).setMessage(alertMessage).show();
    }
}
