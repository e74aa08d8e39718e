/*
 * Keeps the requested member list screen in step with its view model and its accept-all listener
 * through the Android Data Binding library. Four LiveData values are observed through slots 0–3:
 * the accept-all enabled state, the count, loading and refreshing. A change sets one dirty bit,
 * and executeBindings then refreshes only the views that depend on it. The accept-all button asks
 * the listener for a confirmation dialog carrying the current count. The pull-to-refresh gesture
 * and scroll-to-bottom call the view model directly, reading it when the event fires.
 */
package kr.co.lantadex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.lantadex.R;

/**
 * Receives both the accept-all click and the refresh invoke. Neither handler checks the source id,
 * since only one adapter of each kind is built here.
 */
public class NetworkingRequestedMemberListBindingImpl extends NetworkingRequestedMemberListBinding implements kr.co.lantadex.callback.IntInvokeAdapter.IntInvokeCallback, kr.co.lantadex.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5–11 of the bindings array are the views looked up by id. The root (slot 0) and the
     * four bound views (slots 1–4) come from their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.box_list, 5);
        sViewsWithIds.put(R.id.border, 6);
        sViewsWithIds.put(R.id.box_accept_all, 7);
        sViewsWithIds.put(R.id.box_empty, 8);
        sViewsWithIds.put(R.id.img_empty, 9);
        sViewsWithIds.put(R.id.txt_empty_title, 10);
        sViewsWithIds.put(R.id.txt_empty_message, 11);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mAcceptAllClickListener;
    /**
     * Invoked by the refresh adapter of the swipe layout. Unlike the accept-all path, it goes
     * straight to viewModel.refresh() and never touches the listener.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0<kotlin.Unit> mRefreshCallback;
    /**
     * One wrapper kept for the life of the binding and repointed at each new view model.
     */
    @Nullable
    private kr.co.lantadex.binding.NetworkingRequestedMemberListBindingImpl.RequestedLoadMoreCallback mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit;

    /**
     * mapBindings fills 12 slots. Index 0 is the SwipeRefreshLayout root, which the parent stores
     * as refresh.
     */
    public NetworkingRequestedMemberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NetworkingRequestedMemberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the LiveData slot count, the same slot ids 0–3 that onFieldChange handles.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.dranotra.designsystem.component.boxbutton.Button) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that were used to find these views, now that the references are
        // held.
        this.btnAcceptAll.setTag(null);
        this.list.setTag(null);
        this.refresh.setTag(null);
        this.progressBar.setTag(null);
        this.txtCount.setTag(null);
        setRootTag(root);
        // listeners
        mAcceptAllClickListener = new kr.co.lantadex.callback.ClickListenerAdapter(this, 2);
        mRefreshCallback = new kr.co.lantadex.callback.IntInvokeAdapter(this, 1);
        // The listeners above use source ids 2 (accept-all) and 1 (refresh). They are built before
        // this first full bind, which attaches them under flag 0x40.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40, which every mask in executeBindings includes. Only the
     * listener block depends on 0x40 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, including 0x10 from setListener.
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
     * Ids 6 and 9 are the ones the setters pass to notifyPropertyChanged. Other ids return false,
     * and a wrong object type for a matched id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setListener((kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment.AcceptAllDialogListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener feeds no bound view, only the accept-all click, which reads this.listener when
     * it fires. 0x10 is outside every mask in executeBindings, so the rebind requested here
     * updates nothing on screen.
     */
    @Override
    public void setListener(@Nullable kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment.AcceptAllDialogListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * 0x20 lies in all data masks, so the next pass rereads every LiveData and repoints the
     * load-more wrapper. The listeners are not reattached.
     */
    @Override
    public void setViewModel(@Nullable kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Maps each slot back to its flag: 0 isConnectAllButtonEnabled (0x1), 1 count (0x2), 2
     * isLoading (0x4) and 3 isRefreshing (0x8). An unknown slot returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnectAllButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1 re-evaluates only the enabled state of the accept-all button. Field ids other than
     * BR._all are ignored.
     */
    private boolean onChangeViewModelIsConnectAllButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConnectAllButtonEnabled, int fieldId) {
        if (fieldId == kr.co.lantadex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 rebuilds only the count title.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == kr.co.lantadex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 recomputes only the progress bar visibility.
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
     * Flag 0x8 updates only the refreshing state of the swipe layout.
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
     * Copies and zeroes the flags under the lock, so changes arriving mid-pass raise new flags for
     * another pass. Example: isConnectAllButtonEnabled emits false and the flags become 0x1. Only
     * the 0x61 blocks run, unboxing false and disabling btnAcceptAll. Masks 0x62, 0x64, 0x68, 0x60
     * and 0x40 all give zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingRequestedMemberListTitleViewModelCountGetValueIntFragmentGetString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnectAllButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingRequestedMemberListTitleViewModelCountGetValueIntFragment = null;
        kr.co.lantadex.binding.NetworkingRequestedMemberListBindingImpl.RequestedLoadMoreCallback viewModelLoadMoreKotlinJvmFunctionsFunction0Unit = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment.AcceptAllDialogListener listener = this.listener;
        java.lang.Boolean viewModelIsConnectAllButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectAllButtonEnabled = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        // The view model is read once into a local, so every block of this pass uses the same
        // instance.
        kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing = false;


        // 0x6f covers every data mask below. When none of its bits is set, no value is computed
        // here and only matching blocks further down run.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnectAllButtonEnabled
                        viewModelIsConnectAllButtonEnabled = viewModel.isConnectAllButtonEnabled();
                    }
                    // Points slot 0 at this LiveData. A null argument, when there is no view
                    // model, clears the slot.
                    updateLiveDataRegistration(0, viewModelIsConnectAllButtonEnabled);


                    // A missing LiveData or a null value unboxes to false, so the accept-all
                    // button stays disabled until the view model reports true.
                    if (viewModelIsConnectAllButtonEnabled != null) {
                        // read viewModel.isConnectAllButtonEnabled.getValue()
                        viewModelIsConnectAllButtonEnabledGetValue = viewModelIsConnectAllButtonEnabled.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConnectAllButtonEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectAllButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectAllButtonEnabledGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    updateLiveDataRegistration(1, viewModelCount);


                    // A null count is still passed as the format argument of the title string.
                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingRequestedMemberListTitleViewModelCountGetValueIntFragment = viewModelCount.getValue();
                    }


                    // read view.txtCount.getResources().getString(R.string.networking_requested_member_list_title, viewModel.count.getValue())
                    viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingRequestedMemberListTitleViewModelCountGetValueIntFragmentGetString = txtCount.getResources().getString(R.string.networking_requested_member_list_title, viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingRequestedMemberListTitleViewModelCountGetValueIntFragment);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // VISIBLE only when isLoading is exactly true; null and false both give GONE.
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
            // A null view model skips this block and leaves the local value null, so the scroll
            // adapter below receives null. Otherwise the shared wrapper is repointed, and setValue
            // returns it.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                    if (mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit == null) {
                        mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit = new RequestedLoadMoreCallback();
                    }
                    viewModelLoadMoreKotlinJvmFunctionsFunction0Unit = mViewModelLoadMoreKotlinJvmFunctionsFunction0Unit.setValue(viewModel);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    // Slot 3 follows isRefreshing. Its unboxed value is false whenever the
                    // LiveData or its value is missing.
                    updateLiveDataRegistration(3, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        // Only invalidateAll sets 0x40, so both listeners are attached on the first bind or a full
        // invalidation, never on data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAcceptAll.setOnClickListener(mAcceptAllClickListener);
            kr.co.lantadex.common.bindingadapter.SwipeRefreshBindingAdaptersKt.setOnRefreshListener(this.refresh, mRefreshCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes the unboxed enabled flag to the design-system button adapter.
            kr.co.lantadex.common.bindingadapter.designsystem.ButtonBindingAdaptersKt.isEnabled(this.btnAcceptAll, androidxDatabindingViewDataBindingSafeUnboxViewModelIsConnectAllButtonEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on view model changes and full binds, passing null when there is no view model.
            kr.co.lantadex.common.bindingadapter.RecyclerViewBindingAdaptersKt.setOnScrollBottom(this.list, viewModelLoadMoreKotlinJvmFunctionsFunction0Unit);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            kr.co.lantadex.common.bindingadapter.SwipeRefreshBindingAdaptersKt.setRefreshing(this.refresh, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing);
        }
        // Sets the title built from the count in the 0x62 block above.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, viewModelCountGetValueViewTxtCountResourcesGetStringRStringNetworkingRequestedMemberListTitleViewModelCountGetValueIntFragmentGetString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment.AcceptAllDialogListener listener = this.listener;
        // viewModel
        kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel viewModel = this.viewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel.count != null
        boolean viewModelCountJavaLangObjectNull = false;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // viewModel.count
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        // viewModel.count.getValue()
        java.lang.Integer viewModelCountGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;





        // Source id is not checked; the only click adapter here is accept-all. The listener and
        // view model must both be set, and the count LiveData must exist, or the click is dropped.
        // Example: count holds 12, so showAcceptAllConfirmDialog(12) is called.
        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
        if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {


            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.getCount();
            }
            viewModelCountJavaLangObjectNull = (viewModelCount) != (null);
            if (viewModelCountJavaLangObjectNull) {


                // read viewModel.count.getValue()
                viewModelCountGetValue = viewModelCount.getValue();

                // The count is read from the LiveData at click time, not from the text shown in
                // txtCount.
                listener.showAcceptAllConfirmDialog(viewModelCountGetValue.intValue());
            }
        }
    }
    /**
     * Only one invoke adapter exists, so sourceId is not checked. With no view model the gesture
     * does nothing, and null is returned either way.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refresh();
        }
        return null;
    }
    // Listener Stub Implementations
    public static class RequestedLoadMoreCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose loadMore runs when the list reaches its bottom; it is replaced in
         * place on each view model change.
         */
        private kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to the adapter as no
         * callback. For a non-null value it returns this.
         */
        public RequestedLoadMoreCallback setValue(kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel value) {
            this.value = value;
            return (value == null) ? null: this;
        }
        /**
         * Calls loadMore on the view model last given to setValue. executeBindings hands this
         * object out only after a non-null setValue.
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
        flag 0 (0x1L): viewModel.isConnectAllButtonEnabled
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isRefreshing
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
