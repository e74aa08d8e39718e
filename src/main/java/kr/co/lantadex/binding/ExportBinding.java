/*
 * Binds the activity_export layout, a RelativeLayout root holding a confirm button, an email
 * input, a type input and an included toolbar. The inflate overloads create the tree and pass its
 * root to bind. bind treats the root itself as boxRoot, looks up the remaining children by id, and
 * wraps the toolbar view in a ToolbarLineBinding. The first missing id stops binding with a
 * NullPointerException that names it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class ExportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Input2Text inputEmail;

  @NonNull
  public final Input2Arrow inputType;

  /**
   * A nested binding for the included toolbar, built from the view that has the toolbar id.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private ExportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull Button btnConfirm, @NonNull Input2Text inputEmail, @NonNull Input2Arrow inputType,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnConfirm = btnConfirm;
    this.inputEmail = inputEmail;
    this.inputType = inputType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    if (attachToParent) {
      // Fails on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportBinding bind(@NonNull View rootView) {
    // No lookup is done. The root is cast before the labeled block, so a non-RelativeLayout root
    // fails with ClassCastException before any child is checked.
    RelativeLayout boxRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_email;
      Input2Text inputEmail = (Input2Text) rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_type;
      Input2Arrow inputType = (Input2Arrow) rootView.findViewById(id);
      if (inputType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is passed straight to ToolbarLineBinding.bind on the next
      // line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // rootView appears twice, as the root and as boxRoot, and both refer to one object.
      return new ExportBinding((RelativeLayout) rootView, boxRoot, btnConfirm, inputEmail,
          inputType, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
