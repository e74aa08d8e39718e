/*
 * Keeps five company-size checkboxes in step with the view model's submitJobPostingCompanySize
 * LiveData list, and sends taps back to the model. On each rebind, a box is checked exactly when
 * its CompanySizeType is in the list. A tap reaches onCheckedCompanySize with the matching type
 * through a ClickListenerAdapter whose source id picks the type. So a box's displayed state
 * follows the list, and the model must update that LiveData for a tap to stick. Dirty bits are 0x1
 * for the LiveData value, 0x2 for the view model and 0x4 for a full invalidation, which is the
 * only one that attaches the click listeners.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lantadex.domain.entity.career.JobPostingSearch;

import java.util.List;

import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

public class JobPostingFilterCompanySizeBindingImpl extends JobPostingFilterCompanySizeBinding implements ClickListenerAdapter.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll replaces that with 0x4. Of
     * the bits, 0x1 is set by onCompanySizeChanged, 0x2 by setViewModel and 0x4 by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // Root View
    private final GridLayout root;
    /**
     * Source ids are large 1, small-medium 2, foreign 3, middle-standing 4 and start-up 5. They
     * must match both the bindings[] index of each checkbox and the cases in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener foreignListener;
    private final View.OnClickListener largeListener;
    private final View.OnClickListener startUpListener;
    private final View.OnClickListener smallMediumListener;
    private final View.OnClickListener middleStandingListener;
    public JobPostingFilterCompanySizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled: the root at 0 and the five checkboxes at 1 to 5. sViewsWithIds is
        // null because every mapped view carries a binding tag.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6,
                        sIncludes, sViewsWithIds));
    }

    private JobPostingFilterCompanySizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the company-size LiveData registration. The checkbox
        // indices passed here are foreign 3, large 1, middle-standing 4, small-medium 2 and
        // start-up 5.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[5]
        );
        // Root
        this.root = (GridLayout) bindings[0];
        this.root.setTag(null);
        this.radioCompanyForeign.setTag(null);
        this.radioCompanyLarge.setTag(null);
        this.radioCompanyMiddleStanding.setTag(null);
        this.radioCompanySmallMedium.setTag(null);
        this.radioCompanyStartUp.setTag(null);
        setRootTag(root);
        // listeners
        foreignListener = new ClickListenerAdapter(this, 3);
        largeListener = new ClickListenerAdapter(this, 1);
        startUpListener = new ClickListenerAdapter(this, 5);
        smallMediumListener = new ClickListenerAdapter(this, 2);
        middleStandingListener = new ClickListenerAdapter(this, 4);
        // Must come after all five listeners are created, because the first executeBindings
        // attaches them under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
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
            // Bit 0x2 makes executeBindings fetch the LiveData from the new model and move the
            // slot-0 observation onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onCompanySizeChanged((LiveData<List<JobPostingSearch.CompanySizeType>>) object, fieldId);
        }
        return false;
    }
    private boolean onCompanySizeChanged(LiveData<List<JobPostingSearch.CompanySizeType>> ViewModelSubmitJobPostingCompanySize, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five flags default to false. If the view model, its LiveData or the list value is
        // null, every checkbox is unchecked.
        List<JobPostingSearch.CompanySizeType> viewModelSubmitJobPostingCompanySizeGetValue = null;
        LiveData<List<JobPostingSearch.CompanySizeType>> viewModelSubmitJobPostingCompanySize = null;
        boolean viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeStartUp = false;
        boolean viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeMiddleStanding = false;
        boolean viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeLarge = false;
        JobPostingFilterViewModel ViewModel = mViewModel;
        boolean viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeSmallMedium = false;
        boolean viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeForeign = false;

        // Any of the three bits re-reads the whole list, because all five checked states depend on
        // it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize
                    viewModelSubmitJobPostingCompanySize = ViewModel.getSubmitJobPostingCompanySize();
                }
            // This also runs when the LiveData is null, so removing or replacing the view model
            // stops observation of the previous LiveData.
            updateLiveDataRegistration(0, viewModelSubmitJobPostingCompanySize);


                if (viewModelSubmitJobPostingCompanySize != null) {
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize.getValue()
                    viewModelSubmitJobPostingCompanySizeGetValue = viewModelSubmitJobPostingCompanySize.getValue();
                }


                // Each flag is a membership test on the list. For example, a value of [LARGE,
                // START_UP] checks the large and start-up boxes and clears the other three.
                if (viewModelSubmitJobPostingCompanySizeGetValue != null) {
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize.getValue().contains(CompanySizeType.FOREIGN)
                    viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeForeign = viewModelSubmitJobPostingCompanySizeGetValue.contains(JobPostingSearch.CompanySizeType.FOREIGN);
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize.getValue().contains(CompanySizeType.LARGE)
                    viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeLarge = viewModelSubmitJobPostingCompanySizeGetValue.contains(JobPostingSearch.CompanySizeType.LARGE);
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize.getValue().contains(CompanySizeType.MIDDLE_STANDING)
                    viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeMiddleStanding = viewModelSubmitJobPostingCompanySizeGetValue.contains(JobPostingSearch.CompanySizeType.MIDDLE_STANDING);
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize.getValue().contains(CompanySizeType.SMALL_MEDIUM)
                    viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeSmallMedium = viewModelSubmitJobPostingCompanySizeGetValue.contains(JobPostingSearch.CompanySizeType.SMALL_MEDIUM);
                    // read JobPostingFilterViewModel.submitJobPostingCompanySize.getValue().contains(CompanySizeType.START_UP)
                    viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeStartUp = viewModelSubmitJobPostingCompanySizeGetValue.contains(JobPostingSearch.CompanySizeType.START_UP);
                }
        }
        // A click toggles the CheckBox itself before the callback runs. Any later rebind then
        // resets every box from list membership, so the list stays the source of truth.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioCompanyForeign, viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeForeign);
            CompoundButtonBindingAdapter.setChecked(this.radioCompanyLarge, viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeLarge);
            CompoundButtonBindingAdapter.setChecked(this.radioCompanyMiddleStanding, viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeMiddleStanding);
            CompoundButtonBindingAdapter.setChecked(this.radioCompanySmallMedium, viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeSmallMedium);
            CompoundButtonBindingAdapter.setChecked(this.radioCompanyStartUp, viewModelSubmitJobPostingCompanySizeGetValueJavaUtilListContainsComRemembertappDomainEntityCareerJobPostingSearchCompanySizeTypeStartUp);
        }
        // Listeners are attached only on a full invalidation. They read mViewModel at click time,
        // so swapping the model does not require reattaching them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.radioCompanyForeign.setOnClickListener(this.foreignListener);
            this.radioCompanyLarge.setOnClickListener(this.largeListener);
            this.radioCompanyMiddleStanding.setOnClickListener(this.middleStandingListener);
            this.radioCompanySmallMedium.setOnClickListener(this.smallMediumListener);
            this.radioCompanyStartUp.setOnClickListener(this.startUpListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        JobPostingFilterViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The source id selects the company-size type. For example, tapping radioCompanyLarge (id
        // 1) calls onCheckedCompanySize(LARGE). In every case, a click with no view model set is
        // dropped.
        switch(sourceId) {
            case 3: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onCheckedCompanySize(JobPostingSearch.CompanySizeType.FOREIGN);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onCheckedCompanySize(JobPostingSearch.CompanySizeType.LARGE);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onCheckedCompanySize(JobPostingSearch.CompanySizeType.START_UP);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onCheckedCompanySize(JobPostingSearch.CompanySizeType.SMALL_MEDIUM);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onCheckedCompanySize(JobPostingSearch.CompanySizeType.MIDDLE_STANDING);
                }
                break;
            }
        }
    }
}
