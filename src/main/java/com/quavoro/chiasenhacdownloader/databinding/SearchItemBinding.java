/*
 * Binds one search-result card to a SearchResultItemViewModel. The constructor captures the card's
 * views. setViewModel registers the model for change events, and onChangeViewModel turns each
 * property event into a bit in mDirtyFlags. executeBindings later takes those bits, calls only the
 * getters whose bits are set, and pushes the values into the views. A tap on the card goes through
 * the listener stub to _internalCallbackOnClick, which calls onItemSelected on whatever model is
 * current. mDirtyFlags is shared state guarded by synchronizing on this. The static inflate and
 * bind methods are how instances are created.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;

public class SearchItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    // views
    public final android.widget.ImageView searchItemImage;
    public final android.widget.ProgressBar searchItemImageProgressBar;
    public final android.widget.TextView searchItemQuality;
    public final android.widget.TextView searchItemSubtitle;
    public final android.widget.TextView searchItemTime;
    public final android.widget.TextView searchItemTitle;
    // variables
    private com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel mViewModel;

    // Listener Stubs
    private final android.view.View.OnClickListener mCallback11;
    // parent view.
    private final android.support.v7.widget.CardView mboundView0;

    static {
        // With no included layouts and no id-only views, mapBindings collects just the seven views
        // this layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1;
    public SearchItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // The 1 is the number of observed local fields; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven views are collected. Their array indices do not follow field order: 0 card, 1
        // image, 2 progress bar, 3 title, 4 subtitle, 5 time, 6 quality.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Once each view is captured, the tag that mapBindings used to find it is cleared.
        this.mboundView0.setTag(null);
        this.searchItemImage = (android.widget.ImageView) bindings[1];
        this.searchItemImage.setTag(null);
        this.searchItemImageProgressBar = (android.widget.ProgressBar) bindings[2];
        this.searchItemImageProgressBar.setTag(null);
        this.searchItemQuality = (android.widget.TextView) bindings[6];
        this.searchItemQuality.setTag(null);
        this.searchItemSubtitle = (android.widget.TextView) bindings[4];
        this.searchItemSubtitle.setTag(null);
        this.searchItemTime = (android.widget.TextView) bindings[5];
        this.searchItemTime.setTag(null);
        this.searchItemTitle = (android.widget.TextView) bindings[3];
        this.searchItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Invalidating last makes the first executeBindings fill every view and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write mask in executeBindings includes 0x100. So assigning this
                // single bit refreshes every view and also reattaches the click listener, which
                // only this bit triggers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whichever property set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any id other than BR.viewModel is rejected by returning false.
            case BR.viewModel :
                // A variable of any other type throws ClassCastException here instead of returning
                // false.
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel ViewModel) {
        // This moves observation slot 0 to the new model, so that model's property events arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every getter mask, so a new model refreshes all text, the image, the
            // spinner and the color. It does not include 0x100, so the click listener is not
            // reattached; none is needed because the click reads mViewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered. Its result says whether a rebind should be scheduled,
                // and any other slot returns false.
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel ViewModel, int fieldId) {
        // A whole-object change maps to the same bit as a model swap, so every property is
        // re-read. Returning true asks for a rebind, while an unknown field id returns false and
        // causes none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isImageLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.quality) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.qualityColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // this pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelQualityIntColor = 0;
        int imageLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelQuality = null;
        android.graphics.drawable.Drawable viewModelImage = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelIsImageLoading = false;
        com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 through 8, so this block is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // For example, 0x181 is model (0x1), qualityColor (0x80) and full refresh (0x100). If
            // only the title changed (0x8), then 0x8 & 0x181 is 0, so the color is neither read
            // nor set.
            if ((dirtyFlags & 0x181L) != 0) {
                // With a null model the locals keep their defaults: color 0, null strings and
                // image, and loading false, which hides the spinner.
                if (viewModel != null) {
                    // read viewModel.qualityColor
                    viewModelQualityIntColor = viewModel.getQualityColor();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isImageLoading
                    viewModelIsImageLoading = viewModel.getIsImageLoading();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModelIsImageLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.isImageLoading ? View.VISIBLE : View.GONE
                imageLoadingViewVISIBLEViewGONE = ((viewModelIsImageLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.quality
                    viewModelQuality = viewModel.getQuality();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // Only a full refresh sets the bit that attaches the listener, so in practice this runs
        // once, from the constructor.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // A null drawable from a missing model or image clears the picture.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.searchItemImage, viewModelImage);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.searchItemImageProgressBar.setVisibility(imageLoadingViewVISIBLEViewGONE);
        }
        // The quality text and its color use separate bits, so a color-only change leaves the text
        // untouched.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemQuality, viewModelQuality);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // This writes the raw color int, so a null model sets color 0.
            this.searchItemQuality.setTextColor(viewModelQualityIntColor);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemTime, viewModelTime);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemTitle, viewModelTitle);
        }
    }
    /**
     * Reading mViewModel once into a local means a setViewModel(null) between the check and the
     * call cannot cause a NullPointerException. A tap with no model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemSelected();
        }
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component. The parent and attachToRoot act as they do in
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchItemBinding) DataBindingUtil.inflate(inflater, R.layout.search_item, root, attachToRoot, bindingComponent);
    }
    public static SearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout_ attributes produce no LayoutParams
        // until the view is added somewhere.
        return bind(inflater.inflate(R.layout.search_item, null, false), bindingComponent);
    }
    public static SearchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // This rejects views that did not come from this layout. A view with no tag also fails,
        // and its message reports null.
        if (!"layout/search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.isImageLoading
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.time
        flag 6 (0x40L): viewModel.quality
        flag 7 (0x80L): viewModel.qualityColor
        flag 8 (0x100L): null
    flag mapping end*/
}
