/*
 * Gives access to the folder list view of folder_chooser_view and holds a FolderChooserViewModel,
 * but binds no expression to any view. The view model is only stored: it is not observed, setting
 * it schedules no rebind, and executeBindings only clears the dirty flags. The static inflate and
 * bind methods create the binding from the layout, either inflating it or first checking an
 * existing view's tag.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

/**
 * Binding for folder_chooser_view. The view model fills the folder list through its own adapter,
 * so no expression is bound; the binding only exposes the list.
 */
public class FolderChooserBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ListView folderList;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FolderChooserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects, since nothing is registered for change events.
        super(bindingComponent, root, 0);
        // A single slot: the list view is the root of the layout itself, reached directly through
        // the public field.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.folderList = (android.widget.ListView) bindings[0];
        this.folderList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; no view depends on it, so the pass it schedules
                // changes nothing on screen.
                mDirtyFlags = 0x2L;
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
        // Only stores the value; no registration, dirty bit or rebind follows, and no view reads
        // it.
        this.mViewModel = viewModel;
    }
    @Nullable
    public com.quavoro.chiasenhacdownloader.viewmodels.FolderChooserViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no object is ever registered through updateRegistration here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only effect of a pass, which makes hasPendingBindings
            // false afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FolderChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FolderChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates folder_chooser_view into root, attaching it only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FolderChooserBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.folder_chooser_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FolderChooserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FolderChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.folder_chooser_view, null, false), bindingComponent);
    }
    @NonNull
    public static FolderChooserBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FolderChooserBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including an untagged one, throws
        // RuntimeException.
        if (!"layout/folder_chooser_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FolderChooserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
