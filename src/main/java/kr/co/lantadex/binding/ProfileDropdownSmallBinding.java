/*
 * Binds the view_profile_dropdown_small layout: a LinearLayout root holding a label, an input
 * text, an arrow image and a RelativeLayout box. inflate hands the root to bind, which resolves
 * the four children by id in a fixed order. It either returns a binding with all of them set or
 * throws, naming the first one it could not find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ProfileDropdownSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from the root like the others, not through this box.
   */
  @NonNull
  public final RelativeLayout boxInput;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtInput;

  @NonNull
  public final TextView txtLabel;

  private ProfileDropdownSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxInput, @NonNull ImageView imgArrow, @NonNull TextView txtInput,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.boxInput = boxInput;
    this.imgArrow = imgArrow;
    this.txtInput = txtInput;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDropdownSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDropdownSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the layout root; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_profile_dropdown_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDropdownSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for the report: with box_input present and img_arrow missing, the block
      // breaks at the second lookup and the message names img_arrow.
      id = R.id.box_input;
      RelativeLayout boxInput = rootView.findViewById(id);
      if (boxInput == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_input;
      TextView txtInput = rootView.findViewById(id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProfileDropdownSmallBinding((LinearLayout) rootView, boxInput, imgArrow, txtInput,
          txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
