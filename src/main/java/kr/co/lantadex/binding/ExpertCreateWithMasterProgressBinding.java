/*
 * Binds fragment_expert_create_with_master_progress, a LinearLayout holding an image, a progress
 * bar and two text views, to typed fields. inflate produces the tree and forwards it to bind. bind
 * checks the four ids in order and throws for the first missing one, so a returned object holds
 * all of them.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertCreateWithMasterProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtProgressDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind constructs instances, after all four lookups have returned non-null views.
   */
  private ExpertCreateWithMasterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMaster, @NonNull ProgressBar progressBar,
      @NonNull TextView txtProgressDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgMaster = imgMaster;
    this.progressBar = progressBar;
    this.txtProgressDescription = txtProgressDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCreateWithMasterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateWithMasterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by addView, which needs a
    // non-null parent. The return value is therefore always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_expert_create_with_master_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCreateWithMasterProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_master;
      ImageView imgMaster = rootView.findViewById(id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // If progress_bar resolves to a view that is not a ProgressBar, this throws
      // ClassCastException instead of the missing-view error.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_progress_description;
      TextView txtProgressDescription = rootView.findViewById(id);
      if (txtProgressDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ExpertCreateWithMasterProgressBinding((LinearLayout) rootView, imgMaster,
          progressBar, txtProgressDescription, txtTitle);
    }
    // A missing txt_title, for instance, gives a message ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
