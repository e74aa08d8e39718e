/*
 * Binds the activity_expert_introduction_edit layout, whose root is a RelativeLayout that also
 * serves as boxRoot, together with a FullInputView for the introduction and an included toolbar
 * exposed through a nested ToolbarBinding. bind needs only two ids, input_introduction and
 * toolbar, and throws naming whichever is missing first.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.FullInputView;

public final class ActivityExpertIntroductionEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final FullInputView inputIntroduction;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityExpertIntroductionEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull FullInputView inputIntroduction,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.inputIntroduction = inputIntroduction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertIntroductionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertIntroductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_expert_introduction_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertIntroductionEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No findViewById and no null check, because the root itself is the box. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.input_introduction;
      FullInputView inputIntroduction = (FullInputView) rootView.findViewById(id);
      if (inputIntroduction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included root is checked here; its children are bound by ToolbarBinding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own views are resolved by ToolbarBinding.bind, and only after
      // input_introduction has been found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityExpertIntroductionEditBinding((RelativeLayout) rootView, boxRoot,
          inputIntroduction, binding_toolbar);
    }
    // Only reached via break, with id set to input_introduction or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
