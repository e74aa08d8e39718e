/*
 * Connects a renewal-list screen's views to a RenewalListViewModel. The model's count LiveData
 * fills a formatted text, its loading LiveData switches a progress bar between VISIBLE and GONE,
 * and its loadMore is handed to the list as a scroll-to-bottom callback. Setting the model or a
 * LiveData emission only sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * constructor calls invalidateAll, so the first pass sets every view.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.RecyclerViewBindingAdaptersKt;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;
import kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel;

public class RenewalListBindingImpl extends RenewalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, mapped to their slots in the bindings
        // array: slot 4 is the app bar and slot 5 the border, which the private constructor casts
        // into superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.border, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ColorProgressBar mboundView3;
    // variables
    @Nullable
    private LoadMoreAction mViewModelLoadMoreKotlinJvmFunctionsFunction0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RenewalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 views into an array indexed by slot: slots 0 to 3
        // hold the views with binding expressions, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RenewalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of observed LiveData fields, matching local field ids 0 (count) and
        // 1 (loading) used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (AppBar) bindings[4]
            , (View) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the layout-time tags that mapBindings used to find these views, so later code
        // sees null tags on them.
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ColorProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.txtCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here, and every mask in executeBindings (0xd, 0xe, 0xc)
                // includes it, so the next pass recomputes all three outputs; plain assignment is
                // enough because this bit already covers everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false and leaves this binding
        // unchanged.
        boolean variableSet = true;
        // 9: id of the viewModel variable
        if (9 == variableId) {
            setViewModel((RenewalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RenewalListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so replacing the model rebuilds the count
            // text, the progress visibility and the loadMore callback, and moves both LiveData
            // registrations to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for count and 1 for
        // loading; returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Integer> ViewModelCount, int fieldId) {
        // Field id 0 is the LiveData's own value change; bit 0x1 appears only in mask 0xd, so only
        // the count text is rebuilt.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 appears only in mask 0xe, so a loading change touches only the progress
                // bar's visibility.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the same lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenewalListViewModel ViewModel = viewModel;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        String txtCountAndroidStringRenewalsCountViewModelCountGetValue;
        LoadMoreAction ViewModelLoadMoreKotlinJvmFunctionsFunction0;

        // 0xf is the union of all four bits; with none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: count emitted, model replaced, or full invalidate. Example: a
            // count emission alone leaves dirtyFlags at 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe
            // and 0x1 & 0xc are zero, so only txtCount is set.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> ViewModelCount = null;
                Integer ViewModelCountGetValue = null;
                if (ViewModel != null) {
                    // read ViewModel.count
                    ViewModelCount = ViewModel.getCount();
                }
                // Registering the current object, even null, replaces slot 0's previous observer,
                // so a swapped or cleared model's count stops causing rebinds.
                updateLiveDataRegistration(0, ViewModelCount);

                // With no model or no LiveData the count stays null, and that null is passed as
                // the format argument.
                if (ViewModelCount != null) {
                    // read ViewModel.count.getValue()
                    ViewModelCountGetValue = ViewModelCount.getValue();
                }

                // read R.string.renewals_count
                txtCountAndroidStringRenewalsCountViewModelCountGetValue = txtCount.getResources().getString(R.string.renewals_count, ViewModelCountGetValue);
            }
            else {
                txtCountAndroidStringRenewalsCountViewModelCountGetValue = null;
            }

            // 0xe is 0x2|0x4|0x8: loading emitted, model replaced, or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> ViewModelIsLoading = null;
                if (ViewModel != null) {
                    // read ViewModel.isLoading
                    ViewModelIsLoading = ViewModel.isLoading();
                }
                updateLiveDataRegistration(1, ViewModelIsLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLoading.getValue())
                boolean ViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelIsLoading != null ? ViewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(ViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read ViewModelIsLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewGONEViewVISIBLE = ((ViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            // 0xc is 0x4|0x8, so only a replaced model or a full invalidate rebuilds the callback.
            // The single LoadMoreAction instance is reused and retargeted through setValue rather
            // than allocated each pass.
            if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                    // read (ViewModel)::loadMore
                    ViewModelLoadMoreKotlinJvmFunctionsFunction0 = (((mViewModelLoadMoreKotlinJvmFunctionsFunction0 == null) ? (mViewModelLoadMoreKotlinJvmFunctionsFunction0 = new LoadMoreAction()) : mViewModelLoadMoreKotlinJvmFunctionsFunction0).setValue(ViewModel));
            }
            else {
                // Without a model the list receives a null callback.
                ViewModelLoadMoreKotlinJvmFunctionsFunction0 = null;
            }
        }
        else {
            // These nulls are never applied, because every mask below shares a bit with 0xf and so
            // fails here as well.
            txtCountAndroidStringRenewalsCountViewModelCountGetValue = null;
            ViewModelLoadMoreKotlinJvmFunctionsFunction0 = null;
        }
        // Each view is written only when its own mask matches, so unchanged views keep their
        // state.
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerViewBindingAdaptersKt.setOnScrollBottom(this.list, ViewModelLoadMoreKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.txtCount, txtCountAndroidStringRenewalsCountViewModelCountGetValue);
        }
    }
    // Listener Stub Implementations
    public static class LoadMoreAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private RenewalListViewModel value;
        /**
         * Returns null for a null model, so the list gets no callback rather than one that would
         * call loadMore on null.
         */
        public LoadMoreAction setValue(RenewalListViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Forwards each scroll-to-bottom event to whichever model was set last.
            this.value.loadMore();
            return null;
        }
    }
}
