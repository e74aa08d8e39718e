/*
 * Implements two-way binding between an AddItemModel's itemText and the Input2Text field. setItem
 * stores the model, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears the flags under the lock and pushes itemText into the field when either bit is set.
 * Bit 0x2, set by invalidateAll, also installs inputTextListener, which copies the field's text
 * back into the current model whenever the field reports a change. mDirtyFlags is the state shared
 * between setters and the rebind pass, guarded by synchronizing on this.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.designsystem.InputTextBindingAdaptersKt;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel;

public class PollAddItemBindingImpl extends PollAddItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the delete icon is located by id and lands in slot 2 of the bindings array; slots 0
        // and 1 hold the root and the input field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_poll_item_delete, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.itemText
            //         is item.setItemText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputTextBindingAdaptersKt.getInputText(rdsInputPollItem);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            PollListModel.AddItemModel item = mItem;



            // With no item bound, the typed text is dropped, so edits made before setItem are not
            // kept anywhere.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setItemText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty Flags
    private long mDirtyFlags = -1L;

    public PollAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-slot array, using sViewsWithIds for the
        // views it finds by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PollAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Input2Text) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdsInputPollItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings both writes the text and installs
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. A pending 0x1 is still honoured, because
                // the text write tests the mask 0x3, which includes 0x2.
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
        // 5 is the id this class treats as item. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (5 == variableId) {
            setItem((PollListModel.AddItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PollListModel.AddItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setItem right after construction does not skip
            // installing the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setItem arriving during this pass sets
            // fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemText = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        PollListModel.AddItemModel item = mItem;
        // item.itemText
        java.lang.String itemItemText1 = null;



        itemJavaLangObjectNull = (item) != (null);
        // Example: after setItem alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so itemText is
        // read. With a null item, the field is set to null text.
        if ((dirtyFlags & 0x3L) != 0 && itemJavaLangObjectNull) {


            itemItemText1 = item.getItemText();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                itemItemText = itemItemText1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            InputTextBindingAdaptersKt.setInputText(this.rdsInputPollItem, itemItemText);
        }
        // Only a full invalidation (0x2) attaches the listener. setItem alone (0x1) leaves the
        // existing listener in place, and that listener reads mItem at call time anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            InputTextBindingAdaptersKt.setInputTextListener(this.rdsInputPollItem, inputTextListener);
        }
    }
}
