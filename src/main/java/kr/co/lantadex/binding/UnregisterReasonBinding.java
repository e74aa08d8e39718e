/*
 * Binds fragment_unregister_reason, exposing its RelativeLayout root, the box_category container,
 * an EditText, a TextView and a ToolbarLineBinding over the toolbar view. inflate builds the tree
 * and hands it to bind, which resolves the IDs in field order and throws an exception naming the
 * first absent one. The toolbar's nested binding is created in the middle of that sequence, before
 * txt_category is checked.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class UnregisterReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxCategory;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtCategory;

  private UnregisterReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxCategory, @NonNull EditText inputMessage,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.boxCategory = boxCategory;
    this.inputMessage = inputMessage;
    this.toolbar = toolbar;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params here; attaching is left to addView and
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unregister_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterReasonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. If box_category exists but input_message does not,
    // the message names input_message, and toolbar and txt_category are never looked up.
    missingId: {
      id = R.id.box_category;
      RelativeLayout boxCategory = rootView.findViewById(id);
      if (boxCategory == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before txt_category is looked up, so anything it throws surfaces
      // ahead of a missing txt_category.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_category;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded, so a wrong root type
      // throws ClassCastException at this point.
      return new UnregisterReasonBinding((RelativeLayout) rootView, boxCategory, inputMessage,
          binding_toolbar, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
