/*
 * Binds view_job_offer_accept_guide, a ConstraintLayout with a badge image, a help icon and a
 * title text. inflate creates the layout and calls bind, which finds img_badge, img_help and
 * txt_title in that order. It throws a NullPointerException naming the first one missing, and
 * otherwise returns a binding holding all three with the root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferAcceptGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBadge;

  /**
   * 도움말 아이콘
   */
  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatTextView txtTitle;

  private JobOfferAcceptGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBadge, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgHelp = imgHelp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferAcceptGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferAcceptGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when a parent is given. The parent only shapes layout
    // params, and the optional addView below attaches the root.
    View root = inflater.inflate(R.layout.view_job_offer_accept_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferAcceptGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_badge;
      AppCompatImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_help;
      // findViewById is generic, so assigning its result to AppCompatImageView inserts a cast. If
      // the view found under this ID is some other type, bind fails with ClassCastException
      // instead of the missing-ID error.
      AppCompatImageView imgHelp = rootView.findViewById(id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new JobOfferAcceptGuideBinding((ConstraintLayout) rootView, imgBadge, imgHelp,
          txtTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the message
    // names the layout ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
