/*
 * Binds the team instrument registration promotion layout. It holds a bottom view, a confirm
 * container, a scrolling content area, a cancel text and a confirm button, under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind looks the five ids
 * up in order and either returns a complete instance or throws naming the first one absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TeamInstrumentRegistrationPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View boxBottom;

  @NonNull
  public final ConstraintLayout boxConfirm;

  @NonNull
  public final ScrollView boxContents;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnConfirm;

  private TeamInstrumentRegistrationPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View boxBottom, @NonNull ConstraintLayout boxConfirm,
      @NonNull ScrollView boxContents, @NonNull TextView btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.boxConfirm = boxConfirm;
    this.boxContents = boxContents;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInstrumentRegistrationPromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInstrumentRegistrationPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it must be non-null if attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_team_instrument_registration_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInstrumentRegistrationPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if box_bottom and box_confirm are found but box_contents is absent, the break
    // leaves id at R.id.box_contents, so the message names it and btn_cancel and btn_confirm are
    // not checked.
    missingId: {
      id = R.id.box_bottom;
      // Typed as plain View, so any view under box_bottom passes; only its presence is checked.
      View boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_confirm;
      ConstraintLayout boxConfirm = rootView.findViewById(id);
      if (boxConfirm == null) {
        break missingId;
      }

      id = R.id.box_contents;
      ScrollView boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // Any TextView subclass under btn_cancel satisfies this cast.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException, not the
      // missing-id error.
      return new TeamInstrumentRegistrationPromotionBinding((ConstraintLayout) rootView, boxBottom,
          boxConfirm, boxContents, btnCancel, btnConfirm);
    }
    // id still holds the id that broke out of the block, giving the readable name of the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
