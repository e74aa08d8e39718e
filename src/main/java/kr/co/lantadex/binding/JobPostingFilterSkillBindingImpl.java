/*
 * Shows either the skill list or an empty-state box, depending on whether the view model's
 * submitJobPostingSkills LiveData list is empty. An empty list shows boxEmpty and hides the list,
 * and a non-empty list does the reverse. A null list counts as non-empty, so the list is shown.
 * The btnSend text view, held only in this class, forwards taps through a ClickListenerAdapter to
 * onSelectJobCategory. Dirty bits are 0x1 for the LiveData value, 0x2 for the view model and 0x4
 * for a full invalidation.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;
import kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillModel;

public class JobPostingFilterSkillBindingImpl extends JobPostingFilterSkillBinding implements ClickListenerAdapter.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The stored bits are 0x1 from onSkillsChanged, 0x2 from setViewModel and 0x4 from
     * invalidateAll. Bits 0x8 to 0x40 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // Root View
    private final ConstraintLayout root;
    /**
     * Built with source id 1. It is the only listener, so the callback does not look at sourceId.
     */
    private final View.OnClickListener clickListener;
    static {
        // The empty-state title and body have no expressions, but they are mapped to indexes 4 and
        // 5 so the base class can expose them.
        sViewsWithIds.put(R.id.txt_empty_title, 4);
        sViewsWithIds.put(R.id.txt_empty_body, 5);
    }
    // Views
    private final TextView btnSend;
    public JobPostingFilterSkillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled: the root at 0, the list at 1, boxEmpty at 2, btnSend at 3, the
        // title at 4 and the body at 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6,
                        sIncludes, sViewsWithIds));
    }

    private JobPostingFilterSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the skills LiveData registration.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Root
        this.boxEmpty.setTag(null);
        this.list.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.btnSend = (TextView) bindings[3];
        this.btnSend.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        // Bit 0x4 set here makes the first executeBindings attach the click listener to btnSend.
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
            // Bit 0x2 makes executeBindings fetch the new model's LiveData and re-register slot 0
            // on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSkillsChanged((LiveData<List<JobPostingSkillModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onSkillsChanged(LiveData<List<JobPostingSkillModel>> ViewModelSubmitJobPostingSkills, int fieldId) {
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
        List<JobPostingSkillModel> viewModelSubmitJobPostingSkillsGetValue = null;
        LiveData<List<JobPostingSkillModel>> viewModelSubmitJobPostingSkills = null;
        int viewModelSubmitJobPostingSkillsGetValueBoxEmptyAndroidViewVISIBLEViewGONE = 0;
        int viewModelSubmitJobPostingSkillsGetValueBoxEmptyAndroidViewVISIBLEViewGONEListAndroidViewVISIBLEViewGONE = 0;
        // Defaults to false, so a missing view model, LiveData or list value is treated as
        // non-empty: the list becomes VISIBLE and boxEmpty becomes GONE.
        boolean viewModelSubmitJobPostingSkillsGetValueIsEmpty = false;
        JobPostingFilterViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read JobPostingFilterViewModel.submitJobPostingSkills
                    viewModelSubmitJobPostingSkills = ViewModel.getSubmitJobPostingSkills();
                }
            // Runs even when the LiveData is null, so a removed or replaced model stops being
            // observed.
            updateLiveDataRegistration(0, viewModelSubmitJobPostingSkills);


                if (viewModelSubmitJobPostingSkills != null) {
                    // read JobPostingFilterViewModel.submitJobPostingSkills.getValue()
                    viewModelSubmitJobPostingSkillsGetValue = viewModelSubmitJobPostingSkills.getValue();
                }


                if (viewModelSubmitJobPostingSkillsGetValue != null) {
                    // read JobPostingFilterViewModel.submitJobPostingSkills.getValue().isEmpty()
                    viewModelSubmitJobPostingSkillsGetValueIsEmpty = viewModelSubmitJobPostingSkillsGetValue.isEmpty();
                }
                if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSubmitJobPostingSkillsGetValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read JobPostingFilterViewModel.submitJobPostingSkills.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelSubmitJobPostingSkillsGetValueBoxEmptyAndroidViewVISIBLEViewGONE = ((viewModelSubmitJobPostingSkillsGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read !JobPostingFilterViewModel.submitJobPostingSkills.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelSubmitJobPostingSkillsGetValueBoxEmptyAndroidViewVISIBLEViewGONEListAndroidViewVISIBLEViewGONE = ((!viewModelSubmitJobPostingSkillsGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The two visibilities are complements, so exactly one of boxEmpty and list is visible.
        // For example, an empty list gives boxEmpty VISIBLE and list GONE, while a list of two
        // skills gives the opposite.
        if ((dirtyFlags & 0x7L) != 0) {
            this.boxEmpty.setVisibility(viewModelSubmitJobPostingSkillsGetValueBoxEmptyAndroidViewVISIBLEViewGONE);
            this.list.setVisibility(viewModelSubmitJobPostingSkillsGetValueBoxEmptyAndroidViewVISIBLEViewGONEListAndroidViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches the listener. The callback reads mViewModel when
        // tapped, so a later model swap needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSend.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        JobPostingFilterViewModel ViewModel = mViewModel;

        // A tap with no view model set is dropped.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.onSelectJobCategory();
        }
    }
}
