/*
 * Binds the view_mybook_header_request layout, a ConstraintLayout root holding a RelativeLayout
 * boxRequestCard and a TextView txtCountRequestCard. MybookHeaderBinding calls bind on its
 * box_request child, so that child must meet the same rules as a freshly inflated root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MybookHeaderRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout boxRequestCard;

  @NonNull
  public final TextView txtCountRequestCard;

  private MybookHeaderRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout boxRequestCard, @NonNull TextView txtCountRequestCard) {
    this.rootView = rootView;
    this.boxRequestCard = boxRequestCard;
    this.txtCountRequestCard = txtCountRequestCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookHeaderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookHeaderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mybook_header_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookHeaderRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // box_request_card is tried before txt_count_request_card, so with both absent the exception
      // names box_request_card.
      id = R.id.box_request_card;
      RelativeLayout boxRequestCard = rootView.findViewById(id);
      if (boxRequestCard == null) {
        break missingId;
      }

      id = R.id.txt_count_request_card;
      TextView txtCountRequestCard = rootView.findViewById(id);
      if (txtCountRequestCard == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to whatever view bind received, including the
      // box_request child found by the header binding.
      return new MybookHeaderRequestBinding((ConstraintLayout) rootView, boxRequestCard,
          txtCountRequestCard);
    }
    // The name comes back in package:type/name form, so a missing count text gives a message
    // ending in id/txt_count_request_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
