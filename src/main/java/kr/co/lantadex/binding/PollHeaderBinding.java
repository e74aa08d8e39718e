/*
 * Holds typed references to three views of the view_poll_header layout and to the bindable header
 * item. It creates itself either by inflating that layout or by attaching to a root that is
 * already inflated. Each plain factory supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes an explicit component, so both paths end in the
 * same library call. Storing the item is left to the subclass's setItem, which must write mItem
 * for getItem to see it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.poll.adapter.PollListModel;

public abstract class PollHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chkSamePost;

  @NonNull
  public final EditText inputPollTitle;

  @NonNull
  public final AppCompatTextView txtSamePostTitle;

  /**
   * Null until setItem runs; read by getItem and by the subclass when it rebinds.
   */
  @Bindable
  protected PollListModel.HeaderModel mItem;

  /**
   * The subclass passes in the views it located; they are final and never replaced afterwards.
   */
  protected PollHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkSamePost, EditText inputPollTitle, AppCompatTextView txtSamePostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkSamePost = chkSamePost;
    this.inputPollTitle = inputPollTitle;
    this.txtSamePostTitle = txtSamePostTitle;
  }

  public abstract void setItem(@Nullable PollListModel.HeaderModel item);

  @Nullable
  public PollListModel.HeaderModel getItem() {
    return mItem;
  }

  @NonNull
  public static PollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<PollHeaderBinding>inflateInternal(inflater, R.layout.view_poll_header, root, attachToRoot, component);
  }

  @NonNull
  public static PollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PollHeaderBinding>inflateInternal(inflater, R.layout.view_poll_header, null, false, component);
  }

  @NonNull
  public static PollHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_poll_header layout; the cast narrows the general binding
    // the library returns for that layout id.
    return (PollHeaderBinding)bind(component, view, R.layout.view_poll_header);
  }
}
