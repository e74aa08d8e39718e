/*
 * Abstract data-binding base for the job posting filter item layout, holding the bound
 * JobPostingFilterModel. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with view_job_posting_filter_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel is left to the subclass, which must store the
 * model in mModel for getModel to return it.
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

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.model.JobPostingFilterModel;

public abstract class JobPostingFilterItemBinding extends ViewDataBinding {

  @Bindable
  protected JobPostingFilterModel mModel;

  protected JobPostingFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable JobPostingFilterModel model);

  public JobPostingFilterModel getModel() {
    return mModel;
  }

  @NonNull
  public static JobPostingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static JobPostingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JobPostingFilterItemBinding>inflateInternal(inflater, R.layout.view_job_posting_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static JobPostingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JobPostingFilterItemBinding>inflateInternal(inflater, R.layout.view_job_posting_filter_item, null, false, component);
  }

  public static JobPostingFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static JobPostingFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_job_posting_filter_item.
    return (JobPostingFilterItemBinding)bind(component, view, R.layout.view_job_posting_filter_item);
  }
}
