/*
 * Binds view_bottom_confirm_button, a RelativeLayout root holding the confirm text. bind exposes
 * the root again as boxRoot and looks up only txtConfirm, throwing with its resource name when it
 * is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class BottomConfirmButtonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout boxRoot;

  public final TextView txtConfirm;

  private BottomConfirmButtonBinding(RelativeLayout rootView,
      RelativeLayout boxRoot, TextView txtConfirm) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtConfirm = txtConfirm;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BottomConfirmButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomConfirmButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below attaches only on
    // request, and bind then runs on the attached view.
    View root = inflater.inflate(R.layout.view_bottom_confirm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomConfirmButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // No lookup is done for boxRoot because it is the root itself, so the only way to break out
      // of the block is a missing txt_confirm.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.txt_confirm;
      TextView txtConfirm = (TextView) rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new BottomConfirmButtonBinding((RelativeLayout) rootView, boxRoot, txtConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
