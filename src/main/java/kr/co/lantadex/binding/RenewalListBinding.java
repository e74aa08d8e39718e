/*
 * Declares the data-binding base for the renewal list layout. It holds typed references to the app
 * bar, a border view, the RecyclerView and a count TextView, plus the bindable
 * RenewalListViewModel. Each inflate and bind overload without a binding component forwards to one
 * that takes DataBindingUtil's default component, and those build the binding from
 * R.layout.activity_renewal_list. A subclass supplies setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel;

public abstract class RenewalListBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtCount;

  /**
   * Read through getViewModel and written by the subclass's setViewModel, which also schedules the
   * rebind.
   */
  @Bindable
  protected RenewalListViewModel viewModel;

  /**
   * _localFieldCount reserves the subclass's observable slots in ViewDataBinding; the four views
   * are stored as given.
   */
  protected RenewalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, View border, RecyclerView list, TextView txtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.border = border;
    this.list = list;
    this.txtCount = txtCount;
  }

  public abstract void setViewModel(@Nullable RenewalListViewModel viewModel);

  @Nullable
  public RenewalListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RenewalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static RenewalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RenewalListBinding>inflateInternal(inflater, R.layout.activity_renewal_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RenewalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static RenewalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the root receives no layout params from a container.
    return ViewDataBinding.<RenewalListBinding>inflateInternal(inflater, R.layout.activity_renewal_list, null, false, bindingComponent);
  }

  @NonNull
  public static RenewalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RenewalListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the binding the library creates; the cast assumes the view came from
    // activity_renewal_list.
    return (RenewalListBinding)bind(bindingComponent, view, R.layout.activity_renewal_list);
  }
}
