/*
 * Binds the view_career_bookmark_order_bottom_sheet layout: a ConstraintLayout root holding two
 * text views, txt_closing_order and txt_saved_order. inflate passes the root to bind. bind checks
 * the two views in that order and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding holding both.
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

public final class CareerBookmarkOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtClosingOrder;

  @NonNull
  public final TextView txtSavedOrder;

  private CareerBookmarkOrderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtClosingOrder, @NonNull TextView txtSavedOrder) {
    this.rootView = rootView;
    this.txtClosingOrder = txtClosingOrder;
    this.txtSavedOrder = txtSavedOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerBookmarkOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerBookmarkOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; attaching happens separately, below.
    View root = inflater.inflate(R.layout.view_career_bookmark_order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerBookmarkOrderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names txt_closing_order.
      id = R.id.txt_closing_order;
      TextView txtClosingOrder = rootView.findViewById(id);
      if (txtClosingOrder == null) {
        break missingId;
      }

      id = R.id.txt_saved_order;
      TextView txtSavedOrder = rootView.findViewById(id);
      if (txtSavedOrder == null) {
        break missingId;
      }

      // Both text views are known to be non-null here; only the root cast can still fail.
      return new CareerBookmarkOrderBottomSheetBinding((ConstraintLayout) rootView, txtClosingOrder,
          txtSavedOrder);
    }
    // Converts the missing numeric ID to its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
