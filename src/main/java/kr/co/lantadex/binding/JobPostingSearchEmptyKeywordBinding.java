/*
 * Declares the data binding for the empty-keyword view of job posting search. The layout has no
 * variables and no public child views. Each inflate and bind overload resolves to ViewDataBinding
 * with the layout view_job_posting_search_empty_keyword. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;

/**
 * Exposes nothing beyond the ViewDataBinding API, because the layout declares no ids or variables.
 */
public abstract class JobPostingSearchEmptyKeywordBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged. The implementation passes 0.
   */
  protected JobPostingSearchEmptyKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static JobPostingSearchEmptyKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchEmptyKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding. The view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<JobPostingSearchEmptyKeywordBinding>inflateInternal(inflater, R.layout.view_job_posting_search_empty_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingSearchEmptyKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchEmptyKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() itself.
    return ViewDataBinding.<JobPostingSearchEmptyKeywordBinding>inflateInternal(inflater, R.layout.view_job_posting_search_empty_keyword, null, false, component);
  }

  @NonNull
  public static JobPostingSearchEmptyKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchEmptyKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view was inflated from this layout.
    return (JobPostingSearchEmptyKeywordBinding)bind(component, view, R.layout.view_job_posting_search_empty_keyword);
  }
}
