/*
 * Declares the data-binding contract for the view_poll_add_item layout: a delete icon, an
 * Input2Text field, and a bindable AddItemModel held in mItem. Subclasses implement setItem to
 * store the model and schedule a rebind. The static inflate and bind overloads route through
 * ViewDataBinding helpers with the layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel.AddItemModel;

public abstract class PollAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPollItemDelete;

  @NonNull
  public final Input2Text rdsInputPollItem;

  /**
   * Written by the subclass's setItem and read by getItem; it is null until an item has been set.
   */
  @Bindable
  protected AddItemModel mItem;

  protected PollAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPollItemDelete, Input2Text rdsInputPollItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPollItemDelete = imgPollItemDelete;
    this.rdsInputPollItem = rdsInputPollItem;
  }

  public abstract void setItem(@Nullable AddItemModel item);

  @Nullable
  public AddItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static PollAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the data-binding machinery inflate view_poll_add_item and return
    // the binding class it maps to that layout.
    return ViewDataBinding.<PollAddItemBinding>inflateInternal(inflater, R.layout.view_poll_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static PollAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view detached for the caller to place.
    return ViewDataBinding.<PollAddItemBinding>inflateInternal(inflater, R.layout.view_poll_add_item, null, false, component);
  }

  public static PollAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view_poll_add_item layout, so the lookup
    // resolves to a PollAddItemBinding.
    return (PollAddItemBinding)bind(component, view, R.layout.view_poll_add_item);
  }
}
