/*
 * Binds the tree inflated from R.layout.dialog_save_contact to its LinearLayout root and four
 * children looked up by id. inflate inflates the layout and hands the root to bind, and bind
 * constructs the object only when all four children exist, so every public field is non-null and
 * fixed for the life of the binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;
import kr.co.lantadex.ui.common.view.component.textview.TextDialogToolbar;

public final class DialogSaveContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxAccountList;

  @NonNull
  public final TextButton btnSave;

  @NonNull
  public final AppCompatCheckBox chkAlways;

  @NonNull
  public final TextDialogToolbar txtToolbar;

  private DialogSaveContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxAccountList, @NonNull TextButton btnSave,
      @NonNull AppCompatCheckBox chkAlways, @NonNull TextDialogToolbar txtToolbar) {
    this.rootView = rootView;
    this.boxAccountList = boxAccountList;
    this.btnSave = btnSave;
    this.chkAlways = chkAlways;
    this.txtToolbar = txtToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so the value passed to bind is the
   * inflated root rather than the parent; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogSaveContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is box_account_list, btn_save, chk_always, txt_toolbar. If chk_always is absent,
   * id holds R.id.chk_always at the break, txt_toolbar is never looked up, and only chk_always is
   * named in the error.
   */
  @NonNull
  public static DialogSaveContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.box_account_list;
      LinearLayout boxAccountList = rootView.findViewById(id);
      if (boxAccountList == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_always;
      AppCompatCheckBox chkAlways = rootView.findViewById(id);
      if (chkAlways == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextDialogToolbar txtToolbar = rootView.findViewById(id);
      if (txtToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSaveContactBinding((LinearLayout) rootView, boxAccountList, btnSave,
          chkAlways, txtToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
