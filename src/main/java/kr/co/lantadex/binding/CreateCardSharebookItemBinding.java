/*
 * Wraps the sharebook item layout in typed fields: a FrameLayout root holding a check box and two
 * text views. inflate builds the tree and defers to bind, which checks the three children in order
 * and throws, naming the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class CreateCardSharebookItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout boxRoot;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  private CreateCardSharebookItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boxRoot, @NonNull SilentCheckBox checkbox, @NonNull TextView txtCount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.checkbox = checkbox;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCardSharebookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCardSharebookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_card_sharebook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCardSharebookItemBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the root is not a FrameLayout, before any child
    // lookup runs.
    FrameLayout boxRoot = (FrameLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The checks run checkbox, txt_count, txt_title. For example, if checkbox exists but txt_count
    // does not, the break leaves id at txt_count and txt_title is never looked up.
    missingId: {
      id = R.id.checkbox;
      SilentCheckBox checkbox = (SilentCheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = (TextView) rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CreateCardSharebookItemBinding((FrameLayout) rootView, boxRoot, checkbox, txtCount,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
