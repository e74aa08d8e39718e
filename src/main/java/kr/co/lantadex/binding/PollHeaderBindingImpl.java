/*
 * Keeps the poll header views and a PollListModel.HeaderModel in step: executeBindings copies the
 * item's title and same-post flag into the views, and a text watcher copies title edits back into
 * the item. Pending work is held as a long of dirty bits, 0x1 for a new item and 0x2 for a full
 * rebind that also installs the watcher. setItem and invalidateAll set bits under the instance
 * lock and request a rebind, and executeBindings takes and clears them under the same lock.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel;

public class PollHeaderBindingImpl extends PollHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title text view is found by id, at slot 3; slots 0 to 2 hold the root, the title
    // input and the checkbox, which the constructor reads from the same array.
    sViewsWithIds.put(R.id.txt_same_post_title, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // Writes the edited text back to the item's poll title
  private InverseBindingListener inputPollTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputPollTitle);
            PollListModel.HeaderModel Item = mItem;
            if (Item != null) {
                Item.setPollTitle(textString);
            }
        }
    };
  private long mDirtyFlags = -1L;

  public PollHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PollHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[2]
        , (EditText) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.chkSamePost.setTag(null);
    this.inputPollTitle.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (5 == variableId) {
      setItem((PollListModel.HeaderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PollListModel.HeaderModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // The item bit is ored in so that a pending full rebind survives; a fresh binding given an
      // item holds 0x3 and runs every branch of executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PollListModel.HeaderModel Item = mItem;
    boolean ItemSamePostTitleChecked = false;
    String ItemPollTitle = null;

    // Mask 0x3 matches either bit; a null item leaves the title null and the box unchecked.
    if ((dirtyFlags & 0x3L) != 0) {
        if (Item != null) {
            ItemPollTitle = Item.getPollTitle();
            ItemSamePostTitleChecked = Item.getSamePostTitleChecked();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.chkSamePost, ItemSamePostTitleChecked);
        TextViewBindingAdapter.setText(this.inputPollTitle, ItemPollTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Runs only for bit 0x2, so a later setItem (flags 0x1) refreshes the text and the
        // checkbox without touching the watcher.
        TextViewBindingAdapter.setTextWatcher(this.inputPollTitle, (null), (null), (null), inputPollTitleListener);
    }
  }
}
