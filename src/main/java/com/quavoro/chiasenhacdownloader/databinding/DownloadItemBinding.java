/*
 * Keeps one download option row in step with a DownloadItemViewModel. It observes the view model,
 * marks each changed property as its own bit in mDirtyFlags, and on the next rebind pass writes
 * the format, quality and size texts and the quality colour. Each target has a mask made of its
 * own property bit, the view-model bit and the full-refresh bit, so a single property change
 * re-reads and re-sets only that one target. The static inflate and bind methods create the
 * binding from the download_item layout, either inflating it or first checking an existing view's
 * tag.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

/**
 * Binds download_item to a DownloadItemViewModel: file format, quality in its colour, and size.
 */
public class DownloadItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DownloadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, the view model, at local field id 0.
        super(bindingComponent, root, 1);
        // Four slots: the row layout at index 0 and the three text views at indexes 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones start value with just the full-refresh bit 0x20,
        // which every mask below contains, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel viewModel) {
        // Registration at local field id 0 moves the observer from any earlier view model to this
        // one; null only removes it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in all four masks, so every text and the colour are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all counts as a replaced view model; ids not listed return false and request no
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.fileFormat: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.quality: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Colour has its own bit apart from quality, so a colour change leaves the quality
            // text untouched.
            case BR.qualityColor: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.fileSize: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a change during this pass sets new bits
            // for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileFormat = null;
        java.lang.String viewModelQuality = null;
        int viewModelQualityColor = 0;
        java.lang.String viewModelFileSize = null;
        com.quavoro.chiasenhacdownloader.viewmodels.DownloadItemViewModel viewModel = mViewModel;

        // 0x3f is any of the six bits; with none set the whole read block is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is fileFormat 0x2, viewModel 0x1 and full refresh 0x20; 0x25, 0x29 and 0x31
            // swap in quality 0x4, qualityColor 0x8 and fileSize 0x10. A fileSize change alone
            // gives 0x10, which meets only 0x31, so only the size text is read and set.
            if ((dirtyFlags & 0x23L) != 0) {

                    // With no view model each string stays null and is set as null.
                    if (viewModel != null) {
                        // read viewModel.fileFormat
                        viewModelFileFormat = viewModel.getFileFormat();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quality
                        viewModelQuality = viewModel.getQuality();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // With no view model the colour stays 0, which as an ARGB int is fully
                    // transparent.
                    if (viewModel != null) {
                        // read viewModel.qualityColor
                        viewModelQualityColor = viewModel.getQualityColor();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileSize
                        viewModelFileSize = viewModel.getFileSize();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFileFormat);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Quality text and colour go to the same view under different masks, so each is
            // applied only when its own bit, the view model or a full refresh is dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQuality);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setTextColor(viewModelQualityColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFileSize);
        }
    }
    @NonNull
    public static DownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates download_item into root, attaching it only when attachToRoot is
        // true, and returns its binding.
        return android.databinding.DataBindingUtil.<DownloadItemBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.download_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.download_item, null, false), bindingComponent);
    }
    @NonNull
    public static DownloadItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The tag names download_item and its variant; a view from another layout, or one with no
        // tag, throws RuntimeException.
        if (!"layout/download_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.fileFormat
        flag 2 (0x4L): viewModel.quality
        flag 3 (0x8L): viewModel.qualityColor
        flag 4 (0x10L): viewModel.fileSize
        flag 5 (0x20L): null
    flag mapping end*/
}
