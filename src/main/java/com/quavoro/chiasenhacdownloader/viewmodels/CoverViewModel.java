/*
 * Starts a background image load as soon as it is constructed and exposes the image, a blurred
 * copy and a loading flag to the layout. The loading flag is derived from whether an image is set,
 * so setImage notifies it as well. When the load yields no bitmap, the default icon resource is
 * shown and the blurred image is cleared.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.interfaces.IImageLoadHandler;
import com.quavoro.chiasenhacdownloader.multithreading.ImageLoadTask;
import com.quavoro.chiasenhacdownloader.utils.ResourceUtils;

public class CoverViewModel extends BaseObservable implements IImageLoadHandler<CoverViewModel> {
    private View _view;
    private Drawable _blurImage;
    @Bindable
    public Drawable getBlurImage() { return _blurImage; }
    private void setBlurImage(Drawable blurImage) {
        _blurImage = blurImage;
        notifyPropertyChanged(BR.blurImage);
    }

    private Drawable _image;
    @Bindable
    public Drawable getImage() { return _image; }
    private void setImage(Drawable image) {
        _image = image;
        notifyPropertyChanged(BR.image);
        notifyPropertyChanged(BR.isImageLoading);
    }

    /**
     * Stays true until onImageLoaded sets any image, the default icon included, so a failed load
     * still ends the loading state.
     */
    @Bindable
    public boolean getIsImageLoading() { return _image == null; }

    private int _defaultIcon;

    public CoverViewModel(View view, String imageUrl, int defaultIcon) {
        _view = view;
        _defaultIcon = defaultIcon;

        // Passes itself as both handler and requester; onImageLoaded compares the requester, so a
        // result meant for another model is ignored.
        new ImageLoadTask<>(this, this, imageUrl).execute();
    }

    @Override
    public void onImageLoaded(CoverViewModel requester, Bitmap bitmap) {
        if (this == requester) {
            // A null bitmap falls back to the icon given at construction, with no blurred image
            // behind it.
            if (bitmap == null) {
                setImage(ContextCompat.getDrawable(_view.getContext(), _defaultIcon));
                setBlurImage(null);
            }
            else {
                setImage(new BitmapDrawable(_view.getResources(), bitmap));
                // The blur is computed from the same downloaded bitmap and wrapped with the view's
                // resources.
                setBlurImage(new BitmapDrawable(_view.getResources(), ResourceUtils.blurImage(_view.getContext(), bitmap)));
            }
        }
    }
}
