/*
 * Binds the activity_expert_induce_guide layout: two TextView fields named btnCta and
 * btnNeverShowAgain, a guide image, description and title texts, and an included toolbar whose own
 * views are exposed through a nested ToolbarInternalBinding. bind checks the five direct ids and
 * the included root in declaration order, then builds the nested binding from that root. It throws
 * naming the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ActivityExpertInduceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCta;

  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final ImageView imgGuide;

  /**
   * Holds the nested binding built from the view with id toolbar_internal, not that View itself.
   */
  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the already verified views and the nested binding as they are.
   */
  private ActivityExpertInduceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCta, @NonNull TextView btnNeverShowAgain, @NonNull ImageView imgGuide,
      @NonNull ToolbarInternalBinding toolbarInternal, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.imgGuide = imgGuide;
    this.toolbarInternal = toolbarInternal;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertInduceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertInduceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_expert_induce_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertInduceGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cta;
      TextView btnCta = (TextView) rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_never_show_again;
      TextView btnNeverShowAgain = (TextView) rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = (ImageView) rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      // The included layout's root carries this id. Only its presence is checked here, and it is
      // kept untyped as View.
      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Delegates lookup of the toolbar's own children to ToolbarInternalBinding.bind. Any
      // exception from that call surfaces before txt_description and txt_title are checked.
      ToolbarInternalBinding binding_toolbarInternal = ToolbarInternalBinding.bind(toolbarInternal);

      id = R.id.txt_description;
      TextView txtDescription = (TextView) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityExpertInduceGuideBinding((ConstraintLayout) rootView, btnCta,
          btnNeverShowAgain, imgGuide, binding_toolbarInternal, txtDescription, txtTitle);
    }
    // id still holds the failing lookup's id, which is toolbar_internal if the included root is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
