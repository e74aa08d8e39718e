/*
 * Abstract binding for the company-size filter layout. It holds five checkbox views and the
 * bindable view model. Each inflate and bind overload resolves to the
 * fragment_job_posting_company_size_filter layout, and the overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel and fills the
 * checkbox fields through this constructor.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

public abstract class JobPostingFilterCompanySizeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox radioCompanyForeign;

  @NonNull
  public final CheckBox radioCompanyLarge;

  @NonNull
  public final CheckBox radioCompanyMiddleStanding;

  @NonNull
  public final CheckBox radioCompanySmallMedium;

  @NonNull
  public final CheckBox radioCompanyStartUp;

  @Bindable
  protected JobPostingFilterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. It is passed
   * straight to ViewDataBinding so that the slot array is sized before any registration happens.
   */
  protected JobPostingFilterCompanySizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox radioCompanyForeign, CheckBox radioCompanyLarge,
      CheckBox radioCompanyMiddleStanding, CheckBox radioCompanySmallMedium,
      CheckBox radioCompanyStartUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioCompanyForeign = radioCompanyForeign;
    this.radioCompanyLarge = radioCompanyLarge;
    this.radioCompanyMiddleStanding = radioCompanyMiddleStanding;
    this.radioCompanySmallMedium = radioCompanySmallMedium;
    this.radioCompanyStartUp = radioCompanyStartUp;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so a change shows on the
   * next frame rather than at once.
   */
  public abstract void setViewModel(@Nullable JobPostingFilterViewModel viewModel);

  @Nullable
  public JobPostingFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JobPostingFilterCompanySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the layout is inflated
    // into root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingFilterCompanySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding instance created for
    // it, cast to this type.
    return ViewDataBinding.<JobPostingFilterCompanySizeBinding>inflateInternal(inflater, R.layout.fragment_job_posting_company_size_filter, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingFilterCompanySizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters declared on the layout's
    // root are not applied until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingFilterCompanySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JobPostingFilterCompanySizeBinding>inflateInternal(inflater, R.layout.fragment_job_posting_company_size_filter, null, false, component);
  }

  public static JobPostingFilterCompanySizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingFilterCompanySizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (JobPostingFilterCompanySizeBinding)bind(component, view, R.layout.fragment_job_posting_company_size_filter);
  }
}
