package com.quavoro.chiasenhacdownloader.viewmodels;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.quavoro.chiasenhac.lib.models.DownloadDetail;
import com.quavoro.chiasenhacdownloader.utils.ResourceUtils;

/**
 * A downloadable item
 */
public class DownloadItemViewModel extends BaseObservable {
    private DownloadDetail _item;
    private Resources _resources;

    @Bindable
    public String getFileFormat() { return _item.FileFormat; }
    @Bindable
    public String getQuality() { return _item.Quality; }
    /**
     * FileSize is shown with "MB" appended, so a size of 320 reads "320MB".
     */
    @Bindable
    public String getFileSize() { return _item.FileSize + "MB"; }
    @Bindable
    public int getQualityColor() {
        return ResourceUtils.getColorFromString(_resources, _item.QualityColor);
    }

    /**
     * Create a download item
     * @param item The model to bind from
     * @param view The parent view. Used to fetch resources
     */
    public DownloadItemViewModel(DownloadDetail item, View view) {
        _item = item;
        // Only the resources are kept from the view, for resolving the quality color.
        _resources = view.getResources();
    }

    public String getUrl() { return _item.DownloadUrl; }
    public int getBitRate() { return _item.BitRate(); }
}
