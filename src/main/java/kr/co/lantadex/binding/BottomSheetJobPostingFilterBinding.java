/*
 * Base data-binding class for the job posting filter bottom sheet, exposing seven views as fields
 * and holding a JobPostingFilterViewModel. BottomSheetJobPostingFilterBindingImpl extends it and
 * supplies setViewModel and the code that pushes model values into the views. Every inflate and
 * bind overload ends in ViewDataBinding, keyed by the bottom_sheet_job_posting_filter layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

public abstract class BottomSheetJobPostingFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boxReset;

  @NonNull
  public final Button btnApplied;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SubTabBarScroll rdsSubTabBar;

  @NonNull
  public final TextView txtRefresh;

  /**
   * Current model, null until setViewModel runs. The subclass writes it and getViewModel reads it.
   */
  @Bindable
  protected JobPostingFilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 3. The view arguments arrive in the order declared here.
   */
  protected BottomSheetJobPostingFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout boxReset, Button btnApplied, View divider,
      ImageView imgClose, ViewPager2 pager, SubTabBarScroll rdsSubTabBar, TextView txtRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxReset = boxReset;
    this.btnApplied = btnApplied;
    this.divider = divider;
    this.imgClose = imgClose;
    this.pager = pager;
    this.rdsSubTabBar = rdsSubTabBar;
    this.txtRefresh = txtRefresh;
  }

  /**
   * In the subclass this stores the model, marks it dirty and requests a rebind, so views update
   * on the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable JobPostingFilterViewModel viewModel);

  @Nullable
  public JobPostingFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetJobPostingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetJobPostingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding object the data binding
    // library maps to that layout, cast to this type.
    return ViewDataBinding.<BottomSheetJobPostingFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_job_posting_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetJobPostingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetJobPostingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<BottomSheetJobPostingFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_job_posting_filter, null, false, component);
  }

  public static BottomSheetJobPostingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetJobPostingFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding class mapped to bottom_sheet_job_posting_filter for this view. The
    // cast holds only if the view was inflated from that layout.
    return (BottomSheetJobPostingFilterBinding)bind(component, view, R.layout.bottom_sheet_job_posting_filter);
  }
}
