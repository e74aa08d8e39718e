/*
 * Keeps a DefaultItemModel's itemText and the rdsPollItemDefaultFirst field in step in both
 * directions. Model to view: setItem records bit 0x1 in mDirtyFlags and requests a rebind, and
 * executeBindings writes itemText into the field when bit 0x1 or 0x2 is pending. View to model:
 * inputTextListener, installed only on a pass where bit 0x2 is set, reads the field's text and
 * writes it into whatever model mItem holds at that moment. mDirtyFlags is guarded by
 * synchronizing on this.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.common.bindingadapter.designsystem.InputTextBindingAdaptersKt;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel;

public class PollDefaultItemBindingImpl extends PollDefaultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so sViewsWithIds stays null and mapBindings locates the root
        // and the input field without it.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.itemText
            //         is item.setItemText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputTextBindingAdaptersKt.getInputText(rdsPollItemDefaultFirst);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            PollListModel.DefaultItemModel item = mItem;



            // A null model means the field's text is not stored anywhere.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setItemText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty Flags
    private long mDirtyFlags = -1L;

    public PollDefaultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 for the root ConstraintLayout and index 1 for the input
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PollDefaultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Input2Text) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdsPollItemDefaultFirst.setTag(null);
        setRootTag(root);
        // Without this initial invalidation the listener would never be attached, since only bit
        // 0x2 triggers that step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x2 still covers the text write, because that write tests
                // the mask 0x3.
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
        // Returns false for any id other than 5, so the caller knows the variable was not taken.
        if (5 == variableId) {
            setItem((PollListModel.DefaultItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PollListModel.DefaultItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending 0x2, so the listener is still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and reset under the lock; bits set after this point start a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemItemText = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        PollListModel.DefaultItemModel item = mItem;
        // item.itemText
        java.lang.String itemItemText1 = null;



        itemJavaLangObjectNull = (item) != (null);
        // Example: the initial pass has dirtyFlags 0x2, and 0x2 & 0x3 is nonzero, so the text is
        // written (null if no item is set) and the listener is attached below.
        if ((dirtyFlags & 0x3L) != 0 && itemJavaLangObjectNull) {


            itemItemText1 = item.getItemText();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                itemItemText = itemItemText1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            InputTextBindingAdaptersKt.setInputText(this.rdsPollItemDefaultFirst, itemItemText);
        }
        // Skipped when only 0x1 is pending, leaving the listener attached on an earlier pass in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            InputTextBindingAdaptersKt.setInputTextListener(this.rdsPollItemDefaultFirst, inputTextListener);
        }
    }
}
