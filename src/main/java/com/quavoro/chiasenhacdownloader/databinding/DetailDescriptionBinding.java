/*
 * Binds the detail_description layout's title and subtitle text views to a DescriptionViewModel,
 * setting each text and hiding each view when its text is null or empty. setViewModel and
 * property-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits and touches only the text views whose bits are set. The bits are 1 for
 * a replaced model or all properties changed, 2 for title, 4 for subtitle and 8 for a full
 * invalidation. The static inflate and bind methods create instances.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel;

public class DetailDescriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout descriptionContainer;
    public final TextView descriptionSubtitle;
    public final TextView descriptionTitle;
    private DescriptionViewModel mViewModel;
    /**
     * Starts with all bits set, so pending bindings are reported before invalidateAll sets the
     * value to 8.
     */
    private long mDirtyFlags = -1;

    public DetailDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Maps the 3 tagged views by index: 0 is the container, 1 the title and 2 the subtitle.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        descriptionContainer = (LinearLayout) bindings[0];
        descriptionContainer.setTag(null);
        descriptionSubtitle = (TextView) bindings[2];
        descriptionSubtitle.setTag(null);
        descriptionTitle = (TextView) bindings[1];
        descriptionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both the 13 and the 11 masks, so title and subtitle are both rebound.
            mDirtyFlags = 8;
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
     * Returns true only for BR.viewModel; other ids are ignored and reported as false, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((DescriptionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DescriptionViewModel viewModel) {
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

    public DescriptionViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 /* viewModel */ :
                return onChangeViewModel((DescriptionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true for title, subtitle and BR._all so that a rebind follows; BR._all sets bit 1,
     * which both masks include. Other ids return false and cause no work.
     */
    private boolean onChangeViewModel(DescriptionViewModel viewModel, int fieldId) {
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
            case BR.subtitle:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int isSubtitleEmptyDescriptionSubtitleAndroidVisibleGone = 0;
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so changes made during this pass set new
        // bits and lead to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        String subtitle = null;
        int isTitleEmptyDescriptionTitleAndroidVisibleGone = 0;
        DescriptionViewModel viewModel = mViewModel;
        // Mask 13 (8|4|1) selects the subtitle and mask 11 (8|2|1) the title. When only one of
        // them is dirty, the other string stays null and its computed visibility is GONE, but that
        // value is never applied because its view's mask test fails below.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0 && viewModel != null) {
                subtitle = viewModel.getSubtitle();
            }
            // TextUtils.isEmpty is true for null or zero length, so a missing view model also
            // hides the subtitle.
            boolean isSubtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 13) != 0) {
                if (isSubtitleEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            isSubtitleEmptyDescriptionSubtitleAndroidVisibleGone = isSubtitleEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 11) != 0 && viewModel != null) {
                title = viewModel.getTitle();
            }
            // For example, a title of "" makes isTitleEmpty true, so the title view gets empty
            // text and GONE, while "Intro" gives VISIBLE.
            boolean isTitleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 11) != 0) {
                if (isTitleEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            isTitleEmptyDescriptionTitleAndroidVisibleGone = isTitleEmpty ? View.GONE : View.VISIBLE;
        }
        // Only the subtitle view is touched when bit 8, 4 or 1 is set; a title-only change leaves
        // it as it was.
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(descriptionSubtitle, subtitle);
            descriptionSubtitle.setVisibility(isSubtitleEmptyDescriptionSubtitleAndroidVisibleGone);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(descriptionTitle, title);
            descriptionTitle.setVisibility(isTitleEmptyDescriptionTitleAndroidVisibleGone);
        }
    }

    public static DetailDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.detail_description through DataBindingUtil, attaching it to root only if
     * asked, and casts the result.
     */
    public static DetailDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DetailDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.detail_description, root, attachToRoot, bindingComponent);
    }

    public static DetailDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds the detached view.
     */
    public static DetailDescriptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.detail_description, null, false), bindingComponent);
    }

    public static DetailDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag string; any other tag, null included,
     * throws RuntimeException naming that tag.
     */
    public static DetailDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/detail_description_0".equals(view.getTag())) {
            return new DetailDescriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
