/*
 * Keeps the job posting search screen in step with its view model. Five LiveData values drive
 * visibility, checked state, text and clickability; user edits flow back through inverse
 * listeners, and clicks reach view model methods. setViewModel, invalidateAll and the LiveData
 * observers record changes as bits in mDirtyFlags under a lock, and each request schedules a
 * rebind. executeBindings then takes and clears those bits and re-reads only the values whose bits
 * are set, registering observers on whatever LiveData it reads. Bits 0x1 to 0x10 are the five
 * LiveData, 0x20 is a new view model, and 0x40 is a full refresh that also installs listeners.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.lantadex.R;
import kr.co.lantadex.callback.ClickListenerAdapter;

/**
 * Implements ClickCallback so the three click adapters can route clicks back into this binding by
 * number.
 */
public class JobPostingSearchBindingImpl extends JobPostingSearchBinding implements ClickListenerAdapter.ClickCallback {

    /**
     * No included layouts, so mapBindings has nothing to resolve from includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views located by id instead of by
        // binding tag: app bar 9, search box 10, app bar layout 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.box_search, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 of the bindings array; its visibility follows visibleJobPosting together with
     * listFilter.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each adapter's number is the sourceId that _internalCallbackOnClick switches on: 1 for
     * btnClear, 2 for checkIncludeHeadhunter, 3 for checkSimpleApply.
     */
    private final android.view.View.OnClickListener mCallback0;
    private final android.view.View.OnClickListener mCallback1;
    // variables
    @Nullable
    private ScrollBottomAction mViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction;
    /**
     * The three action objects are created once and reused across rebinds; only the view model
     * stored in them changes.
     */
    @Nullable
    private ActionSearchAction mViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction;
    @Nullable
    private FocusedInputAction mViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x40 before
     * the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public JobPostingSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots, indices 0 to 11, hold every bound or id-mapped view and match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Views come from fixed slots of the mapped array, and each cast must match the view type at
     * that slot in the layout.
     */
    private JobPostingSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching registration ids 0 to 4 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (com.dranotra.designsystem.component.appbar.AppBar) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags these views carried during mapping; setRootTag then marks the root with
        // this binding.
        this.btnClear.setTag(null);
        this.checkIncludeHeadhunter.setTag(null);
        this.checkSimpleApply.setTag(null);
        this.inputSearch.setTag(null);
        this.listFilter.setTag(null);
        this.listJobPosting.setTag(null);
        this.listSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerAdapter(this, 3);
        mCallback0 = new ClickListenerAdapter(this, 1);
        mCallback1 = new ClickListenerAdapter(this, 2);
        // Requests the first full bind, which is the pass that installs the listeners defined
        // below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the initial all-ones value. Since 0x40 is
                // inside every mask executeBindings tests, it refreshes every value as well as
                // reinstalling listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a data bit an observer set that has not been
            // processed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false and its value is ignored.
        if (9 == variableId) {
            setViewModel((kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel ViewModel) {
        // The field is written before the flag so that the rebind which follows reads the new view
        // model. Bit 0x20 makes executeBindings re-read every LiveData from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData was registered under in executeBindings; unknown
        // ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onVisibleJobPostingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onJobPostingLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSimpleApplyFilterChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onIncludeHeadhunterFilterChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onKeywordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleJobPostingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleJobPosting, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJobPostingLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsJobPostingLoading, int fieldId) {
        // Same pattern as above, with bit 0x2 for the loading state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSimpleApplyFilterChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSimpleApplyFilter, int fieldId) {
        // Same pattern, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncludeHeadhunterFilterChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIncludeHeadhunterFilter, int fieldId) {
        // Same pattern, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeywordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Same pattern, bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and is handled on the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelVisibleJobPostingGetValue = null;
        java.lang.Boolean ViewModelIsJobPostingLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSimpleApplyFilter = null;
        kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel viewModel = mViewModel;
        ScrollBottomAction ViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleJobPosting = null;
        java.lang.Boolean ViewModelSimpleApplyFilterGetValue = null;
        java.lang.String ViewModelKeywordGetValue = null;
        ActionSearchAction ViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsJobPostingLoading = null;
        boolean ViewModelIsJobPostingLoadingGetValueViewModelIsJobPostingLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIncludeHeadhunterFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword = null;
        int ViewModelKeywordGetValueIsEmptyViewGONEViewVISIBLE = 0;
        FocusedInputAction ViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction = null;
        java.lang.Boolean ViewModelIncludeHeadhunterFilterGetValue = null;
        int ViewModelVisibleJobPostingViewGONEViewVISIBLE = 0;
        int ViewModelVisibleJobPostingViewVISIBLEViewGONE = 0;

        // 0x7f covers all seven request bits. Masks such as 0x61 below combine one LiveData bit
        // with 0x20 and 0x40, so a value is re-read when it changed, when the view model changed,
        // or on a full refresh.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null view model the three action locals stay null, so the adapters below
            // receive null. Otherwise the cached instances are rebound to the current view model.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                ViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction = (((mViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction == null) ? (mViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction = new ScrollBottomAction()) : mViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction).setValue(viewModel));
                ViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction = (((mViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction == null) ? (mViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction = new ActionSearchAction()) : mViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction).setValue(viewModel));
                ViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction = (((mViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction == null) ? (mViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction = new FocusedInputAction()) : mViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction).setValue(viewModel));
            }


            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel::visibleJobPosting
                        ViewModelVisibleJobPosting = viewModel.isVisibleJobPosting();
                    }
                    // Registering under id 0 moves the observer to this LiveData, or removes it
                    // when the LiveData is null, so later changes arrive through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, ViewModelVisibleJobPosting);


                    if (ViewModelVisibleJobPosting != null) {
                        // read ViewModel::visibleJobPosting.getValue()
                        ViewModelVisibleJobPostingGetValue = ViewModelVisibleJobPosting.getValue();
                    }
                // safeUnbox turns a null value into false. A value of true gives listFilter and
                // mboundView5 VISIBLE and listSearch GONE; false or null gives the reverse.
                ViewModelVisibleJobPostingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisibleJobPostingGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(ViewModelVisibleJobPostingGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel::visibleJobPosting.getValue() ? View.GONE : View.VISIBLE
                    ViewModelVisibleJobPostingViewGONEViewVISIBLE = ((ViewModelVisibleJobPostingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel::visibleJobPosting.getValue() ? View.VISIBLE : View.GONE
                    ViewModelVisibleJobPostingViewVISIBLEViewGONE = ((ViewModelVisibleJobPostingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel::isJobPostingLoading
                        ViewModelIsJobPostingLoading = viewModel.isJobPostingLoading();
                    }
                    // Registered under id 1, so each change of the loading state refreshes the
                    // checkboxes' clickability.
                    updateLiveDataRegistration(1, ViewModelIsJobPostingLoading);


                    if (ViewModelIsJobPostingLoading != null) {
                        // read ViewModel::isJobPostingLoading.getValue()
                        ViewModelIsJobPostingLoadingGetValue = ViewModelIsJobPostingLoading.getValue();
                    }
                ViewModelIsJobPostingLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsJobPostingLoadingGetValue);
                // Clickability is the negation of loading: while loading is true both checkboxes
                // become non-clickable, and a null value counts as not loading, so they stay
                // clickable.
                ViewModelIsJobPostingLoadingGetValueViewModelIsJobPostingLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!ViewModelIsJobPostingLoadingGetValue);
            }


            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel::simpleApplyFilter
                        ViewModelSimpleApplyFilter = viewModel.getSimpleApplyFilter();
                    }
                    updateLiveDataRegistration(2, ViewModelSimpleApplyFilter);


                    if (ViewModelSimpleApplyFilter != null) {
                        // read ViewModel::simpleApplyFilter.getValue()
                        ViewModelSimpleApplyFilterGetValue = ViewModelSimpleApplyFilter.getValue();
                    }
                // A null filter value unboxes to false and leaves checkSimpleApply unchecked.
                ViewModelSimpleApplyFilterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSimpleApplyFilterGetValue);
            }


            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel::includeHeadhunterFilter
                        ViewModelIncludeHeadhunterFilter = viewModel.getIncludeHeadhunterFilter();
                    }
                    updateLiveDataRegistration(3, ViewModelIncludeHeadhunterFilter);


                    if (ViewModelIncludeHeadhunterFilter != null) {
                        // read ViewModel::includeHeadhunterFilter.getValue()
                        ViewModelIncludeHeadhunterFilterGetValue = ViewModelIncludeHeadhunterFilter.getValue();
                    }
                // Likewise, a null value here leaves checkIncludeHeadhunter unchecked.
                ViewModelIncludeHeadhunterFilterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIncludeHeadhunterFilterGetValue);
            }


            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel::keyword
                        ViewModelKeyword = viewModel.getKeyword();
                    }
                    // Registered under id 4, so text written back through keywordListener also
                    // triggers a rebind of this block.
                    updateLiveDataRegistration(4, ViewModelKeyword);


                    if (ViewModelKeyword != null) {
                        // read ViewModel::keyword.getValue()
                        ViewModelKeywordGetValue = ViewModelKeyword.getValue();
                    }


                    // read ViewModel::keyword.getValue().isEmpty()
                    boolean ViewModelKeywordGetValueIsEmpty = false;
                    // A null keyword counts as not empty, so btnClear is shown. For example, ""
                    // gives GONE, while "abc" or null gives VISIBLE.
                    if (ViewModelKeywordGetValue != null) {
                        ViewModelKeywordGetValueIsEmpty = ViewModelKeywordGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(ViewModelKeywordGetValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel::keyword.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    ViewModelKeywordGetValueIsEmptyViewGONEViewVISIBLE = ((ViewModelKeywordGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Listeners are installed only on a full refresh, not when just the view model changes.
        // They read mViewModel when they fire, so they follow a later view model without being
        // replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnClear.setOnClickListener(mCallback0);
            // The plain checked-change listener is null; only the inverse listener is set, which
            // pushes the new checked state into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkIncludeHeadhunter, (android.widget.CompoundButton.OnCheckedChangeListener)null, includeHeadhunterListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSimpleApply, (android.widget.CompoundButton.OnCheckedChangeListener)null, simpleApplyListener);
            // Only the attribute-changed watcher is given, so every text change runs
            // keywordListener and writes the text into keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.btnClear.setVisibility(ViewModelKeywordGetValueIsEmptyViewGONEViewVISIBLE);
            // setText and setChecked skip the update when the view already shows that value. So a
            // value just written back by an inverse listener neither resets the text nor starts
            // another cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSearch, ViewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkIncludeHeadhunter, ViewModelIncludeHeadhunterFilterGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setOnClick installs the click adapter and sets clickability from the negated loading
            // flag, so this runs whenever loading changes.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkIncludeHeadhunter, mCallback1, ViewModelIsJobPostingLoadingGetValueViewModelIsJobPostingLoadingGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkSimpleApply, mCallback2, ViewModelIsJobPostingLoadingGetValueViewModelIsJobPostingLoadingGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSimpleApply, ViewModelSimpleApplyFilterGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These actions are Kotlin Function0 values; each invoke forwards to onFocusedInput,
            // onActionSearch or onScrollBottom on the view model stored in it.
            kr.co.lantadex.common.bindingadapter.EditTextBindingAdaptersKt.setOnFocused(this.inputSearch, ViewModelAppendFocusedInputKrCoRememberappCommonBindingadapterEditTextBindingAdaptersFocusedInputAction);
            kr.co.lantadex.common.bindingadapter.EditTextBindingAdaptersKt.setOnActionSearch(this.inputSearch, ViewModelAppendActionSearchKrCoRememberappCommonBindingadapterEditTextBindingAdaptersActionSearchAction);
            kr.co.lantadex.common.bindingadapter.RecyclerViewBindingAdaptersKt.setOnScrollBottom(this.listJobPosting, ViewModelAppendBottomAndroidxDatabindingAdaptersRecyclerViewBindingAdaptersScrollBottomAction);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // listFilter and mboundView5 share one visibility, and listSearch takes the opposite
            // value.
            this.listFilter.setVisibility(ViewModelVisibleJobPostingViewVISIBLEViewGONE);
            this.listSearch.setVisibility(ViewModelVisibleJobPostingViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(ViewModelVisibleJobPostingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a click made while no view model is set does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCheckedSimpleApply();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.clearKeyword();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCheckedIncludeHeadhunter();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class ScrollBottomAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * Holds the view model this action forwards to. invoke relies on it being set, so the
         * action is handed out only after setValue with a non-null value.
         */
        private kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel value;
        public ScrollBottomAction setValue(kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no action at all, instead
            // of one with nothing to call.
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onScrollBottom(); return null;
        }
    }
    /**
     * Same contract as ScrollBottomAction, forwarding to onActionSearch.
     */
    public static class ActionSearchAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel value;
        public ActionSearchAction setValue(kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel value) {
            this.value = value;
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onActionSearch(); return null;
        }
    }
    /**
     * Same contract, forwarding to onFocusedInput.
     */
    public static class FocusedInputAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel value;
        public FocusedInputAction setValue(kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel value) {
            this.value = value;
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onFocusedInput(); return null;
        }
    }
    // callbacks
    private androidx.databinding.InverseBindingListener includeHeadhunterListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just set. It is written only when both the view model and
            // its includeHeadhunterFilter LiveData exist; otherwise the change is dropped.
            boolean callbackArg_0 = checkIncludeHeadhunter.isChecked();
            // viewModel
            kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.includeHeadhunterFilter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIncludeHeadhunterFilter = null;
            // viewModel.includeHeadhunterFilter != null
            boolean viewModelIncludeHeadhunterFilterJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIncludeHeadhunterFilter = viewModel.getIncludeHeadhunterFilter();

                // viewModel.includeHeadhunterFilter != null
                viewModelIncludeHeadhunterFilterJavaLangObjectNull = (viewModelIncludeHeadhunterFilter) != (null);
                if (viewModelIncludeHeadhunterFilterJavaLangObjectNull) {







                    // The observer registered under id 3 sees this write and schedules a rebind;
                    // setChecked then finds the same state and leaves the checkbox alone.
                    viewModelIncludeHeadhunterFilter.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener simpleApplyListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for checkSimpleApply into simpleApplyFilter, observed under id 2.
            boolean callbackArg_0 = checkSimpleApply.isChecked();
            // viewModel
            kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.simpleApplyFilter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSimpleApplyFilter = null;
            // viewModel.simpleApplyFilter != null
            boolean viewModelSimpleApplyFilterJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSimpleApplyFilter = viewModel.getSimpleApplyFilter();

                // viewModel.simpleApplyFilter != null
                viewModelSimpleApplyFilterJavaLangObjectNull = (viewModelSimpleApplyFilter) != (null);
                if (viewModelSimpleApplyFilterJavaLangObjectNull) {







                    viewModelSimpleApplyFilter.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener keywordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the current text as a String; it goes into keyword only when the
            // view model and keyword exist.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSearch);
            // viewModel
            kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelKeyword = viewModel.getKeyword();

                // viewModel.keyword != null
                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {







                    // The write is observed under id 4, so the next pass refreshes btnClear;
                    // typing the first character into an empty field turns it from GONE to
                    // VISIBLE.
                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
