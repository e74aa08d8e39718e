/*
 * Binds the dialog_create_card_book_over_max layout, holding a RelativeLayout root, a TextButton
 * from the app's own text view components, a plain View divider, a RecyclerView and a title
 * TextView. inflate creates the tree, and bind resolves the four children in order before calling
 * the private constructor. Callers therefore get either a complete binding or an exception.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;

public final class CreateCardBookOverMaxDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextButton btnConfirm;

  /**
   * Kept as a bare View, so only View members such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtTitle;

  private CreateCardBookOverMaxDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextButton btnConfirm, @NonNull View divider, @NonNull RecyclerView list,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCardBookOverMaxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCardBookOverMaxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment is controlled only by the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.dialog_create_card_book_over_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCardBookOverMaxDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is btn_confirm, divider, list, txt_title; a layout missing both list and
    // txt_title reports list.
    missingId: {
      id = R.id.btn_confirm;
      TextButton btnConfirm = (TextButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because findViewById already returns View, so any view type carrying
      // this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CreateCardBookOverMaxDialogBinding((RelativeLayout) rootView, btnConfirm, divider,
          list, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
