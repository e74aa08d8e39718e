/*
 * Wraps the profile-photo layout, whose root is a BottomSheetLayout exposed both through getRoot
 * and as bottomSheet, alongside a profile image and toolbar views. inflate builds
 * R.layout.activity_photo_profile and passes the root to bind. bind checks seven children by id in
 * a fixed order and returns a binding only when all of them exist. The first missing id is turned
 * into its resource name and thrown as a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;

public final class PhotoProfileBinding implements ViewBinding {
  /**
   * Holds the same view as bottomSheet; getRoot returns it.
   */
  private final BottomSheetLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleBox;

  private PhotoProfileBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull RelativeLayout boxRoot,
      @NonNull ImageView imgProfile, @NonNull ImageView toolbarIcon,
      @NonNull Toolbar toolbarInternal, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout toolbarTitleBox) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxRoot = boxRoot;
    this.imgProfile = imgProfile;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleBox = toolbarTitleBox;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, and the lines
    // after it build the error from that id.
    missingId: {
      // Casts the root before any child lookup, so a root of another type throws
      // ClassCastException before any missing view is reported.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;
      id = R.id.box_root;
      // Lookups cover the whole subtree, and their order decides which id is named when several
      // are missing.
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_box;
      LinearLayout toolbarTitleBox = rootView.findViewById(id);
      if (toolbarTitleBox == null) {
        break missingId;
      }

      // Only reached once all seven lookups have succeeded.
      return new PhotoProfileBinding((BottomSheetLayout) rootView, bottomSheet, boxRoot, imgProfile,
          toolbarIcon, toolbarInternal, toolbarSubtitle, toolbarTitle, toolbarTitleBox);
    }
    // For example, a layout lacking img_profile yields a message ending in the resource name of
    // R.id.img_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
