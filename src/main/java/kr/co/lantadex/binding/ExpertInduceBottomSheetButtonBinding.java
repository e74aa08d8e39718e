/*
 * Binds a two-button footer layout with a TextView btnNeverShowAgain and a BigButton btnSave
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * btn_never_show_again and then btn_save and throws, naming whichever is missing first.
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

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class ExpertInduceBottomSheetButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final BigButton btnSave;

  private ExpertInduceBottomSheetButtonBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnNeverShowAgain, @NonNull BigButton btnSave) {
    this.root = root;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertInduceBottomSheetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertInduceBottomSheetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the explicit addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expert_induce_bottom_sheet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertInduceBottomSheetButtonBinding bind(@NonNull View rootView) {
    int id;
    // If both lookups fail, only btn_never_show_again is reported, since the first break skips the
    // second check.
    missingId: {
      id = R.id.btn_never_show_again;
      TextView btnNeverShowAgain = rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BigButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      return new ExpertInduceBottomSheetButtonBinding((ConstraintLayout) rootView,
          btnNeverShowAgain, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
