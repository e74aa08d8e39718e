/*
 * Gives typed access to the views of the activity_greeting_edit layout, including the title and
 * content inputs, the send button and its label. The inflate overloads create the tree and hand it
 * to bind; bind can also be called directly on an existing tree. bind looks up each required child
 * by id, binds the included toolbar through ToolbarBinding and builds the instance. A missing
 * child stops construction with a NullPointerException naming the absent view's resource. Fields
 * are final and set once.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public final class GreetingEditBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind also stores this same view in boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final RelativeLayout btnSend;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final DataInputView inputTitle;

  /**
   * A nested ToolbarBinding over the included toolbar, unlike the ToolbarLineBinding used by the
   * sync screen binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtSend;

  /**
   * Private, reached only from bind after every view has been checked non-null.
   */
  private GreetingEditBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boxContent,
      @NonNull RelativeLayout boxRoot, @NonNull RelativeLayout btnSend,
      @NonNull EditText inputContent, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull DataInputView inputTitle, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.btnSend = btnSend;
    this.inputContent = inputContent;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputTitle = inputTitle;
    this.toolbar = toolbar;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and calls addView only when asked, so the tree is never added
    // twice. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_greeting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the code after the block can report which id was missing; a
    // complete lookup returns from inside the block.
    missingId: {
      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // No lookup for boxRoot: the root itself is cast, which throws ClassCastException if it is
      // not a RelativeLayout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_send;
      RelativeLayout btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_title;
      DataInputView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before txt_send is checked, so ToolbarBinding.bind still runs when
      // the txt_send lookup then fails.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      return new GreetingEditBinding((RelativeLayout) rootView, boxContent, boxRoot, btnSend,
          inputContent, inputLayoutEmail, inputTitle, binding_toolbar, txtSend);
    }
    // Only reached by a break; the name reported is the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
