/*
 * Abstract data-binding base for one child row of the job category filter, exposing a CheckBox and
 * a JobPostingJobCategoryFilterChildModel. The subclass constructor supplies the CheckBox, and the
 * model is left for the subclass's setModel to store in mModel. All inflate and bind overloads
 * resolve to ViewDataBinding with view_job_posting_job_category_filter_child. They use
 * DataBindingUtil's default component unless a component is passed.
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
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterChildModel;

public abstract class JobPostingJobCategoryFilterChildBinding extends ViewDataBinding {

  @Bindable
  protected JobPostingJobCategoryFilterChildModel mModel;

  /**
   * Final and set once in the constructor from the view the subclass mapped for the check box.
   */
  @NonNull
  public final CheckBox checkCategory;

  protected JobPostingJobCategoryFilterChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkCategory) {
    // Passes the local field count up so the base class can size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCategory = checkCategory;
  }

  public abstract void setModel(@Nullable JobPostingJobCategoryFilterChildModel model);

  public JobPostingJobCategoryFilterChildModel getModel() {
    return mModel;
  }

  @NonNull
  public static JobPostingJobCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JobPostingJobCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingJobCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the caller must add the root to a container.
    return ViewDataBinding.<JobPostingJobCategoryFilterChildBinding>inflateInternal(inflater, R.layout.view_job_posting_job_category_filter_child, null, false, component);
  }

  @NonNull
  @Deprecated
  public static JobPostingJobCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class registered for this layout id.
    return ViewDataBinding.<JobPostingJobCategoryFilterChildBinding>inflateInternal(inflater, R.layout.view_job_posting_job_category_filter_child, root, attachToRoot, component);
  }

  public static JobPostingJobCategoryFilterChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingJobCategoryFilterChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from view_job_posting_job_category_filter_child;
    // another layout's view yields a different binding type.
    return (JobPostingJobCategoryFilterChildBinding)bind(component, view, R.layout.view_job_posting_job_category_filter_child);
  }
}
