/*
 * Binds one attachment item row: a ConstraintLayout with a dot image and a content text view.
 * inflate builds the row and passes it to bind. bind resolves both children by id and throws,
 * naming the first id it cannot find.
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

import kr.co.lantadex.R;

public final class ExpertProfileAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView txtContent;

  private ExpertProfileAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDot, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached row with no parent layout params.
   */
  @NonNull
  public static ExpertProfileAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes layout params only. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_expert_profile_attachment_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileAttachmentItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Checked first, so a layout missing both children reports img_dot.
      id = R.id.img_dot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last. Any other root type throws ClassCastException.
      return new ExpertProfileAttachmentItemBinding((ConstraintLayout) rootView, imgDot,
          txtContent);
    }
    // Example: if txt_content is absent, id remains R.id.txt_content, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
