/*
 * Binds the share-book list item layout: a FrameLayout root, exposed both as rootView and as
 * boxRoot, with an avatar box and image, an icon, an arrow, a title and an underline. inflate
 * inflates without attaching, adds the view to the parent when asked, and calls bind. bind looks
 * up the children in a fixed order and throws a NullPointerException naming the first id that is
 * absent.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class ShareBookItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout boxAvatar;

  /**
   * This is the same object as rootView, cast inside bind.
   */
  @NonNull
  public final FrameLayout boxRoot;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View underline;

  private ShareBookItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout boxAvatar, @NonNull FrameLayout boxRoot, @NonNull ImageView imgArrow,
      @NonNull RoundedImageView imgAvatar, @NonNull ImageView imgIcon, @NonNull TextView txtTitle,
      @NonNull View underline) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxRoot = boxRoot;
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.underline = underline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. attachToParent set to true needs a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.view_sharebook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the labeled block leaves the failing id ready
    // for the error message.
    missingId: {
      id = R.id.box_avatar;
      RelativeLayout boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }

      // The cast comes after the box_avatar check, so a missing avatar box is reported before a
      // wrong root type could throw ClassCastException.
      FrameLayout boxRoot = (FrameLayout) rootView;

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

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      // The underline is typed as a plain View, so any view class with this id is accepted.
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Reaching this line means all six children were found. The root is cast again for the
      // private root field.
      return new ShareBookItemBinding((FrameLayout) rootView, boxAvatar, boxRoot, imgArrow,
          imgAvatar, imgIcon, txtTitle, underline);
    }
    // For example, if img_icon is absent, the exception message ends with the resource name for
    // img_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
