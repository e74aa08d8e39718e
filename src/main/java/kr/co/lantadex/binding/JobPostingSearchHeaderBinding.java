/*
 * Declares the data binding for a header row in job posting search: the title TextView and a
 * bindable JobPostingListItem.HeaderModel. The static inflate and bind overloads all map to the
 * layout view_job_posting_search_header through ViewDataBinding. The component-less forms use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setModel and the binding of the
 * title and the delete-all button.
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
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem;

/**
 * Abstract so that the generated implementation can supply setModel and the view updates.
 */
public abstract class JobPostingSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  /**
   * Set by the implementation's setModel. The implementation also reads it at click time to find
   * the delete-all action.
   */
  @Bindable
  protected JobPostingListItem.HeaderModel mModel;

  protected JobPostingSearchHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and request a rebind. null is accepted.
   */
  public abstract void setModel(@Nullable JobPostingListItem.HeaderModel model);

  @Nullable
  public JobPostingListItem.HeaderModel getModel() {
    return mModel;
  }

  @NonNull
  public static JobPostingSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and returns its binding, attaching the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<JobPostingSearchHeaderBinding>inflateInternal(inflater, R.layout.view_job_posting_search_header, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<JobPostingSearchHeaderBinding>inflateInternal(inflater, R.layout.view_job_posting_search_header, null, false, component);
  }

  @NonNull
  public static JobPostingSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from view_job_posting_search_header.
    return (JobPostingSearchHeaderBinding)bind(component, view, R.layout.view_job_posting_search_header);
  }
}
