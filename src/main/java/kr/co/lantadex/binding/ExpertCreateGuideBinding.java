/*
 * Binds the activity_expert_create_guide layout: two text buttons, a guide image, subtitle and
 * title texts, and an included toolbar, under a LinearLayout root. bind resolves the six ids in
 * order. It binds the toolbar through ToolbarBinding as soon as that view is found, then continues
 * with the remaining texts, and builds the instance only when every lookup has succeeded.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertCreateGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView imgGuide;

  /**
   * Typed as ToolbarBinding, not the ToolbarLineBinding used by the career screens, so its fields
   * follow the toolbar layout included here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ExpertCreateGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNeverShowAgain, @NonNull TextView btnRegister,
      @NonNull ImageView imgGuide, @NonNull ToolbarBinding toolbar, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.btnRegister = btnRegister;
    this.imgGuide = imgGuide;
    this.toolbar = toolbar;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCreateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional add below is the only attach, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_expert_create_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCreateGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks: btn_never_show_again, btn_register, img_guide, toolbar, txt_subtitle,
    // txt_title. If img_guide and txt_title are both missing, img_guide is named.
    missingId: {
      id = R.id.btn_never_show_again;
      TextView btnNeverShowAgain = rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before txt_subtitle and txt_title are checked, so it has already run
      // even when one of those two is later reported missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_subtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all six ids resolve. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ExpertCreateGuideBinding((LinearLayout) rootView, btnNeverShowAgain, btnRegister,
          imgGuide, binding_toolbar, txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
