/*
 * Declares the typed view fields and the view-model slot for the activity_job_posting_search data
 * binding layout. setViewModel and the binding logic are left to a subclass. Every inflate and
 * bind entry point funnels into ViewDataBinding, using either the default binding component or one
 * passed in. The deprecated overloads are the ones that take an explicit component.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel;

public abstract class JobPostingSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout boxSearch;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CheckBox checkIncludeHeadhunter;

  @NonNull
  public final CheckBox checkSimpleApply;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView listFilter;

  @NonNull
  public final RecyclerView listJobPosting;

  @NonNull
  public final RecyclerView listSearch;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, which is null until one
   * is set.
   */
  @Bindable
  protected JobPostingSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it will track for this
   * layout; the subclass passes its own count.
   */
  protected JobPostingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, AppBarLayout appBarLayout, ConstraintLayout boxSearch, ImageView btnClear,
      CheckBox checkIncludeHeadhunter, CheckBox checkSimpleApply, EditText inputSearch,
      RecyclerView listFilter, RecyclerView listJobPosting, RecyclerView listSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.boxSearch = boxSearch;
    this.btnClear = btnClear;
    this.checkIncludeHeadhunter = checkIncludeHeadhunter;
    this.checkSimpleApply = checkSimpleApply;
    this.inputSearch = inputSearch;
    this.listFilter = listFilter;
    this.listJobPosting = listJobPosting;
    this.listSearch = listSearch;
  }

  /**
   * Implemented by the subclass so that assigning the view model also marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable JobPostingSearchViewModel viewModel);

  @Nullable
  public JobPostingSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JobPostingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil; the component-taking overload
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<JobPostingSearchBinding>inflateInternal(inflater, R.layout.activity_job_posting_search, root, attachToRoot, component);
  }

  @NonNull
  public static JobPostingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobPostingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JobPostingSearchBinding>inflateInternal(inflater, R.layout.activity_job_posting_search, null, false, component);
  }

  public static JobPostingSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobPostingSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind picks a ViewDataBinding by layout id; the cast relies on that being this
    // layout's binding type.
    return (JobPostingSearchBinding)bind(component, view, R.layout.activity_job_posting_search);
  }
}
