/*
 * Binds the view_contact_item layout to typed fields over a FrameLayout root: a RelativeLayout, a
 * LinearLayout, a SilentCheckBox, a RoundedImageView and two TextViews. inflate loads the layout
 * and hands the root to bind. bind looks up six children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. boxRoot is the root itself, so the root must
 * be a FrameLayout.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout boxAvatar;

  @NonNull
  public final LinearLayout boxContent;

  /**
   * Same FrameLayout as rootView, taken by cast in bind.
   */
  @NonNull
  public final FrameLayout boxRoot;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private ContactItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout boxAvatar,
      @NonNull LinearLayout boxContent, @NonNull FrameLayout boxRoot,
      @NonNull SilentCheckBox checkbox, @NonNull RoundedImageView imgAvatar,
      @NonNull TextView txtName, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.checkbox = checkbox;
    this.imgAvatar = imgAvatar;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only lends layout params, and addView
    // below does any attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // If box_avatar, box_content and checkbox exist but img_avatar does not, the break leaves id
    // at R.id.img_avatar, so that name appears in the message.
    int id;
    missingId: {
      id = R.id.box_avatar;
      RelativeLayout boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // This cast comes after the two container lookups, so a missing box_avatar or box_content is
      // reported before a non-FrameLayout root throws ClassCastException.
      FrameLayout boxRoot = (FrameLayout) rootView;

      id = R.id.checkbox;
      // The lookup is typed, so a view of another class with this ID throws ClassCastException,
      // not the missing-ID error.
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      return new ContactItemBinding((FrameLayout) rootView, boxAvatar, boxContent, boxRoot,
          checkbox, imgAvatar, txtName, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
