package com.quavoro.chiasenhacdownloader.viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.activities.ItemDetailActivity;
import com.quavoro.chiasenhacdownloader.interfaces.IImageLoadHandler;
import com.quavoro.chiasenhacdownloader.interfaces.IImageUrlRetrieveHandler;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.multithreading.ImageLoadTask;
import com.quavoro.chiasenhacdownloader.multithreading.ImageUrlRetrieveTask;
import com.quavoro.chiasenhacdownloader.utils.ResourceUtils;

/**
 * ViewModel for SearchResultItem bindings
 */
public class SearchResultItemViewModel extends BaseObservable implements IImageLoadHandler<SearchResultItem>, IImageUrlRetrieveHandler<SearchResultItem> {
    /**
     * Holds the item this view model shows; image callbacks compare their sender against it by
     * reference, so results for any other item are ignored.
     */
    private SearchResultItem _item;
    private Drawable _image;
    private View _view;

    /**
     * Gets the item title
     * @return Item title
     */
    @Bindable
    public String getTitle(){
        return _item.Title;
    }

    /**
     * Gets the item subtitle
     * @return Item subtitle
     */
    @Bindable
    public String getSubtitle(){
        return _item.Subtitle;
    }

    /**
     * Gets the item duration/published date
     * @return The item duration/published date
     */
    @Bindable
    public String getTime(){
        return _item.Time;
    }

    /**
     * Gets the item quality / type
     * @return The item quality / type
     */
    @Bindable
    public String getQuality(){
        return _item.Quality;
    }

    /**
     * Gets the color corresponding to item quality
     * @return The item quality color
     */
    @Bindable
    public int getQualityColor(){
        return ResourceUtils.getColorFromString(_view.getResources(), _item.QualityColor);
    }

    /**
     * Gets the drawable item image
     * @return The drawable item image
     */
    @Bindable
    public Drawable getImage() {
        return _image;
    }

    /**
     * Set drawable item image
     * @param image The drawable item image
     */
    private void setImage(Drawable image){
        _image = image;
        notifyPropertyChanged(BR.image);
    }

    @Bindable
    public boolean getIsImageLoading(){
        // There is no separate loading flag: loading means no drawable yet, so it turns false once
        // either the real image or the fallback icon is set.
        return (_image == null);
    }

    /**
     * Constructs a new SearchResultItemViewModel instance
     * @param item SearchResultItem
     * @param view Current view instance
     */
    public SearchResultItemViewModel(SearchResultItem item, View view){
        _item = item;
        _view = view;

        // If image URL is not found, retrieve it from item page URL
        if (item.ImageUrl == null) {
            // Two-step load: the page is fetched first to find the image URL, and
            // onImageUrlRetrieve then starts the actual image download.
            new ImageUrlRetrieveTask<>(this, item, item.PageUrl).execute();
        } else {
            new ImageLoadTask<>(this, item, item.ImageUrl).execute();
        }
    }

    @Override
    public void onImageLoaded(SearchResultItem sender, Bitmap result) {
        // Guard against callbacks for a different item, since tasks only know the sender they were
        // started with.
        if (_item == sender) {
            if (result == null) { //Load failed, using default icon instead
                // A failed load still sets a drawable, so the loading indicator always ends; songs
                // get the song icon, everything else the album icon.
                int icon = (_item.Type == SearchResultItem.ItemType.ITEM_TYPE_SONG) ?
                        R.drawable.song_icon : R.drawable.album_icon;
                setImage(ContextCompat.getDrawable(_view.getContext(), icon));
            } else {
                setImage(new BitmapDrawable(_view.getResources(), result));
            }
            // Refreshes isImageLoading, which depends on _image but has no setter of its own.
            notifyPropertyChanged(BR.isImageLoading);
        }
    }

    @Override
    public void onImageUrlRetrieve(SearchResultItem sender, String imageUrl) {
        if (_item == sender) {
            // Caches the URL on the shared item so a later view model for the same item loads the
            // image directly.
            _item.ImageUrl = imageUrl;
            new ImageLoadTask<>(this, sender, imageUrl).execute();
        }
    }

    /**
     * Open the ItemDetailActivity for selected item
     */
    public void onItemSelected(){
        // Assumes the view was inflated with an Activity context; any other context makes this
        // cast fail.
        Activity activity = (Activity)_view.getContext();
        Intent intent = new Intent(activity, ItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL, _item.PageUrl);
        bundle.putSerializable(SearchResultItem.SEARCH_RESULT_ITEM_TYPE, _item.Type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
