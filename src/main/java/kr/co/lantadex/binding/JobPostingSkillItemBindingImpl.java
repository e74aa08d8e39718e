/*
 * Fills the skill tag item from a JobPostingSkillModel. setModel stores the model, marks it dirty
 * and asks for a rebind. executeBindings later reads the name and checked state and sets the tag
 * text, the text color and the root's background. A dirty-flag word guarded by this object's lock
 * links the two: setters and invalidateAll set bits, executeBindings copies and clears them, and
 * only bits in the 0x3 mask update views.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;

public class JobPostingSkillItemBindingImpl extends JobPostingSkillItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    public JobPostingSkillItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to two views: index 0 is the root RelativeLayout and index 1 is the tag
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private JobPostingSkillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so it drops bit 0x1; 2 still falls inside the 0x3
                // mask, so the next pass rebinds every view.
                mDirtyFlags = 2L;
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
        // 7 is the same id that setModel passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (7 == variableId) {
            setModel((kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set even when the same model is passed again, so every call refreshes all
            // three view properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel that arrives during this pass
            // leaves fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        boolean modelChecked = false;
        android.graphics.drawable.Drawable tagBackground = null;
        int tagTextColor = 0;
        kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name stays null and checked stays false, so the tag gets
                // the unchecked look.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.checked
                    modelChecked = model.getChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // model.checked ? @drawable/bg_expert_tag_contents000 : @drawable/bg_expert_tag_contents300_dash_border_fill_background100
                tagBackground = modelChecked ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_expert_tag_contents000)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_expert_tag_contents300_dash_border_fill_background100));
                // model.checked ? @color/contents999 : @color/contents000
                tagTextColor = modelChecked ? (getColorFromResource(txtTag, R.color.contents999)) : (getColorFromResource(txtTag, R.color.contents000));
        }
        // For example, checked true gives the bg_expert_tag_contents000 background and contents999
        // text, while false gives bg_expert_tag_contents300_dash_border_fill_background100 and
        // contents000. The background goes on rootLayout, not on txtTag.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, tagBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTag, modelName);
            this.txtTag.setTextColor(tagTextColor);
        }
    }
}
