/*
 * Keeps the album detail screen in step with one AlbumDetailViewModel. It observes the view model
 * and records which of its properties changed as bits in mDirtyFlags. On the next rebind pass it
 * pushes the view model into the album_detail include, its cover view model into the detail_cover
 * include, and isPageLoading into the progress bar's visibility. Setters and change callbacks only
 * mark bits and ask for a rebind. executeBindings later takes and clears the bits and touches only
 * the targets whose mask matches, and the two included bindings, which keep their own flags, are
 * passed invalidation, pending checks and execution.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

/**
 * Binding for album_detail_fragment: hands the view model to the album_detail include and its
 * cover to detail_cover, and shows the progress bar while the page loads.
 */
public class AlbumDetailFragmentBindingImpl extends AlbumDetailFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // album_detail sits under the root (index 0); the cover under the frame (index 1).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The int arrays give the slot in the bindings array where mapBindings stores each
        // included binding, which is why the constructor reads the album_detail binding from
        // bindings[4] and the cover binding from bindings[2].
        sIncludes.setIncludes(0, 
            new String[] {"album_detail"},
            new int[] {4},
            new int[] {com.quavoro.chiasenhacdownloader.R.layout.album_detail});
        sIncludes.setIncludes(1, 
            new String[] {"detail_cover"},
            new int[] {2},
            new int[] {com.quavoro.chiasenhacdownloader.R.layout.detail_cover});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.quavoro.chiasenhacdownloader.databinding.DetailCoverBinding mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlbumDetailFragmentBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, indexes 0 to 4: the root layout, the frame, the cover
        // binding, the progress bar and the album_detail binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumDetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, here only the view model at local field id 0;
        // the album_detail binding is handed to the parent, which holds it as albumDetail.
        super(bindingComponent, root, 1
            , (com.quavoro.chiasenhacdownloader.databinding.AlbumDetailBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each located view has the binding tag that mapBindings used to find it cleared; slot 2
        // holds a binding, not a view, so it gets no such call.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.quavoro.chiasenhacdownloader.databinding.DetailCoverBinding) bindings[2];
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Although mDirtyFlags starts with every bit set, invalidateAll replaces it with the
        // single full-refresh bit 0x8, which every mask in executeBindings includes, and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own flags, so the full refresh is passed down to them before the
        // rebind is requested.
        mboundView2.invalidateAll();
        albumDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either include also counts as pending here, checked after this
            // binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (albumDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel viewModel) {
        // Registering at local field id 0 drops the listener on any earlier view model and listens
        // on this one, so its property changes arrive in onFieldChange with localFieldId 0; null
        // just removes the listener.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 means the whole view model was replaced, and every mask in executeBindings
            // includes it, so all three targets are refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the base class the change matters and a rebind is
                // requested; unknown local ids return false.
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means every property may have changed, so it is recorded like a new view
            // model; property ids not listed return false and cause no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.coverViewModel: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.isPageLoading: {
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
            // Flags are read and cleared under the lock in one step, so a change arriving during
            // this pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavoro.chiasenhacdownloader.viewmodels.CoverViewModel viewModelCoverViewModel = null;
        boolean viewModelIsPageLoading = false;
        int viewModelIsPageLoadingViewVISIBLEViewGONE = 0;
        // The field is read once into a local so the whole pass works on one view model.
        com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is viewModel, coverViewModel or full refresh; a change to isPageLoading alone
            // sets 0x4, which misses this mask, so the cover is neither read nor re-set.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverViewModel
                        viewModelCoverViewModel = viewModel.getCoverViewModel();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model the flag stays false, so the progress bar gets GONE.
                    if (viewModel != null) {
                        // read viewModel.isPageLoading
                        viewModelIsPageLoading = viewModel.getIsPageLoading();
                    }


                    // read viewModel.isPageLoading ? View.VISIBLE : View.GONE
                    viewModelIsPageLoadingViewVISIBLEViewGONE = ((viewModelIsPageLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // The include is set only under the same mask as the read, so the null default reaches
            // it only when the view model itself is null.
            this.mboundView2.setViewModel(viewModelCoverViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // album_detail gets the whole view model and depends on no property bit, only on 0x1
            // or a full refresh.
            this.albumDetail.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelIsPageLoadingViewVISIBLEViewGONE);
        }
        // Both includes are then run at once, so their views are updated in this same pass.
        mboundView2.executePendingBindings();
        albumDetail.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.coverViewModel
        flag 2 (0x4L): viewModel.isPageLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
