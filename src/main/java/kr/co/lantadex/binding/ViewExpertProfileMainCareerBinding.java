/*
 * Binds the view_expert_profile_main_career layout, a RelativeLayout root with eleven required
 * children. These include a RoundedImageView for an image and several TextViews. inflate builds
 * the tree and passes the root to bind. bind looks up every child by ID in a fixed order, builds
 * the instance once all are found, and otherwise throws for the first ID it could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class ViewExpertProfileMainCareerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final ConstraintLayout boxImage;

  @NonNull
  public final LinearLayout boxSeeking;

  @NonNull
  public final TextView btnEdit;

  /**
   * Typed as ImageView, unlike btnEdit, which is a TextView, so callers set an image on this one
   * and text on the other.
   */
  @NonNull
  public final ImageView btnImgEdit;

  /**
   * Typed by the RoundedImageView library class, so the view under img_profile must be that class
   * or a subclass of it for the assignment to succeed.
   */
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtSeekingStatus;

  /**
   * Held as plain View, so the lookup accepts any widget type under this ID.
   */
  @NonNull
  public final View viewGuideline;

  private ViewExpertProfileMainCareerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxContent, @NonNull ConstraintLayout boxImage,
      @NonNull LinearLayout boxSeeking, @NonNull TextView btnEdit,
      @NonNull ImageView btnImgEdit, @NonNull RoundedImageView imgProfile,
      @NonNull TextView txtCompany, @NonNull TextView txtName, @NonNull TextView txtPosition,
      @NonNull TextView txtSeekingStatus, @NonNull View viewGuideline) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxImage = boxImage;
    this.boxSeeking = boxSeeking;
    this.btnEdit = btnEdit;
    this.btnImgEdit = btnImgEdit;
    this.imgProfile = imgProfile;
    this.txtCompany = txtCompany;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
    this.txtSeekingStatus = txtSeekingStatus;
    this.viewGuideline = viewGuideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertProfileMainCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpertProfileMainCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false returns the layout root itself, with params from parent
    // when one is given; attaching is then done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expert_profile_main_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpertProfileMainCareerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its ID in id first, so a break from any of the eleven checks below leaves
    // the right ID for the error message.
    missingId: {
      // Checks run in field order from box_content to view_guideline; with several IDs missing,
      // only the earliest in this order is reported.
      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_image;
      ConstraintLayout boxImage = rootView.findViewById(id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.box_seeking;
      LinearLayout boxSeeking = rootView.findViewById(id);
      if (boxSeeking == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_img_edit;
      ImageView btnImgEdit = rootView.findViewById(id);
      if (btnImgEdit == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_seeking_status;
      TextView txtSeekingStatus = rootView.findViewById(id);
      if (txtSeekingStatus == null) {
        break missingId;
      }

      id = R.id.view_guideline;
      View viewGuideline = rootView.findViewById(id);
      if (viewGuideline == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException only after all
      // eleven children were found.
      return new ViewExpertProfileMainCareerBinding((RelativeLayout) rootView, boxContent, boxImage,
          boxSeeking, btnEdit, btnImgEdit, imgProfile, txtCompany, txtName, txtPosition,
          txtSeekingStatus, viewGuideline);
    }
    // getResourceName maps the failing int ID to its full resource name, so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
