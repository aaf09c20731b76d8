/*
 * Connects the detail_cover layout's frame, two image views and progress bar to a CoverViewModel,
 * showing its blurred image, its main image and its loading state. Setting a view model, or a
 * change to one of its observed properties, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads only the properties whose bits are set,
 * and updates only the matching views. The bits are 1 for a replaced model or all properties
 * changed, 2 for blurImage, 4 for image, 8 for isImageLoading and 16 for a full invalidation.
 * Instances come from the static inflate and bind methods.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.viewmodels.CoverViewModel;

public class DetailCoverBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView blurImageView;
    private final FrameLayout coverFrame;
    private final ImageView imageView;
    private CoverViewModel mViewModel;
    private final ProgressBar progressBar;
    /**
     * Starts with every bit set, so pending bindings are reported even before the constructor's
     * invalidateAll replaces the value with 16.
     */
    private long mDirtyFlags = -1;

    public DetailCoverBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);

        // Collects the layout's 4 tagged views into an array by index, after which each view's tag
        // is cleared to null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        coverFrame = (FrameLayout) bindings[0];
        coverFrame.setTag(null);
        blurImageView = (ImageView) bindings[1];
        blurImageView.setTag(null);
        imageView = (ImageView) bindings[2];
        imageView.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so a binding with no view model still clears both images
        // and hides the progress bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside every mask tested in executeBindings, so all three views are
            // refreshed.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as false. A value
     * that is not a CoverViewModel fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((CoverViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CoverViewModel viewModel) {
        // Moves observation slot 0 to the new model, so changes from a previously set model no
        // longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public CoverViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 /* viewModel */ :
                return onChangeViewModel((CoverViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed property id to its dirty bit and returns true so that a rebind follows;
     * unknown ids return false and cause no work. BR._all sets bit 1, which lies in all three
     * masks and so refreshes everything.
     */
    private boolean onChangeViewModel(CoverViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR.blurImage:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case BR.image:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            case BR.isImageLoading:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean isImageLoading = false;
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits and brings another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable blurImage = null;
        Drawable image = null;
        int isImageLoadingProgressBarAndroidVisibleGone = 0;
        CoverViewModel viewModel = mViewModel;
        // The masks are 21 (16|4|1) for the main image, 25 (16|8|1) for the loading state and 19
        // (16|2|1) for the blurred image. For example, an isImageLoading change alone gives flags
        // 8: only the 25 test passes, so only the progress bar's visibility is read and set.
        if ((dirtyFlags & 31) != 0) {
            // With a null view model the getters are skipped and the drawable stays null, which
            // clears the image view below.
            if ((dirtyFlags & 21) != 0 && viewModel != null) {
                image = viewModel.getImage();
            }
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    isImageLoading = viewModel.getIsImageLoading();
                }
                if ((dirtyFlags & 25) != 0) {
                    if (isImageLoading) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // True shows the progress bar; false, including the no-view-model case, removes it
                // from the layout with GONE.
                isImageLoadingProgressBarAndroidVisibleGone = isImageLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 19) != 0 && viewModel != null) {
                blurImage = viewModel.getBlurImage();
            }
        }
        if ((dirtyFlags & 19) != 0) {
            ImageViewBindingAdapter.setImageDrawable(blurImageView, blurImage);
        }
        if ((dirtyFlags & 21) != 0) {
            ImageViewBindingAdapter.setImageDrawable(imageView, image);
        }
        if ((dirtyFlags & 25) != 0) {
            progressBar.setVisibility(isImageLoadingProgressBarAndroidVisibleGone);
        }
    }

    public static DetailCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.detail_cover through DataBindingUtil, attaching it to root only if asked,
     * and casts the result.
     */
    public static DetailCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DetailCoverBinding) DataBindingUtil.inflate(inflater, R.layout.detail_cover, root, attachToRoot, bindingComponent);
    }

    public static DetailCoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds the detached view.
     */
    public static DetailCoverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.detail_cover, null, false), bindingComponent);
    }

    public static DetailCoverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag string; any other tag, null included,
     * throws RuntimeException naming that tag.
     */
    public static DetailCoverBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/detail_cover_0".equals(view.getTag())) {
            return new DetailCoverBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
