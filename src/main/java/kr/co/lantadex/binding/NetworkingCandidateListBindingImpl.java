/*
 * Keeps the candidate list views in step with four LiveData values from the view model
 * (request-all enabled, count, loading, refreshing), and routes pull-to-refresh and the
 * request-all button to the callback. Every change, whether a newly set variable or a LiveData
 * update, only sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and redoes only the work whose mask matches. Bit 0x40 marks a full rebind,
 * 0x20 a new view model, 0x10 a new callback, and 0x1, 0x2, 0x4 and 0x8 the four LiveData fields
 * in that order. The listeners are fixed at construction and read the current callback when fired,
 * so a new callback takes effect on the next event without reattaching anything.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotra.designsystem.component.boxbutton.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.SwipeRefreshBindingAdaptersKt;
import kr.co.lantadex.common.bindingadapter.designsystem.ButtonBindingAdaptersKt;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.callback.IntInvokeAdapter;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListFragment;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListViewModel;

public class NetworkingCandidateListBindingImpl extends NetworkingCandidateListBinding implements IntInvokeAdapter.IntInvokeCallback, ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression go to slots 6 to 11 of the array filled by
        // mapBindings. Slots 0 to 5 hold the views driven by expressions, which the constructor
        // reads by index and whose tags it resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.box_request_all, 8);
        sViewsWithIds.put(R.id.img_empty, 9);
        sViewsWithIds.put(R.id.txt_empty_title, 10);
        sViewsWithIds.put(R.id.txt_empty_message, 11);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x40, which still
     * selects every branch of executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final SwipeRefreshLayout mboundView0;
    /**
     * A group shown only when the count is positive, the counterpart of boxEmpty, which is shown
     * only at zero.
     */
    @NonNull
    private final Group mboundView1;
    /**
     * The request-all button. It is enabled from isRequestAllEnabled and its clicks go through
     * mCallback24.
     */
    @NonNull
    private final Button mboundView3;
    /**
     * Shown while isLoading is true and gone otherwise, including when there is no view model.
     */
    @NonNull
    private final ProgressBar mboundView5;
    // listeners
    @Nullable
    private final Function0<Unit> mCallback23;
    /**
     * The click listener for the request-all button. Its partner mCallback23 serves the refresh
     * gesture. Both are created once and never replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback24;

    /**
     * mapBindings collects the layout's twelve views into an array indexed as described above, and
     * the private constructor then unpacks it.
     */
    public NetworkingCandidateListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NetworkingCandidateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields watched, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[6]
            , (Group) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.boxEmpty.setTag(null);
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.txtCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new IntInvokeAdapter(this, 1);
        mCallback24 = new ClickListenerAdapter(this, 2);
        // Schedules the first pass so the views show default values until the variables are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. That is harmless because
                // 0x40 is part of every mask that executeBindings tests.
                mDirtyFlags = 0x40L;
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

    // variable ids: 3 is callback, 9 is viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((NetworkingCandidateListFragment.CandidateListListener) variable);
        }
        else if (9 == variableId) {
            setViewModel((NetworkingCandidateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable NetworkingCandidateListFragment.CandidateListListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so this bit only makes hasPendingBindings
            // true and triggers a pass. The listeners pick up the new callback by themselves.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NetworkingCandidateListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all four value masks. A new view model therefore makes the next pass
            // reread every LiveData and move each observer registration to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the first argument of each updateLiveDataRegistration call in
        // executeBindings. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRequestAllEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRequestAllEnabled(LiveData<Boolean> ViewModelIsRequestAllEnabled, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the value dirty. Any other id returns false and schedules
            // nothing. The three handlers below follow the same pattern with their own bits.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(LiveData<Integer> ViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // The flags are copied and cleared in one locked step. A change that arrives during
            // binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkingCandidateListFragment.CandidateListListener callback = mCallback;
        NetworkingCandidateListViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsRequestAllEnabled = null;
        boolean viewModelIsRequestAllEnabledGetValue = false;
        LiveData<Integer> viewModelCount = null;
        Integer viewModelCountGetValue = null;
        int viewModelCountGetValueViewDataBindingSafeUnbox = 0;
        boolean viewModelCountIsZero = false;
        boolean viewModelCountIsPositive = false;
        String txtCountAndroidStringNetworkingCandidateListCount = null;
        int boxEmptyVisibility = 0;
        int mboundView1Visibility = 0;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValueViewDataBindingSafeUnbox = false;
        int mboundView5ViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelIsRefreshing = null;
        boolean viewModelIsRefreshingGetValueViewDataBindingSafeUnbox = false;

        // 0x6f combines every bit that requires reading from the view model. A change to the
        // callback alone (0x10) skips all of these reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isRequestAllEnabled
                        viewModelIsRequestAllEnabled = viewModel.isRequestAllEnabled();
                    }
                    // Registering under local id 0 replaces any earlier LiveData in that slot, and
                    // registering null stops observing. With no view model the value unboxes to
                    // false, so the button ends up disabled.
                    updateLiveDataRegistration(0, viewModelIsRequestAllEnabled);


                    // read ViewModel.isRequestAllEnabled.getValue()
                    viewModelIsRequestAllEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsRequestAllEnabled != null ? viewModelIsRequestAllEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    updateLiveDataRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read ViewModel.count.getValue()
                        viewModelCountGetValue = viewModelCount.getValue();
                    }


                    // Formats the boxed count into the label text. This runs on every count change
                    // or full rebind.
                    txtCountAndroidStringNetworkingCandidateListCount = txtCount.getResources().getString(R.string.networking_candidate_list_count, viewModelCountGetValue);
                    // A missing view model, a missing LiveData or a null value all unbox to 0
                    // here.
                    viewModelCountGetValueViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelCountGetValue);
                    // For a count of 3, zero is false and positive is true, so boxEmpty goes GONE
                    // and mboundView1 goes VISIBLE. For 0 or null the reverse happens. A negative
                    // count would leave both hidden.
                    viewModelCountIsZero = viewModelCountGetValueViewDataBindingSafeUnbox == 0;
                    viewModelCountIsPositive = viewModelCountGetValueViewDataBindingSafeUnbox > 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelCountIsZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelCountIsPositive) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // the empty box shows only when the count is zero
                    boxEmptyVisibility = viewModelCountIsZero ? View.VISIBLE : View.GONE;
                    mboundView1Visibility = viewModelCountIsPositive ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingGetValueViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsLoadingGetValueViewDataBindingSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }



                    if (viewModelIsLoadingGetValueViewDataBindingSafeUnbox) {
                        // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                        mboundView5ViewVISIBLEViewGONE = View.VISIBLE;
                    }
                    else {
                        // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                        mboundView5ViewVISIBLEViewGONE = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    // Observing isRefreshing keeps the spinner on the root layout in step, even
                    // when the refresh was started from code rather than a gesture.
                    updateLiveDataRegistration(3, viewModelIsRefreshing);


                    // read ViewModel.isRefreshing.getValue()
                    viewModelIsRefreshingGetValueViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
            }
        }
        // View writes happen after all reads, and each is guarded by the same mask as its read, so
        // a change to one LiveData touches only its own views.
        if ((dirtyFlags & 0x62L) != 0) {

                boxEmpty.setVisibility(boxEmptyVisibility);
                mboundView1.setVisibility(mboundView1Visibility);
                TextViewBindingAdapter.setText(this.txtCount, txtCountAndroidStringNetworkingCandidateListCount);
        }
        // Listeners are set only on a full rebind. They are final and read mCallback when fired,
        // so they never need replacing.
        if ((dirtyFlags & 0x40L) != 0) {

            SwipeRefreshBindingAdaptersKt.setOnRefreshListener(this.mboundView0, mCallback23);
            this.mboundView3.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            SwipeRefreshBindingAdaptersKt.setRefreshing(this.mboundView0, viewModelIsRefreshingGetValueViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Requires the view model's isRequestAllEnabled to be true. A missing view model or a
            // null value leaves the button disabled.
            ButtonBindingAdaptersKt.isEnabled(this.mboundView3, viewModelIsRequestAllEnabledGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView5.setVisibility(mboundView5ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int callbackId) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        NetworkingCandidateListFragment.CandidateListListener callback = mCallback;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);




        // A refresh gesture with no callback set is ignored.
        if (callbackJavaLangObjectNull) {
            // callback.onRefresh()
            callback.onRefresh();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int argClick, View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        NetworkingCandidateListFragment.CandidateListListener callback = mCallback;
        // viewModel
        NetworkingCandidateListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callback != null && viewModel != null
        boolean callbackJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // viewModel.count
        LiveData<Integer> viewModelCount = null;
        // viewModel.count != null
        boolean viewModelCountJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        callbackJavaLangObjectNullViewModelJavaLangObjectNull = (callbackJavaLangObjectNull) && (viewModelJavaLangObjectNull);
        // The click is forwarded only when both a callback and a view model are present.
        if (callbackJavaLangObjectNullViewModelJavaLangObjectNull) {


            viewModelCount = viewModel.getCount();


            viewModelCountJavaLangObjectNull = (viewModelCount) != (null);
            // The count is read at click time, so it may differ from the text shown if a rebind is
            // still pending.
            if (viewModelCountJavaLangObjectNull) {
                // callback.onClickRequestAll(viewModel.count.getValue())
                callback.onClickRequestAll(viewModelCount.getValue().intValue());
            }
        }
    }
}
