/*
 * Binds the expert skill tag item: a LinearLayout root holding a delete icon and a tag text, with
 * the root also exposed as boxRoot. inflate builds the tree and bind resolves the two children.
 * The first one missing makes bind throw with its id.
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
 * ViewBinding implementation for {@code R.layout.view_expert_skill_tag_item}.
 */
public final class ExpertSkillTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtTag;

  /**
   * bind passes the same root view as both rootView and boxRoot.
   */
  private ExpertSkillTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxRoot, @NonNull ImageView imgDelete, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.imgDelete = imgDelete;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSkillTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSkillTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand, so the inflated root and not the parent is what bind searches.
    View root = inflater.inflate(R.layout.view_expert_skill_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSkillTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      LinearLayout boxRoot = (LinearLayout) rootView;

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // Runs only if img_delete was found; otherwise the break has already left id set to
      // img_delete.
      id = R.id.txt_tag;
      TextView txtTag = rootView.findViewById(id);
      if (txtTag == null) {
        break missingId;
      }

      return new ExpertSkillTagItemBinding((LinearLayout) rootView, boxRoot, imgDelete, txtTag);
    }
    // Uses the resource name of the id from the failed lookup in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
