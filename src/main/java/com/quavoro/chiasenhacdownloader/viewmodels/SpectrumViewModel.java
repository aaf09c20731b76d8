/*
 * Exposes a spectrum image and a loading flag to data binding. The constructor starts a background
 * ImageLoadTask for a non-null URL, and the task reports back through onImageLoaded. That callback
 * clears the flag and wraps any bitmap in a drawable built with the held view's resources.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.interfaces.IImageLoadHandler;
import com.quavoro.chiasenhacdownloader.multithreading.ImageLoadTask;

public class SpectrumViewModel extends BaseObservable implements IImageLoadHandler<SpectrumViewModel> {
    /*********** Fields **********/
    private boolean _isLoading;
    @Bindable
    public boolean getIsLoading() {
        return _isLoading;
    }
    private void setIsLoading(boolean isLoading) {
        this._isLoading = isLoading;
        // generated data-binding property id
        notifyPropertyChanged(BR.isLoading);
    }

    @Bindable
    public boolean getHasSpectrumImage() {
        // Derived from the image field, so it has no setter; setSpectrumImage notifies this
        // property along with the image.
        return _spectrumImage != null;
    }

    private Drawable _spectrumImage;
    @Bindable
    public Drawable getSpectrumImage() {
        return _spectrumImage;
    }
    private void setSpectrumImage(Drawable spectrumImage) {
        _spectrumImage = spectrumImage;
        // generated data-binding property ids
        notifyPropertyChanged(BR.spectrumImage);
        notifyPropertyChanged(BR.hasSpectrumImage);
    }

    private View _view;
    /*********** End of Fields ***********/

    public SpectrumViewModel(View view, String spectrumImageUrl) {
        this._view = view;

        // With a null URL no task starts, so the flag stays false and the image stays null.
        if (spectrumImageUrl != null) {
            setIsLoading(true);
            new ImageLoadTask<>(this, this, spectrumImageUrl).execute();
        }
    }

    @Override
    public void onImageLoaded(SpectrumViewModel thisViewModel, Bitmap image) {
        // Results delivered for another view model instance are ignored.
        if (this == thisViewModel) {
            setIsLoading(false);

            // A failed load yields a null bitmap, leaving the image null so only the loading flag
            // changes.
            if (image != null) {
                setSpectrumImage(new BitmapDrawable(_view.getResources(), image));
            }
        }
    }
}
