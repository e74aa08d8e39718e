/*
 * Binds the selection field layout to its root, an input container, an arrow icon and two text
 * views. inflate loads the layout and hands the root to bind, which resolves the four children by
 * id in order. At the first absent child, bind throws a NullPointerException carrying that child's
 * resource name, and no partial binding is returned.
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

public final class ProfileSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxInput;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtInput;

  @NonNull
  public final TextView txtLabel;

  private ProfileSelectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout boxInput,
      @NonNull ImageView imgArrow, @NonNull TextView txtInput, @NonNull TextView txtLabel) {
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
  public static ProfileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the manual addView below rather than by the inflater, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_profile_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSelectBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if both box_input and txt_label are
    // absent, only box_input is named, because the block exits at the first null.
    missingId: {
      id = R.id.box_input;
      RelativeLayout boxInput = (RelativeLayout) rootView.findViewById(id);
      if (boxInput == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_input;
      TextView txtInput = (TextView) rootView.findViewById(id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = (TextView) rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type; boxInput
      // is kept as its own reference even though it is a child of that root.
      return new ProfileSelectBinding((LinearLayout) rootView, boxInput, imgArrow, txtInput,
          txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
