/*
 * Binds the single text view of the dialog_title_view layout to a DialogTitleViewModel's title.
 * setViewModel, or a change notice for title or for all properties, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits and sets the text. The bits are 1
 * for a replaced model or all properties changed, 2 for title and 4 for a full invalidation; mask
 * 7 covers all three, so any pending bit resets the text.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.viewmodels.DialogTitleViewModel;

public class DialogTitleViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView dialogTitle;
    private DialogTitleViewModel mViewModel;
    /**
     * Starts with all bits set, so pending bindings are reported before invalidateAll sets the
     * value to 4.
     */
    private long mDirtyFlags = -1;

    public DialogTitleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // The layout holds one tagged view, its root TextView, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        dialogTitle = (TextView) bindings[0];
        dialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 7, so the next pass rewrites the title.
            mDirtyFlags = 4;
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
     * Returns true only for BR.viewModel; other ids are reported as false, and a value of the
     * wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((DialogTitleViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DialogTitleViewModel viewModel) {
        // Moves observation slot 0 to the new model, so the previous model's changes no longer
        // mark this binding dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public DialogTitleViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 /* viewModel */ :
                return onChangeViewModel((DialogTitleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only title and BR._all mark the binding dirty and return true so that a rebind follows;
     * other property ids return false and trigger nothing.
     */
    private boolean onChangeViewModel(DialogTitleViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR.title:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a change made during this pass sets new
        // bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        DialogTitleViewModel viewModel = mViewModel;
        // With no view model the title stays null, and that null is still passed to the text
        // adapter below, so clearing the model also replaces the shown title.
        if ((dirtyFlags & 7) != 0 && viewModel != null) {
            title = viewModel.getTitle();
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(dialogTitle, title);
        }
    }

    public static DialogTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.dialog_title_view through DataBindingUtil, attaching it to root only if
     * asked, and casts the result.
     */
    public static DialogTitleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogTitleViewBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_title_view, root, attachToRoot, bindingComponent);
    }

    public static DialogTitleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds the detached view.
     */
    public static DialogTitleViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_title_view, null, false), bindingComponent);
    }

    public static DialogTitleViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag string; any other tag, null included,
     * throws RuntimeException naming that tag.
     */
    public static DialogTitleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_title_view_0".equals(view.getTag())) {
            return new DialogTitleViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
