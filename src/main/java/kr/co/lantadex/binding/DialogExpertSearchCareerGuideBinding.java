/*
 * Binds the dialog_expert_search_career_guide layout: a RelativeLayout root with a close image, a
 * title and two guide texts. Both inflate overloads end in bind. bind checks the four ids in order
 * and either returns the binding or throws on the first id that is missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class DialogExpertSearchCareerGuideBinding implements ViewBinding {
  /**
   * Top view given to bind; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported before any missing text view.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtGuide1;

  @NonNull
  public final TextView txtGuide2;

  @NonNull
  public final TextView txtTitle;

  private DialogExpertSearchCareerGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView txtGuide1, @NonNull TextView txtGuide2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtGuide1 = txtGuide1;
    this.txtGuide2 = txtGuide2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertSearchCareerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertSearchCareerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_expert_search_career_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertSearchCareerGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findViewById also matches rootView itself if the root carries this id.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txt_guide_1;
      TextView txtGuide1 = rootView.findViewById(id);
      if (txtGuide1 == null) {
        break missingId;
      }

      id = R.id.txt_guide_2;
      TextView txtGuide2 = rootView.findViewById(id);
      if (txtGuide2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // ClassCastException results if the layout's top element is not a RelativeLayout.
      return new DialogExpertSearchCareerGuideBinding((RelativeLayout) rootView, btnClose, txtGuide1,
          txtGuide2, txtTitle);
    }
    // The message names only the first absent view, e.g. "kr.co.lantadex:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
