/*
 * Implements the job-category group row binding. Setting a model marks the binding dirty and
 * requests a rebind, and executeBindings later copies the model's state onto the views.
 * executeBindings reads four model values: expand turns the arrow, myJobCategory shows or hides
 * the subtitle label, name becomes the title, and checkedChild picks between two background
 * colors. A lock on this object guards the dirty flags, so setters and the binding pass can
 * interleave without losing a change. Only the model variable is supported, and there are no
 * observable fields to watch.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.lantadex.R;

public class JobCategoryFilterGroupBindingImpl extends JobCategoryFilterGroupBinding {

    /**
     * No included layouts and no extra id-only views. mapBindings therefore collects only the
     * views tagged by the data-binding layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView txtSubtitle;
    @NonNull
    private final android.widget.ImageView imgArrow;

    public JobCategoryFilterGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four tagged views into an array: index 0 is the root ConstraintLayout, 1 is
        // the title, 2 is the subtitle and 3 is the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JobCategoryFilterGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, so onFieldChange is never
        // given anything to handle. The title view goes to the superclass as its public field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags the layout put on each view, so that later lookups of these
        // views see no stale tag.
        this.rootLayout.setTag(null);
        this.txtSubtitle = (android.widget.TextView) bindings[2];
        this.txtSubtitle.setTag(null);
        this.imgArrow = (android.widget.ImageView) bindings[3];
        this.imgArrow.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the row is drawn with default values even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in. The all-ones initial value
                // becomes just the full-rebind bit 0x2, which is enough to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding uses for its model, and the same value is passed to
        // notifyPropertyChanged. Any other id is reported as not handled by returning false.
        if (7 == variableId) {
            setModel((kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a model change. It is OR-ed in so that a pending full rebind (0x2) is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setModel call that arrives during the
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterGroupModel model = mModel;
        float arrowRotation = 0.0f;
        java.lang.String myJobCategoryLabel = null;
        int backgroundColor = 0;
        java.lang.String modelName = null;

        // The mask 0x3 covers both a model change and a full rebind. Either one recomputes all
        // four values.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean modelExpand = false;
                boolean modelMyJobCategory = false;
                boolean modelCheckedChild = false;

                // With a null model, all three booleans stay false and the name stays null. The
                // result is an arrow at 0 degrees, no subtitle, an empty title and the
                // background_modal100 color.
                if (model != null) {
                    // read model.expand
                    modelExpand = model.isExpand();
                    // read model.myJobCategory
                    modelMyJobCategory = model.getMyJobCategory();
                    // read model.name
                    modelName = model.getName();
                    // read model.checkedChild
                    modelCheckedChild = model.getCheckedChild();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelExpand) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelMyJobCategory) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCheckedChild) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // expanded groups turn the arrow upside down
                if (modelExpand) {
                    arrowRotation = 180.0f;
                }
                if (modelMyJobCategory) {
                    // Left null when the group is not the user's own category, so setText shows
                    // empty text.
                    myJobCategoryLabel = txtSubtitle.getResources().getString(R.string.word_my_job_category);
                }
                // For example, a group whose checkedChild is true gets background_modal200. Any
                // other group, including one with a null model, gets background_modal100.
                if (modelCheckedChild) {
                    // read R.color.background_modal200
                    backgroundColor = getColorFromResource(rootLayout, R.color.background_modal200);
                } else {
                    // read R.color.background_modal100
                    backgroundColor = getColorFromResource(rootLayout, R.color.background_modal100);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converts the color int to a drawable, because setBackground expects a drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.txtSubtitle, myJobCategoryLabel);
            TextViewBindingAdapter.setText(this.txtTitle, modelName);
            // View rotation is only available from API 11, so the arrow is rotated only when the
            // build SDK value is at least 11.
            if(getBuildSdkInt() >= 11) {
                this.imgArrow.setRotation(arrowRotation);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever causes a rebind.
        return false;
    }

    // dirty flag: 0x1 model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
