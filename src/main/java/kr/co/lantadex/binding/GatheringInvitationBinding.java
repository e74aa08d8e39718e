/*
 * Binds fragment_gathering_invitation: a ConstraintLayout root with six forward buttons, a title
 * and a subtitle, and an included toolbar wrapped as a ToolbarBinding. inflate builds the layout
 * and calls bind. bind finds each child by ID and casts it, then either returns a binding with
 * every field set or throws naming the first absent ID.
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

public final class GatheringInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six forward buttons are plain Buttons that differ only by ID; each needs its matching ID
   * in the layout or bind throws for it.
   */
  @NonNull
  public final Button btnForwardBand;

  @NonNull
  public final Button btnForwardEmail;

  @NonNull
  public final Button btnForwardEtc;

  @NonNull
  public final Button btnForwardKakao;

  @NonNull
  public final Button btnForwardLinkCopy;

  @NonNull
  public final Button btnForwardSms;

  /**
   * Typed ToolbarBinding, not the ToolbarLineBinding used by the settings and gathering-guide
   * bindings, so this layout's toolbar is bound by a different class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private GatheringInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForwardBand, @NonNull Button btnForwardEmail,
      @NonNull Button btnForwardEtc, @NonNull Button btnForwardKakao,
      @NonNull Button btnForwardLinkCopy, @NonNull Button btnForwardSms,
      @NonNull ToolbarBinding toolbar, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnForwardBand = btnForwardBand;
    this.btnForwardEmail = btnForwardEmail;
    this.btnForwardEtc = btnForwardEtc;
    this.btnForwardKakao = btnForwardKakao;
    this.btnForwardLinkCopy = btnForwardLinkCopy;
    this.btnForwardSms = btnForwardSms;
    this.toolbar = toolbar;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind's ConstraintLayout cast; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_gathering_invitation, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringInvitationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // All six button lookups run before the toolbar, so a missing button stops bind before
      // ToolbarBinding.bind is ever called.
      id = R.id.btn_forward_band;
      Button btnForwardBand = (Button) rootView.findViewById(id);
      if (btnForwardBand == null) {
        break missingId;
      }

      id = R.id.btn_forward_email;
      Button btnForwardEmail = (Button) rootView.findViewById(id);
      if (btnForwardEmail == null) {
        break missingId;
      }

      id = R.id.btn_forward_etc;
      Button btnForwardEtc = (Button) rootView.findViewById(id);
      if (btnForwardEtc == null) {
        break missingId;
      }

      id = R.id.btn_forward_kakao;
      Button btnForwardKakao = (Button) rootView.findViewById(id);
      if (btnForwardKakao == null) {
        break missingId;
      }

      id = R.id.btn_forward_link_copy;
      Button btnForwardLinkCopy = (Button) rootView.findViewById(id);
      if (btnForwardLinkCopy == null) {
        break missingId;
      }

      id = R.id.btn_forward_sms;
      Button btnForwardSms = (Button) rootView.findViewById(id);
      if (btnForwardSms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only with a non-null view; exceptions from it propagate as they are rather than as
      // the missing-view message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_sub_title;
      TextView txtSubTitle = (TextView) rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GatheringInvitationBinding((ConstraintLayout) rootView, btnForwardBand,
          btnForwardEmail, btnForwardEtc, btnForwardKakao, btnForwardLinkCopy, btnForwardSms,
          binding_toolbar, txtSubTitle, txtTitle);
    }
    // With only txt_sub_title absent, the six buttons and the toolbar bind first, then id is
    // R.id.txt_sub_title and the message ends with "id/txt_sub_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
