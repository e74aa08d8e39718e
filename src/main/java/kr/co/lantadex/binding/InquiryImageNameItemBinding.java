/*
 * Binds view_inquiry_image_name_item, a ConstraintLayout row with a delete ImageButton and a text
 * view for an image name. inflate creates it and calls bind. bind casts the root, then finds
 * btn_delete and txt_image_name in that order and throws on the first one missing. boxRoot is not
 * looked up: it is the root itself, so getRoot() and boxRoot return the same object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class InquiryImageNameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView txtImageName;

  private InquiryImageNameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull ImageButton btnDelete,
      @NonNull TextView txtImageName) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnDelete = btnDelete;
    this.txtImageName = txtImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryImageNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryImageNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_inquiry_image_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryImageNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // if both children exist. id has no value yet, but Java's definite-assignment rules allow
      // that because every break follows an assignment.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txt_image_name;
      TextView txtImageName = rootView.findViewById(id);
      if (txtImageName == null) {
        break missingId;
      }

      return new InquiryImageNameItemBinding((ConstraintLayout) rootView, boxRoot, btnDelete,
          txtImageName);
    }
    // Reached only through a break, so id is the btn_delete or txt_image_name ID, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
