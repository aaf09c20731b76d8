/*
 * Keeps the search screen's views in step with a SearchFragmentViewModel, and sends clicks on its
 * mode buttons and retry view back to that model. The constructor pulls the views out of the
 * inflated layout, creates four click listeners and requests a first full rebind. setViewModel
 * starts observing the model, and each property change then sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings takes and clears those bits under the lock, reads only the
 * properties whose bits are set, and updates only the views that depend on them. The static
 * inflate and bind methods build an instance from the search_fragment layout.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.models.SearchQuery;
import com.quavoro.chiasenhacdownloader.viewmodels.SearchFragmentViewModel;

public class SearchFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad banner has an id but no bound value, so it is placed by id at slot 9 of the array
        // mapBindings builds rather than by a binding tag.
        sViewsWithIds.put(R.id.ads_banner, 9);
    }
    // views
    public final com.google.android.gms.ads.AdView adsBanner;
    /**
     * The two public views are exposed to callers; the private views below exist only to receive
     * bound values or clicks.
     */
    public final android.support.v7.widget.RecyclerView listResult;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private SearchFragmentViewModel mViewModel;
    private final android.widget.RadioGroup queryModeGroup;
    private final android.widget.RadioButton titleModeButton;
    private final android.widget.RadioButton artistModeButton;
    private final android.widget.RadioButton albumModeButton;
    private final android.widget.TextView queryHintText;
    private final android.view.View retryView;
    private final android.widget.ProgressBar progressBar;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback2 is 1
     * (title), mCallback3 is 2 (artist), mCallback4 is 3 (album) and mCallback5 is 4 (retry).
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;

    public SearchFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; the view model is the only one, registered
        // under local id 0.
        super(bindingComponent, root, 1);
        // Builds an array of the layout's 10 views indexed by binding position, with the root at 0
        // and the ad banner at 9 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adsBanner = (com.google.android.gms.ads.AdView) bindings[9];
        this.listResult = (android.support.v7.widget.RecyclerView) bindings[7];
        this.listResult.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.queryModeGroup = (android.widget.RadioGroup) bindings[1];
        this.queryModeGroup.setTag(null);
        this.titleModeButton = (android.widget.RadioButton) bindings[2];
        this.titleModeButton.setTag(null);
        this.artistModeButton = (android.widget.RadioButton) bindings[3];
        this.artistModeButton.setTag(null);
        this.albumModeButton = (android.widget.RadioButton) bindings[4];
        this.albumModeButton.setTag(null);
        this.queryHintText = (android.widget.TextView) bindings[5];
        this.queryHintText.setTag(null);
        this.retryView = (android.view.View) bindings[6];
        this.retryView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        // Ties the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 4);
        // Runs after the listeners exist, because the first pass attaches them under the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit, and every mask in executeBindings includes it, so
                // the next pass sets every view and attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including branch bits left behind, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, so callers can tell the layout
        // has no such variable.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((SearchFragmentViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SearchFragmentViewModel viewModel) {
        // Moves observation to the new model under local id 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the whole model as replaced; every mask in executeBindings includes
            // it, so all dependent views are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public SearchFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, so any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property to its own dirty bit: hasQuery 0x2, isTitleMode 0x4, isArtistMode 0x8,
     * isAlbumMode 0x10, hasSearchResults 0x20 and isSearching 0x40, while _all marks 0x1 like a
     * new model. Returning true schedules a rebind.
     */
    private boolean onChangeViewModel(SearchFragmentViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.hasQuery: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.hasSearchResults: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.isAlbumMode: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.isArtistMode: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.isSearching: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.isTitleMode: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // A property id not listed here returns false, so the change triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, and the defaults below apply when it is null. For
        // example, with no model hasQuery stays false, so the mode group is hidden and the prompt
        // hint is shown.
        SearchFragmentViewModel viewModel = mViewModel;
        boolean viewModelHasQuery = false;
        int resultListVisibility = 0;
        boolean viewModelIsAlbumMode = false;
        boolean noSearchResults = false;
        int retryVisibility = 0;
        boolean noQuery = false;
        int progressBarVisibility = 0;
        boolean viewModelHasSearchResults = false;
        int queryModeGroupVisibility = 0;
        boolean viewModelIsArtistMode = false;
        boolean viewModelIsTitleMode = false;
        boolean viewModelIsSearching = false;
        java.lang.String queryHint = null;
        int queryHintVisibility = 0;

        // 0xff covers the eight bits set by invalidation and property changes; the bits above it
        // only record which branch a condition took in this pass.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xa3 is full rebind, model, hasQuery or hasSearchResults, which are the inputs of
            // the hint and retry visibility computed further down.
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasQuery
                        viewModelHasQuery = viewModel.getHasQuery();
                    }
                // Bits 0x100 and 0x200 record whether hasQuery was false or true; the 0x200 bit
                // later decides whether hasSearchResults must be read again.
                if ((dirtyFlags & 0xa3L) != 0) {
                    if(viewModelHasQuery) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if(viewModelHasQuery) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read !viewModel.hasQuery
                noQuery = !viewModelHasQuery;
                // Bits 0x1000 and 0x2000 record the negated hasQuery; 0x1000 (query present) is
                // also tested later alongside 0x200.
                if ((dirtyFlags & 0xa3L) != 0) {
                    if(noQuery) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if(noQuery) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    // prompt while there is no query, otherwise the empty-result message
                    queryHint = ((noQuery) ? (queryHintText.getResources().getString(R.string.search_prompt)) : (queryHintText.getResources().getString(R.string.no_search_result)));
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the mode buttons show only once a query
                // exists.
                if ((dirtyFlags & 0x83L) != 0) {
                    // read viewModel.hasQuery ? View.VISIBLE : View.GONE
                    queryModeGroupVisibility = ((viewModelHasQuery) ? (0) : (8));
                }
            }

            // Each mode flag is read only when its own bit, the model bit or the full-rebind bit
            // is set; for example, 0x91 covers isAlbumMode.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAlbumMode
                        viewModelIsAlbumMode = viewModel.getIsAlbumMode();
                    }
            }
            // 0xa1 is full rebind, model or hasSearchResults; the list is shown only when results
            // exist.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSearchResults
                        viewModelHasSearchResults = viewModel.getHasSearchResults();
                    }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelHasSearchResults) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.hasSearchResults ? View.VISIBLE : View.GONE
                resultListVisibility = ((viewModelHasSearchResults) ? (0) : (8));
            }

            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isArtistMode
                        viewModelIsArtistMode = viewModel.getIsArtistMode();
                    }
            }

            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTitleMode
                        viewModelIsTitleMode = viewModel.getIsTitleMode();
                    }
            }
            // 0xc1 is full rebind, model or isSearching; the progress bar is visible only while a
            // search runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.getIsSearching();
                    }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsSearching) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.isSearching ? View.VISIBLE : View.GONE
                progressBarVisibility = ((viewModelIsSearching) ? (0) : (8));
            }
        }
        // hasSearchResults matters to the hint and retry view only when a query exists, which bits
        // 0x200 and 0x1000 record. For example, if hasQuery is false neither bit is set,
        // noSearchResults stays false, and the results below do not depend on it.
        if ((dirtyFlags & 0x1200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSearchResults
                    viewModelHasSearchResults = viewModel.getHasSearchResults();
                }
            if ((dirtyFlags & 0xa1L) != 0) {
                if(viewModelHasSearchResults) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read !viewModel.hasSearchResults
            noSearchResults = !viewModelHasSearchResults;
        }
        // Example: a query with no results gives hasQueryWithoutResults true and
        // noQueryOrNoResults true, so the retry view and the no-result hint both show. With no
        // query, only the prompt hint shows. With a query and results, both are hidden.
        if ((dirtyFlags & 0xa3L) != 0) {

                // read viewModel.hasQuery ? !viewModel.hasSearchResults : false
                boolean hasQueryWithoutResults = ((viewModelHasQuery) ? (noSearchResults) : (false));
                // read !viewModel.hasQuery ? true : !viewModel.hasSearchResults
                boolean noQueryOrNoResults = ((noQuery) ? (true) : (noSearchResults));
            if ((dirtyFlags & 0xa3L) != 0) {
                if(hasQueryWithoutResults) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xa3L) != 0) {
                if(noQueryOrNoResults) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                retryVisibility = ((hasQueryWithoutResults) ? (0) : (8));
                queryHintVisibility = ((noQueryOrNoResults) ? (0) : (8));
        }

        if ((dirtyFlags & 0xa1L) != 0) {
            this.listResult.setVisibility(resultListVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.queryModeGroup.setVisibility(queryModeGroupVisibility);
            TextViewBindingAdapter.setText(this.queryHintText, queryHint);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.titleModeButton, viewModelIsTitleMode);
        }
        // The listeners never change, so they are attached only on a full rebind, not on each
        // property change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleModeButton.setOnClickListener(mCallback2);
            this.artistModeButton.setOnClickListener(mCallback3);
            this.albumModeButton.setOnClickListener(mCallback4);
            this.retryView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.artistModeButton, viewModelIsArtistMode);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.albumModeButton, viewModelIsAlbumMode);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            this.queryHintText.setVisibility(queryHintVisibility);
            this.retryView.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads mViewModel once into a local so the null check and the call use the
            // same object; a click with no model set is ignored.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchFragmentViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setSearchMode(SearchQuery.SearchMode.SEARCH_MODE_TITLE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchFragmentViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setSearchMode(SearchQuery.SearchMode.SEARCH_MODE_ARTIST);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchFragmentViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setSearchMode(SearchQuery.SearchMode.SEARCH_MODE_ALBUM);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchFragmentViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The retry view is visible only when a query returned no results, so this
                    // runs from that state.
                    viewModel.retrySearch();
                }
                break;
            }
        }
    }
    public static SearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the overload below lets a caller supply
        // its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SearchFragmentBinding>inflate(inflater, R.layout.search_fragment, root, attachToRoot, bindingComponent);
    }
    public static SearchFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.search_fragment, null, false), bindingComponent);
    }
    public static SearchFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of the search_fragment layout carries this tag; any other view is rejected with
        // an exception instead of being bound with wrong casts.
        if (!"layout/search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentBinding(bindingComponent, view);
    }
}
