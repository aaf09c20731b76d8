/*
 * Keeps the spectrum_view frame in step with one SpectrumViewModel. setViewModel stores and
 * observes the model, and each of its property callbacks sets one bit in mDirtyFlags.
 * executeBindings then reads only the properties whose bits are set and writes them to the image
 * view and the progress bar. The bind helpers check the root's tag and call the constructor, which
 * schedules one full pass.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

/**
 * Binds spectrum_view to a SpectrumViewModel: the spectrum image, shown only when there is one,
 * and a progress bar while it loads.
 */
public class SpectrumViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * No includes and no id lookups: all three bound views are found through their layout tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SpectrumViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the view model, which setViewModel registers as local field 0.
        super(bindingComponent, root, 1);
        // Indexes 0 to 2 are the frame root, the image and the progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 stands for a full rebind and is part of every mask used in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            // Only BR.viewModel is accepted; a value of another type fails the cast with a
            // ClassCastException.
            return variableSet;
    }

    public void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel viewModel) {
        // Moves observation to the new view model, so its change notifications reach onFieldChange
        // as local field 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 marks the whole view model as new, so every property is read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all reports that every property may have changed, so it sets the same bit as a
            // new view model.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.spectrumImage: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.hasSpectrumImage: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.isLoading: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Properties not listed here are not bound, so they are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock; a change during the pass sets new bits
            // that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelSpectrumImage = null;
        boolean viewModelHasSpectrumImage = false;
        int viewModelHasSpectrumImageViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        // Read once into a local, so the whole pass reads from one object.
        com.quavoro.chiasenhacdownloader.viewmodels.SpectrumViewModel viewModel = mViewModel;

        // 0x1f covers every flag; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is 0x10|0x2|0x1: the image is read again on a full pass, a new view model or a
            // spectrumImage change.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spectrumImage
                        viewModelSpectrumImage = viewModel.getSpectrumImage();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSpectrumImage
                        viewModelHasSpectrumImage = viewModel.getHasSpectrumImage();
                    }


                    // read viewModel.hasSpectrumImage ? View.VISIBLE : View.GONE
                    viewModelHasSpectrumImageViewVISIBLEViewGONE = ((viewModelHasSpectrumImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: isLoading changes, setting 0x8; 0x8&0x13 and 0x8&0x15 are 0 while 0x8&0x19
            // is 0x8, so only the progress bar's visibility is recomputed and set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }


                    // read viewModel.isLoading ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // With no view model the drawable stays null, and it is passed to the image view as it
            // is.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelSpectrumImage);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Visibility follows hasSpectrumImage, which is read apart from the drawable; with no
            // view model it is GONE.
            this.mboundView1.setVisibility(viewModelHasSpectrumImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The progress bar is VISIBLE only while isLoading is true, and GONE when there is no
            // view model.
            this.mboundView2.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static SpectrumViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpectrumViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for R.layout.spectrum_view and attaches the view to
        // root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<SpectrumViewBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.spectrum_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SpectrumViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpectrumViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check below.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.spectrum_view, null, false), bindingComponent);
    }
    @NonNull
    public static SpectrumViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpectrumViewBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, a null tag included, is refused with a
        // RuntimeException before a binding is made.
        if (!"layout/spectrum_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpectrumViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.spectrumImage
        flag 2 (0x4L): viewModel.hasSpectrumImage
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): null
    flag mapping end*/
}
