/*
 * Gives typed access to the fragment_expert_search_career_progress layout: a ProgressBar, a
 * toolbar-area view, a title, and a progress description under a ConstraintLayout root. The
 * inflate methods build the tree and pass its root to bind. bind checks the four ids in order and
 * either returns an instance holding them or throws naming the first one not found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertSearchCareerProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept as a plain View with no nested binding or narrower type, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View toolbarArea;

  @NonNull
  public final TextView txtProgressDescription;

  @NonNull
  public final TextView txtTitle;

  private ExpertSearchCareerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View toolbarArea,
      @NonNull TextView txtProgressDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbarArea = toolbarArea;
    this.txtProgressDescription = txtProgressDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchCareerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchCareerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root, as bind requires;
    // attaching to parent happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_expert_search_career_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchCareerProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      View toolbarArea = rootView.findViewById(id);
      if (toolbarArea == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ExpertSearchCareerProgressBinding((ConstraintLayout) rootView, progressBar,
          toolbarArea, txtProgressDescription, txtTitle);
    }
    // For example, kr.co.lantadex:id/progress_bar when the ProgressBar is absent; later ids are
    // then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
