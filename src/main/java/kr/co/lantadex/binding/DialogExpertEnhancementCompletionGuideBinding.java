/*
 * Binds the dialog_expert_enhancement_completion_guide layout: a ConstraintLayout root, an inner
 * ConstraintLayout box, a BigButton, an image, and title and description texts. Both inflate
 * overloads funnel into bind. bind checks five ids in order (box, button, image, description,
 * title) and either returns the binding or throws, naming the first id it could not resolve. The
 * binding keeps only view references, not the inflater or the parent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class DialogExpertEnhancementCompletionGuideBinding implements ViewBinding {
  /**
   * The outermost view handed to bind. boxDialog is a separate ConstraintLayout found inside it by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxDialog;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final ImageView imgCompletion;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private DialogExpertEnhancementCompletionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxDialog, @NonNull BigButton btnConfirm,
      @NonNull ImageView imgCompletion, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxDialog = boxDialog;
    this.btnConfirm = btnConfirm;
    this.imgCompletion = imgCompletion;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertEnhancementCompletionGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so attachToParent is false and the root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertEnhancementCompletionGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_expert_enhancement_completion_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertEnhancementCompletionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.box_dialog;
      // Lookups run in this fixed order, so when both box_dialog and txt_title are absent, the
      // error names box_dialog.
      ConstraintLayout boxDialog = rootView.findViewById(id);
      if (boxDialog == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_completion;
      ImageView imgCompletion = rootView.findViewById(id);
      if (imgCompletion == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogExpertEnhancementCompletionGuideBinding((ConstraintLayout) rootView,
          boxDialog, btnConfirm, imgCompletion, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
