/*
 * Declares the data-binding class for the poll-period bottom sheet layout. It holds seven
 * ListMenuItem references, rdsPeriodDay1 to rdsPeriodDay7, plus a bindable CreatePollViewModel.
 * Static inflate and bind factories resolve to R.layout.view_select_poll_period_bottom_sheet
 * through ViewDataBinding. A concrete subclass supplies setViewModel and the binding logic. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent().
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

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.CreatePollViewModel;

public abstract class PollPeriodBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ListMenuItem rdsPeriodDay1;

  @NonNull
  public final ListMenuItem rdsPeriodDay2;

  @NonNull
  public final ListMenuItem rdsPeriodDay3;

  @NonNull
  public final ListMenuItem rdsPeriodDay4;

  @NonNull
  public final ListMenuItem rdsPeriodDay5;

  @NonNull
  public final ListMenuItem rdsPeriodDay6;

  @NonNull
  public final ListMenuItem rdsPeriodDay7;

  /**
   * Only setViewModel writes this field. getViewModel and the click handlers read it, so it may be
   * null until a view model is set.
   */
  @Bindable
  protected CreatePollViewModel mViewModel;

  /**
   * The seven items arrive in day order and are stored unchanged. The subclass decides which
   * mapped view fills each slot.
   */
  protected PollPeriodBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ListMenuItem rdsPeriodDay1, ListMenuItem rdsPeriodDay2,
                                         ListMenuItem rdsPeriodDay3, ListMenuItem rdsPeriodDay4,
                                         ListMenuItem rdsPeriodDay5, ListMenuItem rdsPeriodDay6,
                                         ListMenuItem rdsPeriodDay7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rdsPeriodDay1 = rdsPeriodDay1;
    this.rdsPeriodDay2 = rdsPeriodDay2;
    this.rdsPeriodDay3 = rdsPeriodDay3;
    this.rdsPeriodDay4 = rdsPeriodDay4;
    this.rdsPeriodDay5 = rdsPeriodDay5;
    this.rdsPeriodDay6 = rdsPeriodDay6;
    this.rdsPeriodDay7 = rdsPeriodDay7;
  }

  /**
   * The implementation stores the view model, marks it dirty, raises a property change and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreatePollViewModel viewModel);

  @Nullable
  public CreatePollViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static PollPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses the one fixed layout, whatever component is passed.
    return ViewDataBinding.<PollPeriodBottomSheetBinding>inflateInternal(inflater, R.layout.view_select_poll_period_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PollPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so it gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<PollPeriodBottomSheetBinding>inflateInternal(inflater, R.layout.view_select_poll_period_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static PollPeriodBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollPeriodBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the cast relies on the
    // view coming from this layout.
    return (PollPeriodBottomSheetBinding)bind(component, view, R.layout.view_select_poll_period_bottom_sheet);
  }
}
