/*
 * Binds the album_detail layout: it holds the banner ad, song list and an included
 * detail_description binding, and passes the view model's description view model on to that
 * included binding. Changes are recorded as bits in mDirtyFlags: 0x1 for the view model, 0x2 for
 * the included binding, 0x4 for the description view model, and 0x8 for a full invalidation.
 * setViewModel and the change callbacks set bits and request a rebind. executeBindings later takes
 * and clears the bits under the lock, then pushes values.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;

public class AlbumDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four mapped views: root at slot 0, the include at 1, the song list at 2 and the ad
        // banner at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) contains the detail_description include, which fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"detail_description"},
                new int[] {1},
                new int[] {com.quavoro.chiasenhacdownloader.R.layout.detail_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.song_list, 2);
        sViewsWithIds.put(R.id.ads_banner, 3);
    }
    // views
    public final com.google.android.gms.ads.AdView adsBanner;
    public final com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding detailDescription;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView songList;
    // variables
    private com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    public AlbumDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three observed local fields, matching onFieldChange: 0 the view model, 1 the included
        // binding, 2 the description view model.
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree and returns the views in the slot order set by sIncludes
        // and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adsBanner = (com.google.android.gms.ads.AdView) bindings[3];
        this.detailDescription = (com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x8, and the 0xd mask includes it, so a full refresh
                // always reaches the description step.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        detailDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one has dirty bits.
        if (detailDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel ViewModel) {
        // Observing at local field 0 routes the view model's property changes back through
        // onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration; other slots are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel) object, fieldId);
            case 1 :
                return onChangeDetailDescri((com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding) object, fieldId);
            case 2 :
                return onChangeDescriptionV((com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionViewModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailDescri(com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding DetailDescri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionV(com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel DescriptionV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes arriving during this run set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel viewModel = mViewModel;
        com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel descriptionViewModel = null;

        // 0xd covers 0x1, 0x4 and 0x8, so a change to the included binding alone (0x2) skips this
        // read; for example, flags 0x4 & 0xd = 0x4, so the description is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no view model the description stays null and is passed on as null.
                if (viewModel != null) {
                    // read viewModel.descriptionViewModel
                    descriptionViewModel = viewModel.getDescriptionViewModel();
                }
                // Moves slot 2 to the current description view model, so its later changes set
                // 0x4.
                updateRegistration(2, descriptionViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.detailDescription.setViewModel(descriptionViewModel);
        }
        // Runs on every pass, so the included layout updates even when only 0x2 was set.
        detailDescription.executePendingBindings();
    }
    public static AlbumDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlbumDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AlbumDetailBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.album_detail, root, attachToRoot, bindingComponent);
    }
    public static AlbumDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlbumDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag-checked bind.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.album_detail, null, false), bindingComponent);
    }
    public static AlbumDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlbumDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag shows the view came from album_detail; any other view throws before
        // mapping.
        if (!"layout/album_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumDetailBinding(bindingComponent, view);
    }
}
