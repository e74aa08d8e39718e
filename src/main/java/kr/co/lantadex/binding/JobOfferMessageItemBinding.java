/*
 * Holds typed references to every view of the job-offer message item layout, so callers never
 * repeat lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child by id and stops at the first one absent, and only when all are found does it
 * call the private constructor. Every field is final and set once there, and boxRoot and getRoot()
 * return the same root view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class JobOfferMessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to RelativeLayout, so a layout with a
   * differently typed root fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxContact;

  @NonNull
  public final FrameLayout boxImage;

  @NonNull
  public final ConstraintLayout boxInfo;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final RoundedImageView imgCompany;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final TextView txtContactTransfer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  private JobOfferMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout boxContact, @NonNull FrameLayout boxImage,
      @NonNull ConstraintLayout boxInfo, @NonNull RelativeLayout boxRoot,
      @NonNull ImageView imgAvatar, @NonNull RoundedImageView imgCompany,
      @NonNull RoundedImageView imgProfile, @NonNull TextView txtContactTransfer,
      @NonNull TextView txtDate, @NonNull TextView txtMessage, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.border = border;
    this.boxContact = boxContact;
    this.boxImage = boxImage;
    this.boxInfo = boxInfo;
    this.boxRoot = boxRoot;
    this.imgAvatar = imgAvatar;
    this.imgCompany = imgCompany;
    this.imgProfile = imgProfile;
    this.txtContactTransfer = txtContactTransfer;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to be resolved against, and
    // the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater build LayoutParams for the root
    // from parent, while still returning the new root instead of parent. Attaching is a separate
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_job_offer_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and id still holds the id
    // that failed. For example, if box_info is absent, the message names box_info even though
    // border and box_contact were found, and later ids are never tried.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_contact;
      ConstraintLayout boxContact = rootView.findViewById(id);
      if (boxContact == null) {
        break missingId;
      }

      id = R.id.box_image;
      FrameLayout boxImage = rootView.findViewById(id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.box_info;
      ConstraintLayout boxInfo = rootView.findViewById(id);
      if (boxInfo == null) {
        break missingId;
      }

      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.img_avatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_company;
      RoundedImageView imgCompany = rootView.findViewById(id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_contact_transfer;
      TextView txtContactTransfer = rootView.findViewById(id);
      if (txtContactTransfer == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new JobOfferMessageItemBinding((RelativeLayout) rootView, border, boxContact, boxImage,
          boxInfo, boxRoot, imgAvatar, imgCompany, imgProfile, txtContactTransfer, txtDate,
          txtMessage, txtName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
