/*
 * Binds the job posting filter sheet to a JobPostingFilterViewModel. It observes three LiveData
 * values (apply enabled, reset text, refresh enabled) and wires three click listeners to the
 * model's close, refresh and apply actions. Each change is recorded as a bit in mDirtyFlags and
 * followed by a rebind request; changes come from setViewModel, from a LiveData routed through
 * onFieldChange, or from invalidateAll. executeBindings takes and clears the bits under the lock,
 * then updates only the views whose inputs are marked. Click handlers read the model when clicked,
 * so swapping or clearing it needs no rewiring of listeners.
 */
package kr.co.lantadex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

/**
 * Implements the click callback so this binding itself can be handed to each ClickListenerAdapter
 * it creates.
 */
public class BottomSheetJobPostingFilterBindingImpl extends BottomSheetJobPostingFilterBinding implements kr.co.lantadex.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the four id-only views to slots 5 to 8 of the bindings array. Slots 0 to 4 hold
        // the root and the views that are bound or tagged below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rds_sub_tab_bar, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.box_reset, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no field in the base class and is reachable only through slot 2. Its tint follows the
     * refresh state.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BottomSheetJobPostingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 for the root and bound views, 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetJobPostingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the local field ids 0, 1 and 2 handled in onFieldChange. Slots are cast to the
        // order the base constructor declares; for example, slot 8 becomes boxReset and slot 4
        // becomes btnApplied.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (com.dranotra.designsystem.component.boxbutton.Button) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.dranotra.designsystem.component.subtabbar.SubTabBarScroll) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout used to mark these views, now that they are held in fields.
        this.btnApplied.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtRefresh.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 3);
        // The number given to each adapter is the sourceId switched on in
        // _internalCallbackOnClick. executeBindings attaches 1 to imgClose, 2 to txtRefresh and 3
        // to btnApplied.
        mCallback1 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 1);
        mCallback2 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10). That bit is in every mask executeBindings tests (0x19,
                // 0x1a, 0x1c and 0x10), so every block runs again, including the listener wiring.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because change callbacks write the flags too. Any set bit means
            // a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model is accepted, under the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (9 == variableId) {
            setViewModel((JobPostingFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JobPostingFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all three value masks, so a new model makes the next pass re-read
            // and re-register all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        // Schedules a pass rather than running one. Several changes made before it runs merge into
        // a single pass through the OR-ed bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for apply enabled, 1
        // for reset text, 2 for refresh enabled. A true result leads to a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsApplyEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterReset((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsApplyEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApplyEnabled, int fieldId) {
        // Only field id 0 marks the bit. Any other id changes nothing and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterReset(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilterReset, int fieldId) {
        // Same rule, setting flag 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshEnabled, int fieldId) {
        // Same rule, setting flag 2 (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that stand when the model or a LiveData is null: false for both flags and null
        // for the text.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsApplyEnabled = null;
        boolean viewModelIsApplyEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilterReset = null;
        java.lang.String viewModelFilterResetGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshEnabled = null;
        boolean viewModelIsRefreshEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshEnabledGetValue = false;
        int viewModelIsRefreshEnabledImgCloseAndroidColorContents000Boolean0xE = 0;
        int viewModelIsRefreshEnabledContents000Contents300 = 0;
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        JobPostingFilterViewModel viewModel = mViewModel;

        // 0x19 is flags 0, 3 and 4: the apply value changed, the model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isApplyEnabled()
                    viewModelIsApplyEnabled = viewModel.isApplyEnabled();
                }
                // Observes the model's LiveData under slot 0 and replaces any earlier registration
                // there. With no model, null is passed, which drops the old observation.
                updateLiveDataRegistration(0, viewModelIsApplyEnabled);


                // safeUnbox turns a null Boolean into false, so an unset value leaves the apply
                // button disabled.
                if (viewModelIsApplyEnabled != null) {
                    // read viewModel.isApplyEnabled().getValue()
                    viewModelIsApplyEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApplyEnabled.getValue());
                }
        }
        // 0x1a is flags 1, 3 and 4: the reset text changed, the model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getFilterReset()
                    viewModelFilterReset = viewModel.getFilterReset();
                }
                updateLiveDataRegistration(1, viewModelFilterReset);


                // With no model or no value yet, the text stays null.
                if (viewModelFilterReset != null) {
                    // read viewModel.getFilterReset().getValue()
                    viewModelFilterResetGetValue = viewModelFilterReset.getValue();
                }
        }
        // 0x1c is flags 2, 3 and 4. Example: the refresh LiveData emits true, onFieldChange(2, …,
        // 0) sets 0x4, and here dirtyFlags is 0x4. 0x19 and 0x1a then give zero, so only this
        // block and the later tint, enabled and text color updates run.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRefreshEnabled()
                    viewModelIsRefreshEnabled = viewModel.isRefreshEnabled();
                }
                updateLiveDataRegistration(2, viewModelIsRefreshEnabled);


                if (viewModelIsRefreshEnabled != null) {
                    // read viewModel.isRefreshEnabled().getValue()
                    viewModelIsRefreshEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshEnabled.getValue());
                }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelIsRefreshEnabledGetValue) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshEnabled().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshEnabledGetValue);

            if ((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshEnabledGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // refresh enabled ? @color/contents000 : @color/contents300, as a color and as a resource id
                viewModelIsRefreshEnabledImgCloseAndroidColorContents000Boolean0xE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshEnabledGetValue) ? (getColorFromResource(txtRefresh, R.color.contents000)) : (getColorFromResource(txtRefresh, R.color.contents300)));
                // The same choice as a resource id. setTint below receives this id, while
                // setTextColor receives the resolved color from the previous line.
                viewModelIsRefreshEnabledContents000Contents300 = ((!androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshEnabledGetValue) ? (R.color.contents300) : (R.color.contents000));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The apply button's enabled state goes through a design-system binding adapter.
            kr.co.lantadex.common.bindingadapter.designsystem.ButtonBindingAdaptersKt.isEnabled(this.btnApplied, viewModelIsApplyEnabledGetValue);
        }
        // Only a full invalidation sets 0x10. Listeners are therefore attached on the first pass
        // and after invalidateAll, never on a mere model or value change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnApplied.setOnClickListener(mCallback3);
            this.imgClose.setOnClickListener(mCallback1);
            this.txtRefresh.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            kr.co.lantadex.common.bindingadapter.ImageViewBindingAdaptersKt.setTint(this.mboundView2, viewModelIsRefreshEnabledContents000Contents300);
            // Enabled state, tint and text color all come from one boolean. With no model, the
            // refresh text is disabled and drawn in contents300.
            this.txtRefresh.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshEnabledGetValue);
            this.txtRefresh.setTextColor(viewModelIsRefreshEnabledImgCloseAndroidColorContents000Boolean0xE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Null text from a missing model or value is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefresh, viewModelFilterResetGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the clicked view's ClickListenerAdapter; values other
        // than 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                JobPostingFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read at click time; while none is set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Fired by imgClose.
                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel
                JobPostingFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Fired by txtRefresh.
                    viewModel.onRefresh();
                }
                break;
            }
            case 3: {
                // viewModel
                JobPostingFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Fired by btnApplied.
                    viewModel.onApply();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isApplyEnabled
        flag 1 (0x2L): viewModel.filterReset
        flag 2 (0x4L): viewModel.isRefreshEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isRefreshEnabled().getValue() is false
        flag 6 (0x40L): viewModel.isRefreshEnabled().getValue() is true
        flag 7 (0x80L): safeUnbox(viewModel.isRefreshEnabled().getValue()) is false
        flag 8 (0x100L): safeUnbox(viewModel.isRefreshEnabled().getValue()) is true
    flag mapping end*/
}
