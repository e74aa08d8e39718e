/*
 * Binds the contact member list screen to its view model and its action callback through the
 * Android Data Binding library. The setters and the LiveData change hooks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then copies and clears those bits in one locked step and
 * refreshes only the views whose masks they hit. Four LiveData values (count, updated-at text,
 * loading and refreshing) are observed through slots 0–3, which onFieldChange maps back to flags
 * 0x1–0x8. Clicks and the pull-to-refresh gesture come back through the two adapter callbacks with
 * a source id, and go to whatever callback is set at that moment.
 */
package kr.co.lantadex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.lantadex.R;

/**
 * Implements both adapter callback interfaces, so this one object receives every click and every
 * invoke, told apart by the source id each adapter was built with.
 */
public class NetworkingContactMemberListBindingImpl extends NetworkingContactMemberListBinding implements kr.co.lantadex.callback.IntInvokeAdapter.IntInvokeCallback, kr.co.lantadex.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 7–14 of the bindings array, for views that are reached by id
     * only and take part in no binding expression. Slot 0 holds the root and slots 1–6 hold the
     * bound views found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.box_list, 7);
        sViewsWithIds.put(R.id.border_count, 8);
        sViewsWithIds.put(R.id.box_updated_at, 9);
        sViewsWithIds.put(R.id.border_updated_at, 10);
        sViewsWithIds.put(R.id.box_empty, 11);
        sViewsWithIds.put(R.id.img_empty, 12);
        sViewsWithIds.put(R.id.txt_empty_title, 13);
        sViewsWithIds.put(R.id.txt_empty_message, 14);
    }
    // views
    @NonNull
    private final SwipeRefreshLayout mRefreshLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mSearchClickListener;
    /**
     * Kotlin function handed to the swipe-refresh adapter. Invoking it reaches
     * _internalCallbackInvoke, which calls pullToRefresh on the callback current at that moment.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0<kotlin.Unit> mPullToRefreshCallback;
    /**
     * Built with source id 2, so a click on the refresh button dispatches to refresh() on the
     * current callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mRefreshClickListener;
    /**
     * A single load-more wrapper that is reused for the life of the binding. Each view model
     * change points it at the new view model instead of allocating a new one.
     */
    @Nullable
    private ContactLoadMoreCallback mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit;

    /**
     * mapBindings walks the root and fills a 15-slot array: index 0 is the root, 1–6 are the
     * tagged bound views, and 7–14 are the id-mapped views from sViewsWithIds.
     */
    public NetworkingContactMemberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NetworkingContactMemberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, the same slot ids 0–3 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.dranotra.designsystem.component.boxbutton.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that let mapBindings locate these views, now that the references
        // are held in fields.
        this.btnRefresh.setTag(null);
        this.list.setTag(null);
        // The root SwipeRefreshLayout gets its own field because executeBindings sets both its
        // refresh listener and its refreshing state on it.
        this.mRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.mRefreshLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rdsEmptySearch.setTag(null);
        this.txtCount.setTag(null);
        this.txtUpdatedAtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mSearchClickListener = new kr.co.lantadex.callback.ClickListenerAdapter(this, 3);
        mPullToRefreshCallback = new kr.co.lantadex.callback.IntInvokeAdapter(this, 1);
        mRefreshClickListener = new kr.co.lantadex.callback.ClickListenerAdapter(this, 2);
        // The listeners above are built once, with source ids 3 (search), 1 (pull-to-refresh) and
        // 2 (refresh button). They must exist before this first full bind, because that pass is
        // what attaches them.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it in, which replaces the all-ones start value. Every mask
     * checked in executeBindings includes 0x40, so the next pass recomputes every view. It also
     * attaches the listeners, which is the only work tied to 0x40 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag is still waiting for executeBindings to clear it, including the
     * callback-only 0x10.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id; ids 3 and 9 are the same ids the setters report through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A matching id given
     * an object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment.MemberListActions) variable);
        }
        else if (9 == variableId) {
            setViewModel((kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment.MemberListActions Callback) {
        // This sets only flag 0x10, and no section mask contains 0x10. The click and invoke
        // handlers read this.mCallback when they fire, so swapping the callback needs no view
        // rebinding.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Flag 0x20 lies in every data mask from 0x60 to 0x6f. A new or null view model therefore
     * makes the next pass reread all four LiveData values, re-register their slots and repoint the
     * load-more wrapper. It does not reattach the listeners.
     */
    @Override
    public void setViewModel(@Nullable kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 is count, 1 updatedAt, 2 isLoading and 3 isRefreshing.
     * Returning true asks for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdatedAt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only flag 0x1, so the next pass rebuilds just the count title. Only the whole-object
     * id BR._all is accepted; any other field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == kr.co.lantadex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for updatedAt on flag 0x2, which only the updated-at title depends on.
     */
    private boolean onChangeViewModelUpdatedAt(androidx.lifecycle.LiveData<java.lang.String> ViewModelUpdatedAt, int fieldId) {
        if (fieldId == kr.co.lantadex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isLoading maps to 0x4, which drives only the progress bar visibility.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == kr.co.lantadex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isRefreshing maps to 0x8, which drives only the refreshing indicator of the swipe layout.
     */
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == kr.co.lantadex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so a change that lands while views are being set
     * raises fresh flags for a later pass. Each block is keyed by a mask made of 0x40 (full bind),
     * 0x20 (view model) and the one LiveData bit it reads. Example: count emits and the flags
     * become 0x1. 0x1 & 0x61 is nonzero, so the title is rebuilt and set. Masks 0x60, 0x62, 0x64,
     * 0x68 and 0x40 all give zero, so their views are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        java.lang.String viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingContactMemberListTitleViewModelCountGetValueIntFragmentGetString = null;
        java.lang.Integer viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingContactMemberListTitleViewModelCountGetValueIntFragment = null;
        java.lang.String viewModelUpdatedAtGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing = false;
        kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment.MemberListActions callback = this.mCallback;
        // The view model is read once into a local, so every block in this pass works from the
        // same instance even if setViewModel runs meanwhile.
        kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel viewModel = this.mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUpdatedAtGetValueViewTxtUpdatedAtTitleResourcesGetStringRStringNetworkingContactMemberListUpdatedAtTitleViewModelUpdatedAtGetValueFragmentGetString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUpdatedAt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        kr.co.lantadex.binding.NetworkingContactMemberListBindingImpl.ContactLoadMoreCallback viewModelLoadMoreKotlinJvmFunctionsFunction0Unit = null;

        // 0x6f is the union of every data mask below. When none of its bits is set, all value
        // computations are skipped and only the later blocks whose own masks match can run.
        if ((dirtyFlags & 0x6fL) != 0) {


            // A null view model skips this block and leaves the local load-more value null, so
            // setOnScrollBottom below receives null. Otherwise the shared wrapper is pointed at
            // the current view model, and setValue returns the wrapper itself for a non-null
            // value.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                    if (mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit == null) {
                        mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit = new ContactLoadMoreCallback();
                    }
                    viewModelLoadMoreKotlinJvmFunctionsFunction0Unit = mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit.setValue(viewModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Points slot 0 at the current count LiveData so its changes reach
                    // onFieldChange. With no view model the argument is null, which clears the
                    // slot, so a dropped view model stops being observed.
                    updateLiveDataRegistration(0, viewModelCount);


                    // With no LiveData, or no value yet, the Integer stays null and is still
                    // passed as the format argument to the title string.
                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingContactMemberListTitleViewModelCountGetValueIntFragment = viewModelCount.getValue();
                    }


                    // read view.txtCount.getResources().getString(R.string.networking_contact_member_list_title, viewModel.count.getValue())
                    viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingContactMemberListTitleViewModelCountGetValueIntFragmentGetString = txtCount.getResources().getString(R.string.networking_contact_member_list_title, viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingContactMemberListTitleViewModelCountGetValueIntFragment);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updatedAt
                        viewModelUpdatedAt = viewModel.getUpdatedAt();
                    }
                    // Slot 1 follows updatedAt the same way. A null value is still formatted into
                    // the updated-at title.
                    updateLiveDataRegistration(1, viewModelUpdatedAt);


                    if (viewModelUpdatedAt != null) {
                        // read viewModel.updatedAt.getValue()
                        viewModelUpdatedAtGetValue = viewModelUpdatedAt.getValue();
                    }


                    // read view.txtUpdatedAtTitle.getResources().getString(R.string.networking_contact_member_list_updated_at_title, viewModel.updatedAt.getValue())
                    viewModelUpdatedAtGetValueViewTxtUpdatedAtTitleResourcesGetStringRStringNetworkingContactMemberListUpdatedAtTitleViewModelUpdatedAtGetValueFragmentGetString = txtUpdatedAtTitle.getResources().getString(R.string.networking_contact_member_list_updated_at_title, viewModelUpdatedAtGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // safeUnbox below turns a null Boolean into false. A missing view model or an
                    // unset isLoading therefore hides the progress bar with GONE rather than
                    // leaving it visible.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    // Slot 3 observes isRefreshing. safeUnbox maps a null value to false, which
                    // turns the refresh indicator off.
                    updateLiveDataRegistration(3, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        // Only invalidateAll sets 0x40, so the three listeners are attached on the first bind and
        // after a full invalidation, never on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnRefresh.setOnClickListener(mRefreshClickListener);
            kr.co.lantadex.common.bindingadapter.SwipeRefreshBindingAdaptersKt.setOnRefreshListener(this.mRefreshLayout, mPullToRefreshCallback);
            // The search button gets its listener through
            // ButtonBindingAdaptersKt.throttleClickEvent rather than setOnClickListener. The
            // listener it receives still dispatches with source id 3.
            kr.co.lantadex.common.bindingadapter.designsystem.ButtonBindingAdaptersKt.throttleClickEvent(this.rdsEmptySearch, mSearchClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on view model changes and on full binds, passing null when there is no view
            // model.
            kr.co.lantadex.common.bindingadapter.RecyclerViewBindingAdaptersKt.setOnScrollBottom(this.list, viewModelLoadMoreKotlinJvmFunctionsFunction0Unit);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Applies the unboxed isRefreshing value to the root layout; it is false whenever the
            // LiveData or its value is missing.
            kr.co.lantadex.common.bindingadapter.SwipeRefreshBindingAdaptersKt.setRefreshing(this.mRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Holds VISIBLE only when isLoading is exactly true; null and false both give GONE.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingContactMemberListTitleViewModelCountGetValueIntFragmentGetString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUpdatedAtTitle, viewModelUpdatedAtGetValueViewTxtUpdatedAtTitleResourcesGetStringRStringNetworkingContactMemberListUpdatedAtTitleViewModelUpdatedAtGetValueFragmentGetString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment.MemberListActions callback = this.mCallback;





        // Source id 3 is the search listener and 2 is the refresh button. With no callback set, or
        // with any other id, the click does nothing.
        switch(sourceId) {
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    callback.search();
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    callback.refresh();
                }
                break;
            }
        }
    }
    /**
     * The one invoke adapter here is built with source id 1, so the id is not checked. A null
     * callback turns the gesture into a no-op, and null is returned either way.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment.MemberListActions callback = this.mCallback;


        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.pullToRefresh();
        }
        return null;
    }
    // Listener Stub Implementations
    public static class ContactLoadMoreCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose loadMore the scroll-bottom adapter triggers, replaced in place on
         * each view model change.
         */
        private kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel value;
        /**
         * Returns null for a null view model, so the result can be passed straight to an adapter
         * as no callback. For a non-null value it returns this.
         */
        public ContactLoadMoreCallback setValue(kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel value) {
            this.value = value;
            return (value == null) ? null: this;
        }
        /**
         * Calls loadMore on the view model last given to setValue. executeBindings hands this
         * object out only after setting a non-null value.
         */
        @Override
        public kotlin.Unit invoke() {
            this.value.loadMore();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.updatedAt
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isRefreshing
        flag 4 (0x10L): callback
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
