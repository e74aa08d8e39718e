/*
 * Binds the fragment_master_card_status layout: a NestedScrollView root holding a card-image
 * frame, an included forward section, a registering box, a guide view, a navigation image and two
 * text views. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves each view by id in declaration order, binds the included section through its own
 * binding class, and throws on the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;

public final class FragmentMasterCardStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout boxCardImages;

  /**
   * Nested binding for the included forward layout, not a View; its widgets are reached through
   * its fields.
   */
  @NonNull
  public final MasterCardDataForwardBinding boxForward;

  @NonNull
  public final LinearLayout boxRequestStateRegistering;

  /**
   * Typed as the custom CardDetailGuideView, so the view with id guide_view must be that class or
   * bind fails with a cast error.
   */
  @NonNull
  public final CardDetailGuideView guideView;

  @NonNull
  public final ImageView imgNavigate;

  @NonNull
  public final TextView txtAddNew;

  @NonNull
  public final TextView txtRequestState;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentMasterCardStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout boxCardImages, @NonNull MasterCardDataForwardBinding boxForward,
      @NonNull LinearLayout boxRequestStateRegistering, @NonNull CardDetailGuideView guideView,
      @NonNull ImageView imgNavigate, @NonNull TextView txtAddNew, @NonNull TextView txtRequestState) {
    this.rootView = rootView;
    this.boxCardImages = boxCardImages;
    this.boxForward = boxForward;
    this.boxRequestStateRegistering = boxRequestStateRegistering;
    this.guideView = guideView;
    this.imgNavigate = imgNavigate;
    this.txtAddNew = txtAddNew;
    this.txtRequestState = txtRequestState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attachToParent
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master_card_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterCardStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_card_images;
      FrameLayout boxCardImages = rootView.findViewById(id);
      if (boxCardImages == null) {
        break missingId;
      }

      id = R.id.box_forward;
      // Looked up as a plain View; only its presence is checked before it is handed to the nested
      // bind.
      View boxForward = rootView.findViewById(id);
      if (boxForward == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so an error inside the included
      // layout surfaces before any missing view that comes later here.
      MasterCardDataForwardBinding binding_boxForward = MasterCardDataForwardBinding.bind(boxForward);

      id = R.id.box_request_state_registering;
      LinearLayout boxRequestStateRegistering = rootView.findViewById(id);
      if (boxRequestStateRegistering == null) {
        break missingId;
      }

      id = R.id.guide_view;
      CardDetailGuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.img_navigate;
      ImageView imgNavigate = rootView.findViewById(id);
      if (imgNavigate == null) {
        break missingId;
      }

      id = R.id.txt_add_new;
      TextView txtAddNew = rootView.findViewById(id);
      if (txtAddNew == null) {
        break missingId;
      }

      id = R.id.txt_request_state;
      TextView txtRequestState = rootView.findViewById(id);
      if (txtRequestState == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every lookup succeeds; a root of another
      // type throws ClassCastException here.
      return new FragmentMasterCardStatusBinding((NestedScrollView) rootView, boxCardImages,
          binding_boxForward, boxRequestStateRegistering, guideView, imgNavigate, txtAddNew,
          txtRequestState);
    }
    // id holds the id assigned just before the break. For example, if img_navigate is missing, the
    // message names that entry even though earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
