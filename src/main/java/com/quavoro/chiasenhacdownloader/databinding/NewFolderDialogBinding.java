/*
 * Keeps the new folder name field in step with a FolderChooserViewModel. The view model is
 * observed at local field id 0; a change to newFolderName or to the whole object marks a dirty
 * bit, and the next rebind pass reads the name and sets it into the field. Only the direction from
 * view model to field is bound here, and no listener is attached to the field. The static inflate
 * and bind methods create the binding from the new_folder_view layout, either inflating it or
 * first checking an existing view's tag.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

/**
 * Binds new_folder_view's text field to FolderChooserViewModel.newFolderName. Edits flow back
 * through the view model's own text watcher.
 */
public class NewFolderDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.EditText newFolderName;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewFolderDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, the view model.
        super(bindingComponent, root, 1);
        // A single slot: the text field is the layout's root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.newFolderName = (android.widget.EditText) bindings[0];
        this.newFolderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, overwriting the all-ones start value; every mask
                // below includes it.
                mDirtyFlags = 0x4L;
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
                setViewModel((com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel viewModel) {
        // Moves the observer from any earlier view model to this one; null only removes it, and
        // the field is then given null on the next pass.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel getViewModel() {
        // The last value given to setViewModel, possibly null.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all counts as a replaced view model; other ids return false and trigger no
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.newFolderName: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Flags are taken and cleared in one locked step, so a name change during the pass
            // marks a bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewFolderName = null;
        com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any dirty bit leads to reading the name; a newFolderName
        // change sets 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the name stays null.
                if (viewModel != null) {
                    // read viewModel.newFolderName
                    viewModelNewFolderName = viewModel.getNewFolderName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // setText leaves the field alone when it already shows this text, so the view model's
            // text watcher does not loop back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newFolderName, viewModelNewFolderName);
        }
    }
    @NonNull
    public static NewFolderDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewFolderDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates new_folder_view into root, attaching it only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<NewFolderDialogBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.new_folder_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewFolderDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewFolderDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.new_folder_view, null, false), bindingComponent);
    }
    @NonNull
    public static NewFolderDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewFolderDialogBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not new_folder_view's root tag, including an untagged one, throws
        // RuntimeException.
        if (!"layout/new_folder_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFolderDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.newFolderName
        flag 2 (0x4L): null
    flag mapping end*/
}
