/*
 * Binds the share-book member invitation layout, which nests two other bindings: a team member
 * item for the admin and a list guide header. Alongside these it holds a description and a title
 * text view. bind finds each nested root by id, wraps it with that binding's own bind, then looks
 * up the text views. The first absent id raises a NullPointerException that names it.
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

public final class ShareBookMemberInvitationInducementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding built from the included view, not the view itself. Its root is the
   * view found at box_admin.
   */
  @NonNull
  public final TeamMemberItemBinding boxAdmin;

  @NonNull
  public final ViewListGuideHeaderBinding boxGuideHeader;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ShareBookMemberInvitationInducementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamMemberItemBinding boxAdmin,
      @NonNull ViewListGuideHeaderBinding boxGuideHeader, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxAdmin = boxAdmin;
    this.boxGuideHeader = boxGuideHeader;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookMemberInvitationInducementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookMemberInvitationInducementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_sharebook_member_invitation_inducement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookMemberInvitationInducementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_admin;
      // The included view is found as a plain View, so that the nested binding can check its own
      // children.
      View boxAdmin = rootView.findViewById(id);
      if (boxAdmin == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so any exception it throws
      // propagates from here.
      TeamMemberItemBinding binding_boxAdmin = TeamMemberItemBinding.bind(boxAdmin);

      id = R.id.box_guide_header;
      View boxGuideHeader = rootView.findViewById(id);
      if (boxGuideHeader == null) {
        break missingId;
      }
      // The guide header is wrapped the same way, and it is checked only after the admin binding
      // succeeds.
      ViewListGuideHeaderBinding binding_boxGuideHeader = ViewListGuideHeaderBinding.bind(boxGuideHeader);

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails here.
      return new ShareBookMemberInvitationInducementBinding((ConstraintLayout) rootView, binding_boxAdmin,
          binding_boxGuideHeader, txtDescription, txtTitle);
    }
    // The message names only the first absent id. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
