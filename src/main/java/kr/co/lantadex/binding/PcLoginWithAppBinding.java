/*
 * Declares the data-binding base for the PC login layout. It holds typed references to the app
 * bar, the login button, two verification-code inputs and the title, plus a bindable view-model
 * slot. Callers get an instance through inflate or bind. Each overload without a binding component
 * forwards to its twin with DataBindingUtil's default component, and those call the
 * ViewDataBinding helpers with R.layout.activity_pc_login_with_app. A subclass supplies
 * setViewModel and does the actual view updates.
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

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.pc.PcLoginWithAppViewModel;

public abstract class PcLoginWithAppBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Input2Text rdsVerificationCodeFirst;

  @NonNull
  public final Input2Text rdsVerificationCodeLast;

  @NonNull
  public final TextView txtTitle;

  /**
   * getViewModel returns this field as it stands; the subclass's setViewModel assigns it and then
   * schedules a rebind, so assigning it directly would leave the views stale.
   */
  @Bindable
  protected PcLoginWithAppViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the subclass;
   * the five views are stored as given.
   */
  protected PcLoginWithAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, Button btnLogin, Input2Text rdsVerificationCodeFirst,
      Input2Text rdsVerificationCodeLast, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnLogin = btnLogin;
    this.rdsVerificationCodeFirst = rdsVerificationCodeFirst;
    this.rdsVerificationCodeLast = rdsVerificationCodeLast;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the value in viewModel and trigger a rebind so the layout's
   * expressions re-read it; null is allowed.
   */
  public abstract void setViewModel(@Nullable PcLoginWithAppViewModel viewModel);

  @Nullable
  public PcLoginWithAppViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PcLoginWithAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed through, so with true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PcLoginWithAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PcLoginWithAppBinding>inflateInternal(inflater, R.layout.activity_pc_login_with_app, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PcLoginWithAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PcLoginWithAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<PcLoginWithAppBinding>inflateInternal(inflater, R.layout.activity_pc_login_with_app, null, false, bindingComponent);
  }

  @NonNull
  public static PcLoginWithAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PcLoginWithAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks which binding the library builds for view; the cast assumes the view
    // came from activity_pc_login_with_app.
    return (PcLoginWithAppBinding)bind(bindingComponent, view, R.layout.activity_pc_login_with_app);
  }
}
