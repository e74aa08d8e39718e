/*
 * Binds the nickname-setup screen. The inflate overloads create the view tree and bind looks up
 * seven child ids in a fixed order: app bar, nickname container, TextInputLayout, DataInputView,
 * completion button and two labels. Only when every lookup succeeds does bind call the private
 * constructor. Otherwise it throws a NullPointerException naming the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public final class CommunitySetNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout boxNickname;

  @NonNull
  public final TextInputLayout inputLayoutNickname;

  @NonNull
  public final DataInputView inputNickname;

  /**
   * Typed as the design-system Button imported from its boxbutton package, not
   * android.widget.Button.
   */
  @NonNull
  public final Button rdsComplete;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtLabel;

  /**
   * Private so instances come only from bind; it stores the references without further checks.
   */
  private CommunitySetNicknameBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull LinearLayout boxNickname, @NonNull TextInputLayout inputLayoutNickname,
      @NonNull DataInputView inputNickname, @NonNull Button rdsComplete,
      @NonNull TextView txtGuide, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxNickname = boxNickname;
    this.inputLayoutNickname = inputLayoutNickname;
    this.inputNickname = inputNickname;
    this.rdsComplete = rdsComplete;
    this.txtGuide = txtGuide;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params. The addView below does the
    // attaching and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_set_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySetNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still naming the view that failed, and the
    // code after the block reports it.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_nickname;
      LinearLayout boxNickname = rootView.findViewById(id);
      if (boxNickname == null) {
        break missingId;
      }

      id = R.id.input_layout_nickname;
      // Looked up from the root like every other view, not through the DataInputView found next.
      TextInputLayout inputLayoutNickname = rootView.findViewById(id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      DataInputView inputNickname = rootView.findViewById(id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.rds_complete;
      Button rdsComplete = rootView.findViewById(id);
      if (rdsComplete == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Reached after all seven lookups; the root cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CommunitySetNicknameBinding((ConstraintLayout) rootView, appBar, boxNickname,
          inputLayoutNickname, inputNickname, rdsComplete, txtGuide, txtLabel);
    }
    // Example: with input_nickname missing, app_bar, box_nickname and input_layout_nickname are
    // found first, id is left at R.id.input_nickname, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
