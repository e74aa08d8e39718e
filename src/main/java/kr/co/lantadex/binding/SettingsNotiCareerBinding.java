/*
 * Binds the fragment_settings_noti_career layout: a divider, three switch rows and a toolbar. The
 * inflate overloads create the tree and delegate to bind, which looks up each view in a fixed
 * order and stops at the first absent one. Only a complete set reaches the private constructor, so
 * every public field is non-null once an instance exists.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class SettingsNotiCareerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ListMenuItem switchEmail;

  @NonNull
  public final ListMenuItem switchPush;

  @NonNull
  public final ListMenuItem switchSms;

  /**
   * Wraps the included toolbar, so its inner views are reached through this nested binding.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private SettingsNotiCareerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ListMenuItem switchEmail, @NonNull ListMenuItem switchPush,
      @NonNull ListMenuItem switchSms, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchEmail = switchEmail;
    this.switchPush = switchPush;
    this.switchSms = switchSms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotiCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotiCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which is needed for the cast in
    // bind. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_settings_noti_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotiCareerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one view is absent: a layout
      // lacking both divider and switch_sms reports divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switch_email;
      ListMenuItem switchEmail = (ListMenuItem) rootView.findViewById(id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switch_push;
      ListMenuItem switchPush = (ListMenuItem) rootView.findViewById(id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.switch_sms;
      ListMenuItem switchSms = (ListMenuItem) rootView.findViewById(id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and then handed to ToolbarLineBinding.bind, which resolves the
      // toolbar's children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException rather
      // than the NullPointerException below.
      return new SettingsNotiCareerBinding((ConstraintLayout) rootView, divider, switchEmail,
          switchPush, switchSms, binding_toolbar);
    }
    // id still holds the value from the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
