/*
 * Binds a list-item layout whose ConstraintLayout root is also exposed as boxRoot. The layout has
 * two nested ConstraintLayout boxes, arrow and icon images, a RoundedImageView avatar and two text
 * views. bind resolves the children in field order, takes boxRoot from the root rather than a
 * lookup, and throws naming the first child it cannot find. Both inflate overloads end in bind.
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

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class GatheringListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxAvatar;

  @NonNull
  public final ConstraintLayout boxContent;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtMemberNumber;

  @NonNull
  public final TextView txtName;

  private GatheringListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxAvatar, @NonNull ConstraintLayout boxContent,
      @NonNull ConstraintLayout boxRoot, @NonNull ImageView imgArrow,
      @NonNull RoundedImageView imgAvatar, @NonNull ImageView imgIcon,
      @NonNull TextView txtMemberNumber, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.imgIcon = imgIcon;
    this.txtMemberNumber = txtMemberNumber;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout params and still
    // returns the root itself. When attachToParent is true, the root is added explicitly, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_gathering_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when one comes back null the break carries that id to
    // the throw. For example, a missing img_icon yields a message ending in a name of the form
    // package:id/img_icon.
    missingId: {
      id = R.id.box_avatar;
      ConstraintLayout boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }

      id = R.id.box_content;
      ConstraintLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // boxRoot comes from the root itself, between the lookups, and id is left holding
      // box_content. A wrong root type surfaces here as a ClassCastException, never as the
      // NullPointerException below.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_member_number;
      TextView txtMemberNumber = rootView.findViewById(id);
      if (txtMemberNumber == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and boxRoot are passed as the same object, so getRoot() and boxRoot refer to one
      // view.
      return new GatheringListItemBinding((ConstraintLayout) rootView, boxAvatar, boxContent,
          boxRoot, imgArrow, imgAvatar, imgIcon, txtMemberNumber, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
