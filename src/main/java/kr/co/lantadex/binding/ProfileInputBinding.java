/*
 * Gives typed access to the profile input layout: it exposes the profile image, the message text
 * and the profile input text as public views, and holds a bindable ProfileInputModel. The static
 * inflate and bind overloads all resolve to view_job_posting_search_profile_input through the data
 * binding library's inflateInternal or bind. The concrete subclass implements setModel and the
 * click handling.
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
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.ProfileInputModel;

public abstract class ProfileInputBinding extends ViewDataBinding {
  /**
   * Profile image; the subclass finds it by id and sets nothing on it.
   */
  @NonNull
  public final AppCompatImageView imgProfile;

  /**
   * Message text, found by id; no model value is bound to it.
   */
  @NonNull
  public final TextView txtMessage;

  /**
   * Input text whose taps the subclass forwards to the model's onClick.
   */
  @NonNull
  public final TextView txtProfileInput;

  /**
   * Last model passed to setModel; only the click handler reads it.
   */
  @Bindable
  protected ProfileInputModel mModel;

  protected ProfileInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgProfile, TextView txtMessage, TextView txtProfileInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.txtMessage = txtMessage;
    this.txtProfileInput = txtProfileInput;
  }

  public abstract void setModel(@Nullable ProfileInputModel model);

  @Nullable
  public ProfileInputModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProfileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileInputBinding>inflateInternal(inflater, R.layout.view_job_posting_search_profile_input, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ProfileInputBinding>inflateInternal(inflater, R.layout.view_job_posting_search_profile_input, null, false, component);
  }

  @NonNull
  public static ProfileInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_job_posting_search_profile_input layout and casts the result to
    // this type.
    return (ProfileInputBinding)bind(component, view, R.layout.view_job_posting_search_profile_input);
  }
}
