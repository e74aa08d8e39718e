/*
 * Gives typed access to the skill item layout: it holds a bindable SkillModel and offers static
 * factories that inflate that layout or wrap an existing view from it. Every inflate and bind
 * overload ends in the data binding library's inflateInternal or bind with
 * view_job_posting_search_skill_item. The concrete subclass implements setModel and the view
 * updates.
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
import kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel.SkillModel;

public abstract class SkillItemBinding extends ViewDataBinding {
  /**
   * Last model passed to setModel, null until set; read on each binding pass and each tap.
   */
  @Bindable
  protected SkillModel mModel;

  protected SkillItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable SkillModel model);

  @Nullable
  public SkillModel getModel() {
    return mModel;
  }

  @NonNull
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkillItemBinding>inflateInternal(inflater, R.layout.view_job_posting_search_skill_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<SkillItemBinding>inflateInternal(inflater, R.layout.view_job_posting_search_skill_item, null, false, component);
  }

  @NonNull
  public static SkillItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkillItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_job_posting_search_skill_item layout and casts the result to this
    // type.
    return (SkillItemBinding)bind(component, view, R.layout.view_job_posting_search_skill_item);
  }
}
