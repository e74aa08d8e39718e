/*
 * Gives typed access to the recommendation list layout, which has no bindable variables and only
 * exposes its RecyclerView. The static inflate and bind overloads all resolve to
 * view_job_posting_search_recommend_list through the data binding library's inflateInternal or
 * bind. Nothing in the binding fills the list.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;

public abstract class RecommendListBinding extends ViewDataBinding {
  /**
   * RecyclerView found by id; the binding sets no adapter or data on it.
   */
  @NonNull
  public final RecyclerView list;

  protected RecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendListBinding>inflateInternal(inflater, R.layout.view_job_posting_search_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<RecommendListBinding>inflateInternal(inflater, R.layout.view_job_posting_search_recommend_list, null, false, component);
  }

  @NonNull
  public static RecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_job_posting_search_recommend_list layout and casts the result to
    // this type.
    return (RecommendListBinding)bind(component, view, R.layout.view_job_posting_search_recommend_list);
  }
}
