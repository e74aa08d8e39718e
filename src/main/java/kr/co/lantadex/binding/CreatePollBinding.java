/*
 * Declares the abstract data-binding type for R.layout.activity_create_poll. It exposes the app
 * bar and poll item list as fields and holds a CreatePollViewModel variable, which
 * CreatePollBindingImpl assigns in its setViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.CreatePollViewModel;

public abstract class CreatePollBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final RecyclerView listPollItem;

  /**
   * Protected so the subclass's setViewModel can assign it; getViewModel returns it and is null
   * until a view model is set.
   */
  @Bindable
  protected CreatePollViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount.
   */
  protected CreatePollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, RecyclerView listPollItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.listPollItem = listPollItem;
  }

  public abstract void setViewModel(@Nullable CreatePollViewModel viewModel);

  @Nullable
  public CreatePollViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it fills in the default component and reuses the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatePollBinding>inflateInternal(inflater, R.layout.activity_create_poll, root, attachToRoot, component);
  }

  @NonNull
  public static CreatePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<CreatePollBinding>inflateInternal(inflater, R.layout.activity_create_poll, null, false, component);
  }

  @NonNull
  public static CreatePollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatePollBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order differs from this method: the base bind takes the component first, then the
    // view, then the layout id, and its result is cast to this type.
    return (CreatePollBinding)bind(component, view, R.layout.activity_create_poll);
  }
}
