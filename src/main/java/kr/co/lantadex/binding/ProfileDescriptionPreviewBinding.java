/*
 * Binds the view_profile_description_preview layout: a ConstraintLayout root with edit and more
 * buttons and a description text. bind finds the three children by id, stopping at the first
 * missing one, and treats the root itself as layoutBase.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ProfileDescriptionPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnMore;

  /**
   * Not a child: it is the root view, so getRoot() and layoutBase return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView txtDescription;

  private ProfileDescriptionPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEdit, @NonNull TextView btnMore, @NonNull ConstraintLayout layoutBase,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
    this.layoutBase = layoutBase;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDescriptionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDescriptionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_profile_description_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDescriptionPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If btn_edit is missing, no later lookup runs and the message names btn_edit, even when
      // other views are absent too.
      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // No lookup and no null check, since the root cannot be missing; a root of another type
      // fails here with ClassCastException.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      return new ProfileDescriptionPreviewBinding((ConstraintLayout) rootView, btnEdit, btnMore,
          layoutBase, txtDescription);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
