/*
 * Connects a number-picker layout to the job-posting filter view model in one direction only, from
 * the view to the model. Each picker value change goes through a ValueChangeListenerAdapter to the
 * view model's onCareerYearChanged with the new value. The view model never pushes a value back
 * into the picker. Setting the view model only marks a dirty bit, and executeBindings attaches the
 * listener just on a full invalidation, which the constructor requests. Dirty flags are read and
 * cleared under the instance lock, and bindings then run on the copied value.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.callback.ValueChangeListenerAdapter;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

public class JobPostingFilterCareerYearBindingImpl extends JobPostingCareerYearFilterBinding implements ValueChangeListenerAdapter.ValueChangeCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a view-model change and bit 0x2 marks a full invalidation. Only 0x2 is acted
     * on, in executeBindings, where it attaches the listener. The -1 start value is replaced with
     * 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // Root View
    private final ConstraintLayout root;
    /**
     * Built with source id 1. The adapter calls back into _internalCallbackOnValueChange, passing
     * that id along with the picker's own arguments.
     */
    private final NumberPicker.OnValueChangeListener mCallback;
    static {
        // txt_title has no binding expression. It is still registered at index 2 so that
        // mapBindings puts it in bindings[2] for the base class field.
        sViewsWithIds.put(R.id.txt_title, 2);
    }

    public JobPostingFilterCareerYearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 3 slots: the root at 0, the picker at 1 and the title at
        // 2.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3,
                        sIncludes, sViewsWithIds));
    }

    private JobPostingFilterCareerYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (NumberPicker) bindings[1]
                , (TextView) bindings[2]
        );
        // Root
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, so the views no longer carry
        // binding markers.
        this.root.setTag(null);
        this.pickerCareerYear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ValueChangeListenerAdapter(this, 1);
        // Must come after mCallback is assigned, because the rebind it schedules hands that
        // listener to the picker.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 bit is folded into a full rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9 is accepted. Any other id returns false, telling the caller that this layout
        // has no such variable.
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
            // Sets only bit 0x1, which executeBindings does not act on. The listener stays in
            // place, and because the callback reads mViewModel at event time, a new model takes
            // effect without reattaching anything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobPostingFilterViewModel ViewModel = mViewModel;
        // True on the first rebind after invalidateAll, and never from setViewModel alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // The null InverseBindingListener means the picker value is not two-way bound. Changes
            // reach the model only through mCallback.
            NumberPickerBindingAdapter.setListeners(this.pickerCareerYear, this.mCallback, (InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        JobPostingFilterViewModel ViewModel = mViewModel;

        // callbackArg_2 is the new value in the OnValueChangeListener order (picker, oldVal,
        // newVal). For example, scrolling from 3 to 4 calls onCareerYearChanged(4). With no view
        // model set, the change is dropped.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.onCareerYearChanged(callbackArg_2);
        }
    }
}
