/*
 * Binds the tree inflated from R.layout.dialog_search_remote_config_detail to its ConstraintLayout
 * root and three children: a LargeButton, a RecyclerView and a TextView. inflate passes the
 * inflated root to bind, which constructs the object only when all three ids resolve, so every
 * public field is non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.LargeButton;

import kr.co.lantadex.R;

public final class DialogSearchRemoteConfigDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LargeButton btnConfirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtTitle;

  private DialogSearchRemoteConfigDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeButton btnConfirm, @NonNull RecyclerView list, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchRemoteConfigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind gets the inflated root, not the parent; attaching with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogSearchRemoteConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_remote_config_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_confirm, list, then txt_title; the first absent id ends the search. If list is
   * absent, id holds R.id.list and txt_title is never looked up.
   */
  @NonNull
  public static DialogSearchRemoteConfigDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      LargeButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSearchRemoteConfigDetailBinding((ConstraintLayout) rootView, btnConfirm,
          list, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
