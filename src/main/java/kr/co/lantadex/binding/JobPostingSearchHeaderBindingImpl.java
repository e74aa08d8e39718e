/*
 * Implements the job-search header binding. executeBindings sets the title from a string resource
 * id on the model. It shows the delete-all button only when the model has an onDeleteAll action. A
 * single fixed click listener is created in the constructor and attached on a full rebind. When
 * clicked, it routes to _internalCallbackOnClick, which reads the current model at that moment and
 * invokes its onDeleteAll if present. The dirty flags are guarded by a lock on this object.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as the ClickCallback for its own listener adapter, so button clicks come back into this
 * binding.
 */
public class JobPostingSearchHeaderBindingImpl extends JobPostingSearchHeaderBinding implements kr.co.lantadex.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView btnDeleteAll;
    /**
     * Created once and reused. It does not capture a model, so replacing the model needs no new
     * listener.
     */
    @NonNull
    private final android.view.View.OnClickListener deleteAllListener;

    public JobPostingSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three tagged views: index 0 is the root, 1 is the title and 2 is the delete-all
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JobPostingSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnDeleteAll = (android.widget.TextView) bindings[2];
        this.btnDeleteAll.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteAllListener = new kr.co.lantadex.callback.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which also makes the next pass attach the click
                // listener.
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
        // Only variable id 7, the model, is accepted. Other ids return false.
        if (7 == variableId) {
            setModel((kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.HeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.HeaderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks a model change without clearing a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock so that concurrent setModel calls are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.HeaderModel model = mModel;
        int modelTitleResId = 0;
        boolean modelOnDeleteAllNull = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDeleteAll = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelOnDeleteAll null and the title resource id at 0.
                if (model != null) {
                    // read model.onDeleteAll
                    modelOnDeleteAll = model.getOnDeleteAll();
                    // read model.titleResId
                    modelTitleResId = model.getTitleResId();
                }


                // read model.onDeleteAll == null
                modelOnDeleteAllNull = (modelOnDeleteAll) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOnDeleteAllNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        int deleteAllVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // read model.onDeleteAll == null ? View.GONE : View.VISIBLE
            deleteAllVisibility = ((modelOnDeleteAllNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            this.btnDeleteAll.setVisibility(deleteAllVisibility);
            // Uses the int overload, so modelTitleResId is resolved as a string resource.
            this.txtTitle.setText(modelTitleResId);
        }
        // The listener is attached only on a full rebind (0x2), meaning after construction or
        // invalidateAll. A plain model change does not need it, because the listener reads the
        // model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDeleteAll.setOnClickListener(this.deleteAllListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        // model != null
        boolean modelNotNull = false;
        // model
        kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.HeaderModel model = mModel;
        // model.onDeleteAll != null
        boolean onDeleteAllNotNull = false;
        // model.onDeleteAll
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnDeleteAll = null;



        // Reads mModel at click time, so the click uses whichever model is bound when the tap
        // happens, not the one bound when the listener was attached.
        modelNotNull = (model) != (null);
        if (modelNotNull) {




            // onDeleteAll is fetched again rather than cached. If the model changed its action
            // after the last binding pass, the click uses the new one.
            modelOnDeleteAll = model.getOnDeleteAll();

            onDeleteAllNotNull = (modelOnDeleteAll) != (null);
            if (onDeleteAllNotNull) {


                // When the model or its action is null, the click does nothing. The button is also
                // GONE in that case after binding.
                modelOnDeleteAll.invoke();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag: 0x1 model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
