/*
 * Gives typed access to the keyword chip layout: it exposes the close icon and the keyword text as
 * public views and holds a bindable KeywordModel. The static inflate and bind overloads all
 * resolve to view_job_posting_search_keyword_item through the data binding library's
 * inflateInternal or bind. Setting the model and updating the views are left to the concrete
 * subclass.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.KeywordModel;

public abstract class KeywordItemBinding extends ViewDataBinding {
  /**
   * Close icon; the subclass hides it when the model has no onDelete handler and sends its taps to
   * onDelete.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Shows the model's keyword, and its taps go to the model's onClick.
   */
  @NonNull
  public final TextView txtKeyword;

  /**
   * Last model passed to setModel, null until one is set; read on every binding pass and on every
   * tap.
   */
  @Bindable
  protected KeywordModel mModel;

  protected KeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, TextView txtKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.txtKeyword = txtKeyword;
  }

  public abstract void setModel(@Nullable KeywordModel model);

  @Nullable
  public KeywordModel getModel() {
    return mModel;
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeywordItemBinding>inflateInternal(inflater, R.layout.view_job_posting_search_keyword_item, root, attachToRoot, component);
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<KeywordItemBinding>inflateInternal(inflater, R.layout.view_job_posting_search_keyword_item, null, false, component);
  }

  @NonNull
  public static KeywordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_job_posting_search_keyword_item layout and casts the result to
    // this type.
    return (KeywordItemBinding)bind(component, view, R.layout.view_job_posting_search_keyword_item);
  }
}
