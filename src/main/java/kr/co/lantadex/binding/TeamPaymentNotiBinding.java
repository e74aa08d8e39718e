/*
 * Holds the view tree of R.layout.activity_team_payment_noti. inflate builds the tree and bind
 * resolves seven children by id into public final fields. The toolbar child is wrapped in a nested
 * ToolbarBinding. Any returned instance is complete, since bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TeamPaymentNotiBinding implements ViewBinding {
  /**
   * Root of the tree, cast to RelativeLayout in bind and returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A nested binding over the included toolbar layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNotificationMessage;

  @NonNull
  public final TextView txtSubDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private TeamPaymentNotiBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull TextView btnConfirm, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtDescription, @NonNull TextView txtNotificationMessage,
      @NonNull TextView txtSubDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.btnConfirm = btnConfirm;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtNotificationMessage = txtNotificationMessage;
    this.txtSubDescription = txtSubDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPaymentNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPaymentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent.
    // Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_team_payment_noti, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPaymentNotiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // After a break, id still holds the failing id for the message below. Success returns from
    // inside the block.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the ToolbarBinding built from it is kept.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the text views that follow are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_notification_message;
      TextView txtNotificationMessage = rootView.findViewById(id);
      if (txtNotificationMessage == null) {
        break missingId;
      }

      id = R.id.txt_sub_description;
      TextView txtSubDescription = rootView.findViewById(id);
      if (txtSubDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TeamPaymentNotiBinding((RelativeLayout) rootView, border, btnConfirm,
          binding_toolbar, txtDescription, txtNotificationMessage, txtSubDescription, txtTitle);
    }
    // If both border and txt_title are missing, only border is reported, since the lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
