/*
 * Exposes the view_poll_tail layout as a binding with two list menu rows, an add-item text view
 * and a bindable tail item. Inflating, or binding an existing root, always ends in the library
 * with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass decides how setItem updates the
 * views and must keep mItem current for getItem.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel;

public abstract class PollTailBinding extends ViewDataBinding {
  @NonNull
  public final ListMenuItem rdsAllowMultipleSelection;

  @NonNull
  public final ListMenuItem rdsPollPeriod;

  @NonNull
  public final TextView txtAddItem;

  /**
   * Null until the first setItem; the subclass reads it both while rebinding and when a click
   * arrives.
   */
  @Bindable
  protected PollListModel.TailModel mItem;

  protected PollTailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListMenuItem rdsAllowMultipleSelection, ListMenuItem rdsPollPeriod, TextView txtAddItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rdsAllowMultipleSelection = rdsAllowMultipleSelection;
    this.rdsPollPeriod = rdsPollPeriod;
    this.txtAddItem = txtAddItem;
  }

  public abstract void setItem(@Nullable PollListModel.TailModel item);

  @Nullable
  public PollListModel.TailModel getItem() {
    return mItem;
  }

  @NonNull
  public static PollTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<PollTailBinding>inflateInternal(inflater, R.layout.view_poll_tail, root, attachToRoot, component);
  }

  @NonNull
  public static PollTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view with no parent; the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<PollTailBinding>inflateInternal(inflater, R.layout.view_poll_tail, null, false, component);
  }

  @NonNull
  public static PollTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollTailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a view_poll_tail layout; the cast narrows the library's
    // general result to this type.
    return (PollTailBinding)bind(component, view, R.layout.view_poll_tail);
  }
}
