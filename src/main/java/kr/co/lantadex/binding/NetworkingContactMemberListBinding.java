/*
 * Declares typed references to the contact member list layout: separate list and empty-state
 * groups, an updated-at area with a refresh control, a progress bar and the list itself. It also
 * declares two bindable variables, a view model and a set of member list actions. Every inflate
 * and bind overload ends in a ViewDataBinding helper with the same layout resource, substituting
 * DataBindingUtil's default component when the caller gives none. The variable setters are
 * abstract, so marking values dirty and refreshing views is done in a subclass, while the getters
 * return the last stored value.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment;
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListViewModel;

public abstract class NetworkingContactMemberListBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final View borderCount;

  @NonNull
  public final View borderUpdatedAt;

  @NonNull
  public final Group boxEmpty;

  @NonNull
  public final Group boxList;

  @NonNull
  public final ConstraintLayout boxUpdatedAt;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button rdsEmptySearch;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final TextView txtUpdatedAtTitle;

  /**
   * Both variables stay null until set, so getViewModel and getCallback may return null.
   */
  @Bindable
  protected NetworkingContactMemberListViewModel mViewModel;

  /**
   * Held here so that a subclass can read the actions when the user interacts with the list
   * screen.
   */
  @Bindable
  protected NetworkingContactMemberListFragment.MemberListActions mCallback;

  /**
   * _localFieldCount is the number of observable fields the subclass will track. The base
   * constructor needs it before any of them is registered.
   */
  protected NetworkingContactMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderCount, View borderUpdatedAt, Group boxEmpty, Group boxList,
      ConstraintLayout boxUpdatedAt, TextView btnRefresh, ImageView imgEmpty, RecyclerView list,
      ProgressBar progressBar, Button rdsEmptySearch, TextView txtCount, TextView txtEmptyMessage,
      TextView txtEmptyTitle, TextView txtUpdatedAtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderCount = borderCount;
    this.borderUpdatedAt = borderUpdatedAt;
    this.boxEmpty = boxEmpty;
    this.boxList = boxList;
    this.boxUpdatedAt = boxUpdatedAt;
    this.btnRefresh = btnRefresh;
    this.imgEmpty = imgEmpty;
    this.list = list;
    this.progressBar = progressBar;
    this.rdsEmptySearch = rdsEmptySearch;
    this.txtCount = txtCount;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtUpdatedAtTitle = txtUpdatedAtTitle;
  }

  public abstract void setViewModel(@Nullable NetworkingContactMemberListViewModel viewModel);

  @Nullable
  public NetworkingContactMemberListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable NetworkingContactMemberListFragment.MemberListActions callback);

  @Nullable
  public NetworkingContactMemberListFragment.MemberListActions getCallback() {
    return mCallback;
  }

  @NonNull
  public static NetworkingContactMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. The deprecated overloads below accept a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingContactMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_networking_contact_member_list and builds the
    // binding for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<NetworkingContactMemberListBinding>inflateInternal(inflater, R.layout.fragment_networking_contact_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkingContactMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingContactMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent, so the returned binding's root is detached.
    return ViewDataBinding.<NetworkingContactMemberListBinding>inflateInternal(inflater, R.layout.fragment_networking_contact_member_list, null, false, component);
  }

  @NonNull
  public static NetworkingContactMemberListBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingContactMemberListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of this layout. The layout id lets the library choose
    // which binding to create.
    return (NetworkingContactMemberListBinding)bind(component, view, R.layout.fragment_networking_contact_member_list);
  }
}
