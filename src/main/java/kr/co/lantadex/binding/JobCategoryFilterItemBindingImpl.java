/*
 * Implements the job-category filter child row binding on top of
 * JobPostingJobCategoryFilterChildBinding. That superclass provides the checkCategory CheckBox and
 * the mModel field. Setting a JobPostingJobCategoryFilterChildModel marks the binding dirty and
 * requests a rebind. executeBindings then copies the model's name into txtName and its checked
 * state into the checkbox. The dirty flags are guarded by a lock on this object, as in the group
 * binding.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class JobCategoryFilterItemBindingImpl extends JobPostingJobCategoryFilterChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView txtName;

    public JobCategoryFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three tagged views: index 0 is the root, 1 is the checkbox and 2 is the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JobCategoryFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox at index 1 becomes the superclass's public checkCategory field. It is cast
        // to CheckBox, so the layout must use a CheckBox there.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkCategory.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtName = (android.widget.TextView) bindings[2];
        this.txtName.setTag(null);
        setRootTag(root);
        // Requests the first pass so the row shows its defaults (unchecked, empty name) before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single full-rebind bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7, the model, is accepted. Any other id returns false.
        if (7 == variableId) {
            setModel((kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterChildModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterChildModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing in 0x1 keeps any full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets changes made during this pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterChildModel model = this.mModel;
        java.lang.String modelName = null;
        boolean modelChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null and checked false, so the checkbox is cleared
                // and the name text is emptied.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.checked
                    modelChecked = model.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setChecked from the CompoundButton adapter takes the value the model reports. No
            // listener is bound here, so user taps do not write back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkCategory, modelChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, modelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag: 0x1 model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
