/*
 * Wraps the guide variant of a fragment layout as a holder of typed views: an animation, an image,
 * three text views, an app bar, a progress bar and a confirm button. inflate creates the tree and
 * hands its root to bind. bind resolves the eight children in declaration order and reports the
 * first one that is absent. Construction is private and happens only after every lookup has
 * succeeded, so the public final fields are never null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.progressbar.DeterminateProgressBar;

import kr.co.lantadex.R;

/**
 * Each public field refers to a view inside the tree returned by getRoot; the binding does not
 * copy or detach any of them.
 */
public final class FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout's animation id must name that view class; other
   * views with this id fail when findViewById assigns its result.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DeterminateProgressBar progressBar;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after its null checks, so the NonNull annotations hold on every path
   * that reaches here.
   */
  private FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding(
      @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation,
      @NonNull AppBar appBar, @NonNull BigButton btnConfirm, @NonNull ImageView image,
      @NonNull DeterminateProgressBar progressBar, @NonNull TextView txtGuide,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.image = image;
    this.progressBar = progressBar;
    this.txtGuide = txtGuide;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root is
    // detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root, which bind requires.
    // attachToParent is then honoured by adding that root to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_edit_profile_job_seeking_status_with_guide_after_sign_up, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding bind(
      @NonNull View rootView) {
    // Updated before each lookup, so on a break it names exactly the view that was not found.
    int id;
    // Lookups run in the order listed, so only the first missing view is reported, even if later
    // ones are missing as well.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DeterminateProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the bound root is not a ConstraintLayout, even if
      // all eight children exist.
      return new FragmentEditProfileJobSeekingStatusWithGuideAfterSignUpBinding(
          (ConstraintLayout) rootView, animation, appBar, btnConfirm, image, progressBar, txtGuide,
          txtMessage, txtTitle);
    }
    // Example: a layout without a txt_guide view breaks with id equal to R.id.txt_guide, and
    // getResourceName turns it into a package:id/txt_guide style name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
