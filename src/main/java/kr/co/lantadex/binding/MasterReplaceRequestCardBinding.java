/*
 * Holds typed references to the views of the dialog_master_replace_request_card layout, so callers
 * reach its three TextButton controls and its guide text without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind looks up every id once and fails at once if any is absent. The fields
 * never change after construction, and getRoot returns the top RelativeLayout for the caller to
 * place.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.CharacterWrapTextView;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;

public final class MasterReplaceRequestCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextButton btnClose;

  @NonNull
  public final TextButton btnRescan;

  @NonNull
  public final TextButton btnShowRequestCard;

  @NonNull
  public final CharacterWrapTextView txtGuide;

  private MasterReplaceRequestCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextButton btnClose, @NonNull TextButton btnRescan,
      @NonNull TextButton btnShowRequestCard, @NonNull CharacterWrapTextView txtGuide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRescan = btnRescan;
    this.btnShowRequestCard = btnShowRequestCard;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReplaceRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReplaceRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only the layout params, and root
    // stays the inflated layout rather than parent. Attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_master_replace_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReplaceRequestCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup leaves this block on its first null and skips the constructor. The ids are
    // checked in a fixed order, so when several are absent only the first one, btn_close here, is
    // reported.
    missingId: {
      id = R.id.btn_close;
      TextButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_rescan;
      TextButton btnRescan = rootView.findViewById(id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.btn_show_request_card;
      TextButton btnShowRequestCard = rootView.findViewById(id);
      if (btnShowRequestCard == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      CharacterWrapTextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a tree with another root type makes
      // bind throw ClassCastException instead of the missing-view error.
      return new MasterReplaceRequestCardBinding((RelativeLayout) rootView, btnClose, btnRescan,
          btnShowRequestCard, txtGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
