/*
 * Gives typed access to the views of the view_career_description_add_item layout under a
 * ConstraintLayout root, including a ProfileDescriptionPreview, an ImageView, a RelativeLayout and
 * a plain View besides LinearLayout and TextViews. inflate always ends in bind, and bind builds
 * the object only after all nine child lookups succeed, so every public field is set; a missing
 * view makes bind throw instead.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.ProfileDescriptionPreview;

public final class CareerDescriptionAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxContent;

  /**
   * Declared as ProfileDescriptionPreview, so the view with ID box_guide must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ProfileDescriptionPreview boxGuide;

  @NonNull
  public final TextView btnEmpty;

  @NonNull
  public final ImageView imgCareer;

  /**
   * Kept as plain View, so bind casts nothing for line_dash and any view type there is accepted.
   */
  @NonNull
  public final View lineDash;

  @NonNull
  public final TextView txtCareerTime;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final RelativeLayout viewLine;

  /**
   * Reachable only from bind; stores the nine found views and the root without further checks.
   */
  private CareerDescriptionAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxContent, @NonNull ProfileDescriptionPreview boxGuide,
      @NonNull TextView btnEmpty, @NonNull ImageView imgCareer, @NonNull View lineDash,
      @NonNull TextView txtCareerTime, @NonNull TextView txtCompany, @NonNull TextView txtPosition,
      @NonNull RelativeLayout viewLine) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxGuide = boxGuide;
    this.btnEmpty = btnEmpty;
    this.imgCareer = imgCareer;
    this.lineDash = lineDash;
    this.txtCareerTime = txtCareerTime;
    this.txtCompany = txtCompany;
    this.txtPosition = txtPosition;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerDescriptionAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerDescriptionAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching is decided by
    // attachToParent on the next line, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_career_description_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerDescriptionAddItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id tracks the ID last tried; a break leaves it pointing at the first view not found, and
    // views after it are never looked up.
    missingId: {
      id = R.id.box_content;
      LinearLayout boxContent = (LinearLayout) rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_guide;
      // Throws ClassCastException rather than reaching the null check if box_guide exists but is
      // some other view type.
      ProfileDescriptionPreview boxGuide = (ProfileDescriptionPreview) rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      TextView btnEmpty = (TextView) rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.img_career;
      ImageView imgCareer = (ImageView) rootView.findViewById(id);
      if (imgCareer == null) {
        break missingId;
      }

      id = R.id.line_dash;
      View lineDash = rootView.findViewById(id);
      if (lineDash == null) {
        break missingId;
      }

      id = R.id.txt_career_time;
      TextView txtCareerTime = (TextView) rootView.findViewById(id);
      if (txtCareerTime == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = (TextView) rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = (TextView) rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.view_line;
      RelativeLayout viewLine = (RelativeLayout) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All nine views were found; the root cast still throws if rootView is not itself a
      // ConstraintLayout.
      return new CareerDescriptionAddItemBinding((ConstraintLayout) rootView, boxContent, boxGuide,
          btnEmpty, imgCareer, lineDash, txtCareerTime, txtCompany, txtPosition, viewLine);
    }
    // Example: with box_content present and box_guide absent, id equals R.id.box_guide here and
    // the message ends in id/box_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
