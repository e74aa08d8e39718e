/*
 * Holds typed references into the dialog_community_join view tree: a RelativeLayout root, two
 * ImageViews and four TextViews. Every inflate call ends in bind, which finds all six children
 * under the given root before calling the private constructor. Fields are final, so a binding
 * stays tied to the one tree it was built from.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityJoinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Despite its name, this control is looked up and cast as a TextView, so only TextView and View
   * methods are available on it.
   */
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView imgJoin;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private CommunityJoinDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnJoin, @NonNull ImageView imgJoin,
      @NonNull TextView txtDescription, @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
    this.imgJoin = imgJoin;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityJoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_join, parent, false);
    // Attaching by hand after inflation lets one path serve both attached and detached use;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityJoinDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Six lookups run in field order; the first null breaks out with id still holding that
    // lookup's id. For example, a layout missing both img_join and txt_name reports img_join only.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = (TextView) rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.img_join;
      ImageView imgJoin = (ImageView) rootView.findViewById(id);
      if (imgJoin == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = (TextView) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found, which is what lets every field be declared
      // non-null.
      return new CommunityJoinDialogBinding((RelativeLayout) rootView, btnClose, btnJoin, imgJoin,
          txtDescription, txtName, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
