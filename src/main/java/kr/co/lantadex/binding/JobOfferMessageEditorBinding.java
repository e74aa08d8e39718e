/*
 * Binds the job-offer message editor: a RelativeLayout root with a top border view, a
 * height-limited body, a send button and a text input. inflate builds the tree and calls bind,
 * which looks up the four children in order. bind stops with an exception naming the first one
 * missing. Callers read the input and button through the public fields and place the editor
 * through getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.MaxHeightLayout;

public final class JobOfferMessageEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the border_top_guide id satisfies the lookup.
   */
  @NonNull
  public final View borderTopGuide;

  /**
   * A MaxHeightLayout, so the box_comment_body view in the layout must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaxHeightLayout boxCommentBody;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final EditText inputMessage;

  private JobOfferMessageEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderTopGuide, @NonNull MaxHeightLayout boxCommentBody,
      @NonNull Button btnSendMessage, @NonNull EditText inputMessage) {
    this.rootView = rootView;
    this.borderTopGuide = borderTopGuide;
    this.boxCommentBody = boxCommentBody;
    this.btnSendMessage = btnSendMessage;
    this.inputMessage = inputMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferMessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferMessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached so that bind receives it directly, while parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.view_job_offer_message_editor, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and then calls addView on parent, so parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferMessageEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if border_top_guide and input_message are both
      // absent, only border_top_guide is named.
      id = R.id.border_top_guide;
      View borderTopGuide = rootView.findViewById(id);
      if (borderTopGuide == null) {
        break missingId;
      }

      id = R.id.box_comment_body;
      MaxHeightLayout boxCommentBody = rootView.findViewById(id);
      if (boxCommentBody == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = rootView.findViewById(id);
      if (inputMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here after all
      // lookups pass.
      return new JobOfferMessageEditorBinding((RelativeLayout) rootView, borderTopGuide,
          boxCommentBody, btnSendMessage, inputMessage);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
