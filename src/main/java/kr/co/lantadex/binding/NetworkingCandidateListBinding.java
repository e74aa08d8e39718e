/*
 * Declares the typed view fields and two bindable variables for the candidate list screen, a view
 * model and a listener, along with the static factories that build the binding from its layout.
 * Every inflate and bind overload funnels into a ViewDataBinding helper with the same layout
 * resource. When the caller gives no binding component, the default one from DataBindingUtil is
 * used. The variable setters are abstract, so marking state dirty and scheduling a view refresh is
 * left to the concrete subclass, while the getters return the last stored value.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListFragment;
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListViewModel;

public abstract class NetworkingCandidateListBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final Group boxEmpty;

  @NonNull
  public final ConstraintLayout boxRequestAll;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtEmptyTitle;

  /**
   * Read back by getViewModel and during binding. It is null until a view model is set.
   */
  @Bindable
  protected NetworkingCandidateListViewModel mViewModel;

  /**
   * The listener that receives refresh and request-all events. While it is null those events are
   * dropped.
   */
  @Bindable
  protected NetworkingCandidateListFragment.CandidateListListener mCallback;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch. The
   * views arrive already resolved from the inflated layout.
   */
  protected NetworkingCandidateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, Group boxEmpty, ConstraintLayout boxRequestAll, ImageView imgEmpty,
      RecyclerView list, TextView txtCount, TextView txtEmptyMessage, TextView txtEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.boxEmpty = boxEmpty;
    this.boxRequestAll = boxRequestAll;
    this.imgEmpty = imgEmpty;
    this.list = list;
    this.txtCount = txtCount;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  public abstract void setViewModel(@Nullable NetworkingCandidateListViewModel viewModel);

  @Nullable
  public NetworkingCandidateListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable NetworkingCandidateListFragment.CandidateListListener callback);

  @Nullable
  public NetworkingCandidateListFragment.CandidateListListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static NetworkingCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one. The deprecated
    // overloads take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root and attachToRoot through lets the helper attach the inflated view to root while
    // still returning the binding object rather than the parent.
    return ViewDataBinding.<NetworkingCandidateListBinding>inflateInternal(inflater, R.layout.fragment_networking_candidate_list, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkingCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching, so the returned binding's
    // root is detached.
    return ViewDataBinding.<NetworkingCandidateListBinding>inflateInternal(inflater, R.layout.fragment_networking_candidate_list, null, false, component);
  }

  @NonNull
  public static NetworkingCandidateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkingCandidateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of this layout. The layout id tells the library which
    // binding to construct for it.
    return (NetworkingCandidateListBinding)bind(component, view, R.layout.fragment_networking_candidate_list);
  }
}
