/*
 * Declares the data-binding type for the R.layout.fragment_job_posting_career_year_filter layout,
 * with a number picker, a title and a JobPostingFilterViewModel slot. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the static ViewDataBinding.bind with this
 * layout id and returns the concrete subclass they resolve. setViewModel is left abstract for that
 * subclass, and getViewModel reads back mViewModel. Unlike the view bindings, these methods do no
 * id lookups of their own.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

public abstract class JobPostingCareerYearFilterBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker pickerCareerYear;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected JobPostingFilterViewModel mViewModel;

  protected JobPostingCareerYearFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker pickerCareerYear, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerCareerYear = pickerCareerYear;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable JobPostingFilterViewModel viewModel);

  @Nullable
  public JobPostingFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JobPostingCareerYearFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the default component set for the process, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingCareerYearFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; inflateInternal inflates this layout and returns
    // the binding resolved for it.
    return ViewDataBinding.<JobPostingCareerYearFilterBinding>inflateInternal(inflater, R.layout.fragment_job_posting_career_year_filter, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingCareerYearFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingCareerYearFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the view is created detached.
    return ViewDataBinding.<JobPostingCareerYearFilterBinding>inflateInternal(inflater, R.layout.fragment_job_posting_career_year_filter, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static JobPostingCareerYearFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingCareerYearFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id from the given view;
    // the cast narrows the result to this type.
    return (JobPostingCareerYearFilterBinding)bind(component, view, R.layout.fragment_job_posting_career_year_filter);
  }
}
