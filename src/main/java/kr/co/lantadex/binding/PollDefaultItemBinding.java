/*
 * Declares the data-binding contract for the view_poll_default_item layout, which has a single
 * Input2Text field bound to a DefaultItemModel stored in mItem. setItem is left to the subclass,
 * which stores the model and schedules a rebind. The inflate and bind overloads pass the layout id
 * to ViewDataBinding helpers. Those without a component argument use DataBindingUtil's default
 * component.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel.DefaultItemModel;

public abstract class PollDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final Input2Text rdsPollItemDefaultFirst;

  /**
   * Null until setItem is called; read by getItem and by the subclass during binding and when
   * handling text changes.
   */
  @Bindable
  protected DefaultItemModel mItem;

  protected PollDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Input2Text rdsPollItemDefaultFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rdsPollItemDefaultFirst = rdsPollItemDefaultFirst;
  }

  public abstract void setItem(@Nullable DefaultItemModel item);

  @Nullable
  public DefaultItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static PollDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding machinery which layout to inflate and which binding
    // class to return for it.
    return ViewDataBinding.<PollDefaultItemBinding>inflateInternal(inflater, R.layout.view_poll_default_item, root, attachToRoot, component);
  }

  @NonNull
  public static PollDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view detached for the caller to add.
    return ViewDataBinding.<PollDefaultItemBinding>inflateInternal(inflater, R.layout.view_poll_default_item, null, false, component);
  }

  public static PollDefaultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollDefaultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view_poll_default_item layout.
    return (PollDefaultItemBinding)bind(component, view, R.layout.view_poll_default_item);
  }
}
