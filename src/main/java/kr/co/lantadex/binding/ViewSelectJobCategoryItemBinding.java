/*
 * Binds the job category item layout: a ConstraintLayout root with a select button, an image and
 * two text views for a title and subtitle. inflate inflates without attaching, adds the view to
 * the parent when asked, and binds it. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first id that is absent.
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

import com.dranotra.designsystem.component.button.LargeButton;

import kr.co.lantadex.R;

public final class ViewSelectJobCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The select button is a design-system LargeButton. The lookup returns it typed as LargeButton
   * for the caller.
   */
  @NonNull
  public final LargeButton btnSelectJob;

  @NonNull
  public final ImageView imgMyJob;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private ViewSelectJobCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeButton btnSelectJob, @NonNull ImageView imgMyJob,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSelectJob = btnSelectJob;
    this.imgMyJob = imgMyJob;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectJobCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectJobCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_select_job_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectJobCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_select_job, img_my_job, txt_sub_title, txt_title. The first
      // one missing ends the search.
      id = R.id.btn_select_job;
      LargeButton btnSelectJob = rootView.findViewById(id);
      if (btnSelectJob == null) {
        break missingId;
      }

      id = R.id.img_my_job;
      ImageView imgMyJob = rootView.findViewById(id);
      if (imgMyJob == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // txt_title is checked last, so a layout missing both the title and an earlier view reports
      // the earlier one.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws here.
      return new ViewSelectJobCategoryItemBinding((ConstraintLayout) rootView, btnSelectJob, imgMyJob,
          txtSubTitle, txtTitle);
    }
    // For example, with img_my_job absent, id holds that id and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
