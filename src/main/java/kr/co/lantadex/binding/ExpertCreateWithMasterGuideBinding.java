/*
 * Gives typed access to fragment_expert_create_with_master_guide, whose root is a LinearLayout.
 * bind resolves six views by id plus the toolbar include, which it wraps in a ToolbarLineBinding
 * partway through the sequence. The first missing id stops the walk and raises an error naming it.
 * Both inflate overloads end in bind, so every instance goes through the same checks.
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

import com.airbnb.lottie.LottieAnimationView;

import kr.co.lantadex.R;

public final class ExpertCreateWithMasterGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView boxAnimation;

  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fields are final and set once here; instances come only from bind.
   */
  private ExpertCreateWithMasterGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView boxAnimation, @NonNull TextView btnNeverShowAgain,
      @NonNull TextView btnRegister, @NonNull ImageView imgMaster,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxAnimation = boxAnimation;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.btnRegister = btnRegister;
    this.imgMaster = imgMaster;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCreateWithMasterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateWithMasterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root returned is always the layout's top view; a
    // supplied parent only shapes its layout params. Asking to attach without a parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_expert_create_with_master_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCreateWithMasterGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_animation;
      LottieAnimationView boxAnimation = rootView.findViewById(id);
      if (boxAnimation == null) {
        break missingId;
      }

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

      id = R.id.img_master;
      ImageView imgMaster = rootView.findViewById(id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before txt_description and txt_title are checked. An error
      // inside it is therefore reported ahead of any later missing view, and it skips the by-name
      // message below.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      // This is the last lookup; when it is the only missing view, the message ends in
      // id/txt_title.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ExpertCreateWithMasterGuideBinding((LinearLayout) rootView, boxAnimation,
          btnNeverShowAgain, btnRegister, imgMaster, binding_toolbar, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
