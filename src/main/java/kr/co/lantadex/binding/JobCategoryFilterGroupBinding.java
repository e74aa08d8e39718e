/*
 * Declares the data-bound view holder for a job-category filter group row: the title TextView and
 * a bindable model of type JobPostingJobCategoryFilterGroupModel. The static inflate and bind
 * overloads all load or attach the same layout, view_job_posting_job_category_filter_group,
 * through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setModel and the binding
 * logic.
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

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterGroupModel;

/**
 * Abstract so that the concrete binding can implement setModel and the view updates. Code that
 * uses this type sees only txtTitle and the model accessors.
 */
public abstract class JobCategoryFilterGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected JobPostingJobCategoryFilterGroupModel mModel;

  protected JobCategoryFilterGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is allowed and makes the
   * row show default values.
   */
  public abstract void setModel(@Nullable JobPostingJobCategoryFilterGroupModel model);

  @Nullable
  public JobPostingJobCategoryFilterGroupModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component, then delegates to the four-argument overload.
   */
  @NonNull
  public static JobCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the group layout and returns the binding created for it, attaching
    // the view to root when attachToRoot is true.
    return ViewDataBinding.<JobCategoryFilterGroupBinding>inflateInternal(inflater, R.layout.view_job_posting_job_category_filter_group, root, attachToRoot, component);
  }

  @NonNull
  public static JobCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<JobCategoryFilterGroupBinding>inflateInternal(inflater, R.layout.view_job_posting_job_category_filter_group, null, false, component);
  }

  @NonNull
  public static JobCategoryFilterGroupBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobCategoryFilterGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create. The cast holds as long as
    // the view was inflated from view_job_posting_job_category_filter_group.
    return (JobCategoryFilterGroupBinding)bind(component, view, R.layout.view_job_posting_job_category_filter_group);
  }
}
