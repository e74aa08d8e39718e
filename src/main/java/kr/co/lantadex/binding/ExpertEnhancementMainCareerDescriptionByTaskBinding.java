/*
 * Binds the career-description-by-task row, whose ConstraintLayout root holds a navigation image
 * and three text views for title, detail and an inducement line. Callers get it either by
 * inflating the layout, optionally attaching it to a parent, or by calling bind on a root that is
 * already inflated. bind verifies all four children in order and constructs the object only when
 * none is missing, so every public field is non-null after construction.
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

public final class ExpertEnhancementMainCareerDescriptionByTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtDetailInducement;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ExpertEnhancementMainCareerDescriptionByTaskBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgNavigation, @NonNull TextView txtDetail,
      @NonNull TextView txtDetailInducement, @NonNull TextView txtTitle) {
    this.root = root;
    this.imgNavigation = imgNavigation;
    this.txtDetail = txtDetail;
    this.txtDetailInducement = txtDetailInducement;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertEnhancementMainCareerDescriptionByTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertEnhancementMainCareerDescriptionByTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is added by the branch below when
    // requested.
    View root = inflater.inflate(R.layout.view_expert_enhancement_main_career_description_by_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertEnhancementMainCareerDescriptionByTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_navigation, txt_detail, txt_detail_inducement, txt_title. If the first two
    // exist but txt_detail_inducement does not, the break leaves id at that value and the message
    // names it.
    missingId: {
      id = R.id.img_navigation;
      ImageView imgNavigation = rootView.findViewById(id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = rootView.findViewById(id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_detail_inducement;
      TextView txtDetailInducement = rootView.findViewById(id);
      if (txtDetailInducement == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ExpertEnhancementMainCareerDescriptionByTaskBinding((ConstraintLayout) rootView,
          imgNavigation, txtDetail, txtDetailInducement, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
