/*
 * Connects the song detail extra layout, a RelativeLayout with two image views, to a
 * SongDetailViewModel for clicks only. The first image calls showSpectrum and the second calls
 * showDownloadFolder, each only when a model is set. No model property is displayed.
 * executeBindings only attaches the listeners when bit 0x2, set by invalidateAll, is present.
 * Setting or changing the model sets 0x1, which marks the binding pending but changes no view.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

public class SongDetailExtraBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no includes and no id-mapped views, mapBindings finds all three views through their
     * binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 1 is for mboundView1 and 2 is for mboundView2. These ids pick the action in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One observed local field: slot 0, the view model.
     */
    public SongDetailExtraBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only bit executeBindings tests, so an invalidation exists to attach the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags. This includes the 0x1 bit set by a model
     * change, even though no view depends on it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case BR.viewModel :
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Observes the new model in slot 0 and marks 0x1, but no view is updated from it. Listeners
     * read mViewModel when clicked, so the new model takes effect at once.
     */
    public void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only slot 0 exists here. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes set a bit. Property-level changes return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only after invalidateAll. They are not reset when the model
            // changes, because they look up mViewModel at click time.
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null model turns either click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel = mViewModel;



                // mViewModel is read once, so the check and the call use the same model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showSpectrum();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDownloadFolder();
                }
                break;
            }
        }
    }
    @NonNull
    public static SongDetailExtraBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailExtraBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates song_detail_extra and builds this binding for its root.
        return android.databinding.DataBindingUtil.<SongDetailExtraBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.song_detail_extra, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongDetailExtraBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailExtraBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, which checks the root tag.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.song_detail_extra, null, false), bindingComponent);
    }
    @NonNull
    public static SongDetailExtraBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailExtraBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the song_detail_extra marker and reports the tag found.
        if (!"layout/song_detail_extra_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SongDetailExtraBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
