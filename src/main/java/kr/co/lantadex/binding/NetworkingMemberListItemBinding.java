/*
 * Declares the data-binding contract for a layout whose content is a NetworkingMemberListItem
 * driven by one bindable Argument. Callers get a concrete instance through the static inflate and
 * bind methods. These go through ViewDataBinding with R.layout.view_networking_member_list_item
 * and the default component from DataBindingUtil unless a component is passed. setArgument is
 * abstract; the implementing class stores the value and schedules a rebind.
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

import com.dranotra.designsystem.component.networking.NetworkingMemberListItem;

import kr.co.lantadex.R;

public abstract class NetworkingMemberListItemBinding extends ViewDataBinding {
  @Bindable
  protected NetworkingMemberListItem.Argument mArgument;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected NetworkingMemberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setArgument(
      @Nullable NetworkingMemberListItem.Argument argument);

  @Nullable
  public NetworkingMemberListItem.Argument getArgument() {
    return mArgument;
  }

  @NonNull
  public static NetworkingMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward DataBindingUtil's default component to the deprecated
    // ones, so every path shares one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetworkingMemberListItemBinding>inflateInternal(inflater, R.layout.view_networking_member_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkingMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetworkingMemberListItemBinding>inflateInternal(inflater, R.layout.view_networking_member_list_item, null, false, component);
  }

  @NonNull
  public static NetworkingMemberListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkingMemberListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id; the cast assumes the view was
    // inflated from this layout.
    return (NetworkingMemberListItemBinding)bind(component, view, R.layout.view_networking_member_list_item);
  }
}
