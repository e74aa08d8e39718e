/*
 * Abstract binding for the skill filter layout. It holds an empty-state box with two text views, a
 * RecyclerView for the list, and the bindable view model. The inflate and bind overloads all
 * resolve to fragment_job_posting_skill_filter, and those without a component use
 * DataBindingUtil's default one. A concrete subclass supplies setViewModel and fills these fields
 * through the constructor.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel;

public abstract class JobPostingFilterSkillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boxEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtEmptyBody;

  @NonNull
  public final TextView txtEmptyTitle;

  @Bindable
  protected JobPostingFilterViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable-slot array in ViewDataBinding before the subclass
   * registers anything.
   */
  protected JobPostingFilterSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout boxEmpty, RecyclerView list, TextView txtEmptyBody, TextView txtEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxEmpty = boxEmpty;
    this.list = list;
    this.txtEmptyBody = txtEmptyBody;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  /**
   * Implementations store the model and request a rebind, so visibility updates on the next frame.
   */
  public abstract void setViewModel(@Nullable JobPostingFilterViewModel viewModel);

  @Nullable
  public JobPostingFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JobPostingFilterSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, attaching to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingFilterSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the matching binding instance, cast
    // to this type.
    return ViewDataBinding.<JobPostingFilterSkillBinding>inflateInternal(inflater, R.layout.fragment_job_posting_skill_filter, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingFilterSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so root layout parameters from the layout are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingFilterSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JobPostingFilterSkillBinding>inflateInternal(inflater, R.layout.fragment_job_posting_skill_filter, null, false, component);
  }

  public static JobPostingFilterSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingFilterSkillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view of this layout instead of inflating it.
    return (JobPostingFilterSkillBinding)bind(component, view, R.layout.fragment_job_posting_skill_filter);
  }
}
