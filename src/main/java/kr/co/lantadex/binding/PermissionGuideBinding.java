/*
 * Holds typed references to the confirm button and five image and text pairs of the
 * dialog_permission_guide layout, whose root is a LinearLayout. inflate builds the tree and passes
 * it to bind, which looks up the eleven ids once in a fixed order and fails with the first missing
 * id. Callers then fill or hide each pair through these fields and place the root from getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;

public final class PermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton btnConfirm;

  /**
   * The five ImageView fields pair with the five TextView fields below by name, camera with
   * txtCamera and so on, so hiding one row means changing both views of its pair.
   */
  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgStorage;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtStorage;

  private PermissionGuideBinding(@NonNull LinearLayout rootView, @NonNull TextButton btnConfirm,
      @NonNull ImageView imgCamera, @NonNull ImageView imgContact, @NonNull ImageView imgLocation,
      @NonNull ImageView imgPhone, @NonNull ImageView imgStorage, @NonNull TextView txtCamera,
      @NonNull TextView txtContact, @NonNull TextView txtLocation, @NonNull TextView txtPhone,
      @NonNull TextView txtStorage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgCamera = imgCamera;
    this.imgContact = imgContact;
    this.imgLocation = imgLocation;
    this.imgPhone = imgPhone;
    this.imgStorage = imgStorage;
    this.txtCamera = txtCamera;
    this.txtContact = txtContact;
    this.txtLocation = txtLocation;
    this.txtPhone = txtPhone;
    this.txtStorage = txtStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs unattached with parent supplying layout params; the optional addView
    // afterwards does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eleven lookups run top to bottom and stop at the first null. btn_confirm is checked
    // first, then the five images, then the five texts, so with both img_phone and txt_phone
    // absent the exception names img_phone.
    missingId: {
      id = R.id.btn_confirm;
      TextButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_contact;
      ImageView imgContact = rootView.findViewById(id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_storage;
      ImageView imgStorage = rootView.findViewById(id);
      if (imgStorage == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      TextView txtCamera = rootView.findViewById(id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = rootView.findViewById(id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_storage;
      TextView txtStorage = rootView.findViewById(id);
      if (txtStorage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new PermissionGuideBinding((LinearLayout) rootView, btnConfirm, imgCamera, imgContact,
          imgLocation, imgPhone, imgStorage, txtCamera, txtContact, txtLocation, txtPhone,
          txtStorage);
    }
    // Only reached when a lookup broke out early; id still holds the id that was not found, and
    // getResourceName gives its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
