/*
 * Drives the poll tail views from a PollListModel.TailModel. It shows the add-item text only while
 * the item's flag is true, and forwards clicks on that text and on the poll period row to listener
 * functions the item holds. Dirty bits follow the header's scheme: 0x1 for a new item and 0x2 for
 * a full rebind that also attaches the click listeners. Because the listeners look up the item at
 * click time, replacing the item never requires re-attaching them.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.lantadex.R;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel;

public class PollTailBindingImpl extends PollTailBinding implements ClickListenerAdapter.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The multiple-selection row is found by id at slot 3 only to fill its field; nothing in this
    // class binds it.
    sViewsWithIds.put(R.id.rds_allow_multiple_selection, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  // Click source 2: poll period row
  @Nullable
  private final View.OnClickListener pollPeriodClickCallback;
  // Click source 1: add item button
  @Nullable
  private final View.OnClickListener addItemClickCallback;

  private long mDirtyFlags = -1L;

  public PollTailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PollTailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ListMenuItem) bindings[3]
        , (ListMenuItem) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rdsPollPeriod.setTag(null);
    this.txtAddItem.setTag(null);
    setRootTag(root);
    // Each adapter receives this binding as its callback, along with the source id that
    // _internalCallbackOnClick switches on.
    pollPeriodClickCallback = new ClickListenerAdapter(this, 2);
    addItemClickCallback = new ClickListenerAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, yet the visibility branch still runs because it tests the 0x3 mask.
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
      setItem((PollListModel.TailModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PollListModel.TailModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: a fresh binding given an item holds 0x2 | 0x1 = 0x3, so listeners and visibility
      // are both applied; a later setItem holds only 0x1 and refreshes visibility alone.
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
      mDirtyFlags = 0;
    }
    PollListModel.TailModel Item = mItem;
    boolean ItemAddPollButtonShown = false;

    if ((dirtyFlags & 0x3L) != 0) {
        if (Item != null) {
            // With a null item the flag stays false, so the add-item text becomes GONE rather than
            // INVISIBLE and takes no space.
            ItemAddPollButtonShown = Item.getAddPollButtonShown();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(ItemAddPollButtonShown) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Set only on a full rebind; the listeners never change, so binding a new item does not
        // set them again.
        this.rdsPollPeriod.setOnClickListener(pollPeriodClickCallback);
        this.txtAddItem.setOnClickListener(addItemClickCallback);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.txtAddItem.setVisibility(((ItemAddPollButtonShown) ? (View.VISIBLE) : (View.GONE)));
    }
  }

  /**
   * mItem is read when the click happens, so whichever item is current at that moment is used; a
   * null item, a null listener or an unknown source id makes the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    switch(sourceId) {
      case 2: {
        PollListModel.TailModel Item = mItem;
        if (Item != null) {
            Function0<Unit> ItemPollPeriodClickListener = Item.getPollPeriodClickListener();
            if (ItemPollPeriodClickListener != null) {
                ItemPollPeriodClickListener.invoke();
            }
        }
        break;
      }
      case 1: {
        PollListModel.TailModel Item = mItem;
        if (Item != null) {
            Function0<Unit> ItemAddPollButtonClickListener = Item.getAddPollButtonClickListener();
            if (ItemAddPollButtonClickListener != null) {
                ItemAddPollButtonClickListener.invoke();
            }
        }
        break;
      }
    }
  }
}
