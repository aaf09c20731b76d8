/*
 * Wraps an inflated quality_list_view whose one bound view is its ListView root. The bind helpers
 * check the root's tag and then call the constructor, which maps that root and schedules a single
 * rebind. As the layout declares no variables, that rebind only clears the dirty flag, after which
 * the binding stays idle.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for quality_list_view, a plain list that declares no variables and binds nothing.
 */
public class QualityListViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null: the layout has no includes and no views looked up by id, so
     * mapBindings finds only the tagged root.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ListView mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QualityListViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of one slot holds index 0, the ListView root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ListView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after its layout tag has been cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind; it replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero observable fields, so there is nothing here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written into the list; clearing the flag is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static QualityListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QualityListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QualityListViewBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.quality_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QualityListViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QualityListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's tag is checked just as
        // for a view inflated elsewhere.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.quality_list_view, null, false), bindingComponent);
    }
    @NonNull
    public static QualityListViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QualityListViewBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs, including a view with no tag, is refused with a
        // RuntimeException before any binding is built.
        if (!"layout/quality_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QualityListViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
