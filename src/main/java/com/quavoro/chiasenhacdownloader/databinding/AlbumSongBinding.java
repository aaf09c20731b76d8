/*
 * Ties one album song row to an AlbumSongViewModel. It observes the view model, marks changed
 * properties as bits in mDirtyFlags, and on each rebind pass writes the title into the first text
 * view and the artist into the second. A tap on the row goes through one shared click listener
 * back into _internalCallbackOnClick, which calls onItemSelected on whatever view model is current
 * at that moment. The static inflate and bind methods build the binding from the album_song_item
 * layout, either inflating it or first checking an existing view's tag.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

/**
 * Binds album_song_item to an AlbumSongViewModel: the song's title and artist, and a tap on the
 * row that opens the song.
 */
public class AlbumSongBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlbumSongBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: the view model at local field id 0.
        super(bindingComponent, root, 1);
        // Three slots: the row layout and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; the click listener is attached only when it is set.
                mDirtyFlags = 0x8L;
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
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel viewModel) {
        // Moves the observer from any earlier view model to this one at local field id 0; passing
        // null only removes it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 falls in both text masks, so title and artist are both re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all is treated as a new view model; property ids not listed return false and
            // trigger no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.title: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.artist: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Reading and clearing the flags together means a change during this pass schedules
            // the next one instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelArtist = null;
        com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is viewModel, title or full refresh; a change to artist alone (0x4) skips this
            // read and the title's setText below.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With no view model the title stays null and the text view is given null.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.artist
                        viewModelArtist = viewModel.getArtist();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads the view model only at click time, so it is attached once on a
            // full refresh and not again when the view model changes.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelArtist);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel viewModel = mViewModel;



        // sourceId is not checked, since this binding creates only one callback; a click with no
        // view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // This is the view model current at click time, not necessarily the one present at the
            // last rebind.
            viewModel.onItemSelected();
        }
    }
    @NonNull
    public static AlbumSongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlbumSongBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates album_song_item into root, attaching it only when attachToRoot
        // is true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<AlbumSongBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.album_song_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlbumSongBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlbumSongBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the row gets no parent LayoutParams until
        // it is added to one; the new view is then checked and bound by bind.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.album_song_item, null, false), bindingComponent);
    }
    @NonNull
    public static AlbumSongBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlbumSongBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The tag names the layout and its variant and sits on the root of album_song_item; a view
        // from another layout, or with no tag, throws RuntimeException instead of binding.
        if (!"layout/album_song_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumSongBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.artist
        flag 3 (0x8L): null
    flag mapping end*/
}
