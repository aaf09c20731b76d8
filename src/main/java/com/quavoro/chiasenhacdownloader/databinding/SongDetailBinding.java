/*
 * Connects the song detail screen to a SongDetailViewModel. View model fields are copied into
 * three text views that show quality, format and times, an image view, and a progress bar, and
 * clicks on three views are sent back to view model actions. Each change reported through
 * onFieldChange only sets a bit in mDirtyFlags. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. The view model is observed as
 * local field 0, the included detailDescription as field 1 and the nested description view model
 * as field 2. That nested model is handed to the included binding during each pass.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;

public class SongDetailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Twelve view slots. Slot 10 holds the included detail_description layout inside root slot 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"detail_description"},
            new int[] {10},
            new int[] {com.quavoro.chiasenhacdownloader.R.layout.detail_description});
        // The ads banner is found by its view id and stored in slot 11, not by a binding tag like
        // the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavoro.chiasenhacdownloader.R.id.ads_banner, 11);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adsBanner;
    @NonNull
    public final com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding detailDescription;
    @NonNull
    public final android.widget.LinearLayout songQuality;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    /**
     * The source ids given in the constructor select the action in _internalCallbackOnClick: 1 for
     * songQuality, 2 for mboundView4, 3 for mboundView5.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 passed to super is the number of observed local fields (0 view model, 1
     * detailDescription, 2 description view model). The slot indices below must match sIncludes,
     * sViewsWithIds and the layout.
     */
    public SongDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adsBanner = (com.google.android.gms.ads.AdView) bindings[11];
        this.detailDescription = (com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.songQuality = (android.widget.LinearLayout) bindings[1];
        this.songQuality.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-refresh bit, so the first pass fills
        // every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Every mask tested in executeBindings contains 0x800. Setting only that bit therefore
     * refreshes every view and reattaches the listeners. The included binding is invalidated too,
     * so both redraw together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        detailDescription.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included detailDescription binding also counts, so a caller waiting on
     * this binding also waits for the description part.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the id was recognised and the value stored. A value of the wrong type
     * for BR.viewModel fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Any id other than BR.viewModel returns false.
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
     * updateRegistration moves observation of slot 0 from the old model to the new one. Bit 0x1 is
     * in every property mask, so all model-driven views refresh. Bit 0x800 is not set, so
     * listeners stay as they are. notifyPropertyChanged informs any binding that observes this
     * one.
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
     * localFieldId names the observed source by slot. A true result tells the base class the
     * change matters and a rebind is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel) object, fieldId);
            case 1 :
                return onChangeDetailDescri((com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding) object, fieldId);
            case 2 :
                return onChangeDescriptionV((com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own bit, so only the views that depend on it are touched. For
     * example, a playTime change sets 0x100, which matches only the 0x901 mask that updates
     * mboundView7. BR._all sets 0x1, which every mask contains.
     */
    private boolean onChangeViewModel(com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.bufferProgress: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.bufferProgressText: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.currentFormat: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.currentQuality: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.descriptionViewModel: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.durationTime: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.playProgress: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.playTime: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.playerIcon: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change counts. Bit 0x2 is left out of every mask in executeBindings, so
     * it only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeDetailDescri(com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding DetailDescri, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Shares bit 0x4 with the descriptionViewModel property, so any change inside the nested model
     * makes the next pass hand that model to detailDescription again (mask 0x805).
     */
    private boolean onChangeDescriptionV(com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel DescriptionV, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and zeroed together under the lock. A change that arrives while views are
     * being updated then sets fresh bits and is picked up by the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelPlayerIcon = null;
        java.lang.String modelPlayTime = null;
        int modelBufferProgress = 0;
        com.quavoro.chiasenhacdownloader.viewmodels.DescriptionViewModel modelDescriptionViewModel = null;
        int modelPlayProgress = 0;
        boolean textUtilsIsEmptyModelPlayTime = false;
        java.lang.String modelCurrentQuality = null;
        boolean textUtilsIsEmptyModelBufferProgressText = false;
        com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel = mViewModel;
        int modelPlayTimeModelAndroidViewViewGONEModelAndroidViewViewVISIBLE = 0;
        java.lang.String modelBufferProgressText = null;
        int modelBufferProgressTextModelAndroidViewViewGONEModelAndroidViewViewVISIBLE = 0;
        java.lang.String modelDurationTime = null;
        java.lang.String modelCurrentFormat = null;
        int modelDurationTimeModelAndroidViewViewGONEModelAndroidViewViewVISIBLE = 0;
        boolean textUtilsIsEmptyModelDurationTime = false;

        // 0xffd covers bits 0 to 11 except 0x2. The detailDescription bit alone therefore skips
        // reading the view model.
        if ((dirtyFlags & 0xffdL) != 0) {

            // Each mask is the property bit plus 0x1 (new model) plus 0x800 (full refresh). For
            // example, 0x881 is 0x80 | 0x1 | 0x800 for bufferProgress.
            if ((dirtyFlags & 0x881L) != 0) {

                    // With no view model the locals keep their defaults: 0 for progress values and
                    // null for strings and the icon.
                    if (viewModel != null) {
                        // read viewModel.bufferProgress
                        modelBufferProgress = viewModel.getBufferProgress();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    // A null or empty playTime, including the no-model case, makes mboundView7
                    // GONE. Any non-empty text makes it VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.playTime
                        modelPlayTime = viewModel.getPlayTime();
                    }


                    // read TextUtils.isEmpty(viewModel.playTime)
                    textUtilsIsEmptyModelPlayTime = android.text.TextUtils.isEmpty(modelPlayTime);
                if((dirtyFlags & 0x901L) != 0) {
                    if(textUtilsIsEmptyModelPlayTime) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.playTime) ? View.GONE : View.VISIBLE
                    modelPlayTimeModelAndroidViewViewGONEModelAndroidViewViewVISIBLE = ((textUtilsIsEmptyModelPlayTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Play progress drives the primary progress of mboundView6.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playProgress
                        modelPlayProgress = viewModel.getPlayProgress();
                    }
            }
            // A null icon when no model is set clears the image in mboundView4.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerIcon
                        modelPlayerIcon = viewModel.getPlayerIcon();
                    }
            }
            // Quality text for mboundView2. It is null when no model is set.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentQuality
                        modelCurrentQuality = viewModel.getCurrentQuality();
                    }
            }
            // Format text for mboundView3. It is null when no model is set.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentFormat
                        modelCurrentFormat = viewModel.getCurrentFormat();
                    }
            }
            // The nested model is registered to slot 2 every time this bit is set. That way slot 2
            // always follows whichever description model is current, and its changes reach
            // onChangeDescriptionV.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionViewModel
                        modelDescriptionViewModel = viewModel.getDescriptionViewModel();
                    }
                    updateRegistration(2, modelDescriptionViewModel);
            }
            // Same rule as playTime: a null or empty durationTime hides mboundView8, otherwise it
            // is shown.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationTime
                        modelDurationTime = viewModel.getDurationTime();
                    }


                    // read TextUtils.isEmpty(viewModel.durationTime)
                    textUtilsIsEmptyModelDurationTime = android.text.TextUtils.isEmpty(modelDurationTime);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(textUtilsIsEmptyModelDurationTime) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.durationTime) ? View.GONE : View.VISIBLE
                    modelDurationTimeModelAndroidViewViewGONEModelAndroidViewViewVISIBLE = ((textUtilsIsEmptyModelDurationTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule for bufferProgressText: for example, "" gives GONE and any non-empty text
            // gives VISIBLE on mboundView9.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bufferProgressText
                        modelBufferProgressText = viewModel.getBufferProgressText();
                    }


                    // read TextUtils.isEmpty(viewModel.bufferProgressText)
                    textUtilsIsEmptyModelBufferProgressText = android.text.TextUtils.isEmpty(modelBufferProgressText);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(textUtilsIsEmptyModelBufferProgressText) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.bufferProgressText) ? View.GONE : View.VISIBLE
                    modelBufferProgressTextModelAndroidViewViewGONEModelAndroidViewViewVISIBLE = ((textUtilsIsEmptyModelBufferProgressText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x805L) != 0) {

                // Passes the nested model, or null, to the included binding. That binding renders
                // it when detailDescription.executePendingBindings runs at the end of this pass.
                this.detailDescription.setViewModel(modelDescriptionViewModel);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // Shows the current quality in mboundView2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCurrentQuality);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Shows the current format in mboundView3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelCurrentFormat);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // Sets the player icon on mboundView4, the same view that toggles play and stop.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, modelPlayerIcon);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so
        // swapping the model needs no new listener.
        if ((dirtyFlags & 0x800L) != 0) {

            this.songQuality.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // The same progress bar shows play position as primary progress and buffered amount as
            // secondary progress.
            this.mboundView6.setProgress(modelPlayProgress);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.mboundView6.setSecondaryProgress(modelBufferProgress);
        }
        // Visibility and text are updated in the same step, so a hidden view never keeps stale
        // time text.
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView7.setVisibility(modelPlayTimeModelAndroidViewViewGONEModelAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelPlayTime);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView8.setVisibility(modelDurationTimeModelAndroidViewViewGONEModelAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelDurationTime);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView9.setVisibility(modelBufferProgressTextModelAndroidViewViewGONEModelAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelBufferProgressText);
        }
        // Runs the included binding's pending work in this same pass, after it has received its
        // model.
        detailDescription.executePendingBindings();
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ids given in the constructor. Each action runs only when a model
        // is set, so clicks before setViewModel do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel = mViewModel;



                // mViewModel is read once into the local, so the null check and the call below act
                // on the same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showQualities();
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



                    // Toggles playback: it calls stop while getIsPlaying is true and play
                    // otherwise.
                    if (viewModel.getIsPlaying()) {
                        viewModel.stop();
                    } else {
                        viewModel.play();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.download();
                }
                break;
            }
        }
    }
    @NonNull
    public static SongDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The result may be attached to root depending on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the song_detail layout and builds this binding for its root.
        return android.databinding.DataBindingUtil.<SongDetailBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.song_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.quavoro.chiasenhacdownloader.R.layout.song_detail, null, false), bindingComponent);
    }
    @NonNull
    public static SongDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the song_detail marker and reports the tag actually
        // found.
        if (!"layout/song_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SongDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): detailDescription
        flag 2 (0x4L): viewModel.descriptionViewModel
        flag 3 (0x8L): viewModel.currentQuality
        flag 4 (0x10L): viewModel.currentFormat
        flag 5 (0x20L): viewModel.playerIcon
        flag 6 (0x40L): viewModel.playProgress
        flag 7 (0x80L): viewModel.bufferProgress
        flag 8 (0x100L): viewModel.playTime
        flag 9 (0x200L): viewModel.durationTime
        flag 10 (0x400L): viewModel.bufferProgressText
        flag 11 (0x800L): null
        flag 12 (0x1000L): TextUtils.isEmpty(viewModel.durationTime) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): TextUtils.isEmpty(viewModel.durationTime) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): TextUtils.isEmpty(viewModel.bufferProgressText) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): TextUtils.isEmpty(viewModel.bufferProgressText) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): TextUtils.isEmpty(viewModel.playTime) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): TextUtils.isEmpty(viewModel.playTime) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
