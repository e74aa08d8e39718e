/*
 * Resolves the four child views of dialog_team_product_guide, two Buttons and two TextViews under
 * a ConstraintLayout root, into final fields. Both inflate overloads create the tree and end in
 * bind. bind can also wrap a tree inflated elsewhere. bind checks each ID in turn and either
 * returns a complete binding or throws, so callers never handle null fields.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class DialogTeamProductGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnShowProductGuideDetail;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogTeamProductGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnShowProductGuideDetail,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShowProductGuideDetail = btnShowProductGuideDetail;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamProductGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamProductGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView only when asked gives the same result as
    // attaching during inflation, while bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_team_product_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamProductGuideBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups stop at the first null: if btn_show_product_guide_detail is missing,
    // txt_message and txt_title are never searched and that ID is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_show_product_guide_detail;
      Button btnShowProductGuideDetail = (Button) rootView.findViewById(id);
      if (btnShowProductGuideDetail == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException at this point.
      return new DialogTeamProductGuideBinding((ConstraintLayout) rootView, btnCancel,
          btnShowProductGuideDetail, txtMessage, txtTitle);
    }
    // The ID is converted to its resource name before throwing, so the NullPointerException
    // message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
