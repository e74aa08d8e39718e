/*
 * Binds one row of the renewal list: two AppCompatImageView children, imgNudge and imgProfile, and
 * a name TextView under a ConstraintLayout root. inflate inflates
 * R.layout.view_mybook_renewal_list_item and calls bind. bind resolves img_nudge, img_profile and
 * txt_name in that order and throws NullPointerException with the first missing id's resource
 * name, so a returned binding never holds a null field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MybookRenewalListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under img_nudge must be that class or a subclass,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgNudge;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final TextView txtName;

  private MybookRenewalListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgNudge, @NonNull AppCompatImageView imgProfile,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgNudge = imgNudge;
    this.imgProfile = imgProfile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookRenewalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookRenewalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets that parent's layout params without being attached;
    // the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mybook_renewal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookRenewalListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_nudge;
      AppCompatImageView imgNudge = rootView.findViewById(id);
      if (imgNudge == null) {
        break missingId;
      }

      id = R.id.img_profile;
      AppCompatImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new MybookRenewalListItemBinding((ConstraintLayout) rootView, imgNudge, imgProfile,
          txtName);
    }
    // For example, if only txt_name is absent, both image lookups succeed and id is R.id.txt_name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
