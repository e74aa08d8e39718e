/*
 * Declares the data-binding base for the skill tag item layout. It holds the layout's one text
 * view and the bindable model, and leaves setModel to a concrete subclass that turns the model
 * into view state. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the view_job_posting_skill_item layout id. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillModel;

public abstract class JobPostingSkillItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTag;

  @Bindable
  protected JobPostingSkillModel mModel;

  protected JobPostingSkillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTag = txtTag;
  }

  public abstract void setModel(JobPostingSkillModel model);

  public JobPostingSkillModel getModel() {
    return mModel;
  }

  public static JobPostingSkillItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingSkillItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<JobPostingSkillItemBinding>inflateInternal(inflater, R.layout.view_job_posting_skill_item, root, attachToRoot, component);
  }

  public static JobPostingSkillItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingSkillItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with false means the view is inflated without a parent and is left unattached.
    return ViewDataBinding.<JobPostingSkillItemBinding>inflateInternal(inflater, R.layout.view_job_posting_skill_item, null, false, component);
  }

  public static JobPostingSkillItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingSkillItemBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from the view_job_posting_skill_item
    // layout.
    return (JobPostingSkillItemBinding)bind(component, view, R.layout.view_job_posting_skill_item);
  }
}
