/*
 * Binds the bottom sheet tag item: a LinearLayout root holding a delete icon and a tag text.
 * inflate builds the tree and bind finds both, throwing with the id of the first one not found.
 * The root is exposed only through getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_skill_bottom_sheet_tag_item}.
 */
public final class ExpertSkillBottomSheetTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtTag;

  /**
   * Called only from bind once both lookups have returned non-null views.
   */
  private ExpertSkillBottomSheetTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSkillBottomSheetTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSkillBottomSheetTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching, if asked for,
    // happens next through addView.
    View root = inflater.inflate(R.layout.view_expert_skill_bottom_sheet_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSkillBottomSheetTagItemBinding bind(@NonNull View rootView) {
    int id;
    // img_delete is checked before txt_tag, so when both are absent the exception names
    // img_delete.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = rootView.findViewById(id);
      if (txtTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookups, so a root of another type fails
      // only once both children have been found.
      return new ExpertSkillBottomSheetTagItemBinding((LinearLayout) rootView, imgDelete, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
