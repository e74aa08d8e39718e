/*
 * Holds typed references to the job posting sort bottom sheet: a ConstraintLayout root, a
 * list-menu group, three list-menu items and two text views. Both inflate overloads call bind.
 * bind looks up the six children in a fixed order and throws a NullPointerException naming the
 * first missing id, so it returns an instance only when all six exist.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuGroup;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class BottomSheetJobPostingSortBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, which fails if the layout
   * root has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListMenuItem rdsEndsAtAsc;

  @NonNull
  public final ListMenuGroup rdsGroup;

  @NonNull
  public final ListMenuItem rdsRecommend;

  @NonNull
  public final ListMenuItem rdsStartAtDesc;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to obtain an instance is through bind after every lookup succeeded.
   */
  private BottomSheetJobPostingSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListMenuItem rdsEndsAtAsc, @NonNull ListMenuGroup rdsGroup,
      @NonNull ListMenuItem rdsRecommend, @NonNull ListMenuItem rdsStartAtDesc,
      @NonNull TextView txtGuide, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rdsEndsAtAsc = rdsEndsAtAsc;
    this.rdsGroup = rdsGroup;
    this.rdsRecommend = rdsRecommend;
    this.rdsStartAtDesc = rdsStartAtDesc;
    this.txtGuide = txtGuide;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobPostingSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobPostingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, the view bind needs. Attaching
    // is done below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_job_posting_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobPostingSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so the items need not be direct
      // children. If several are missing, the error names rds_ends_at_asc, the first one checked.
      id = R.id.rds_ends_at_asc;
      ListMenuItem rdsEndsAtAsc = (ListMenuItem) rootView.findViewById(id);
      if (rdsEndsAtAsc == null) {
        break missingId;
      }

      id = R.id.rds_group;
      ListMenuGroup rdsGroup = (ListMenuGroup) rootView.findViewById(id);
      if (rdsGroup == null) {
        break missingId;
      }

      id = R.id.rds_recommend;
      ListMenuItem rdsRecommend = (ListMenuItem) rootView.findViewById(id);
      if (rdsRecommend == null) {
        break missingId;
      }

      id = R.id.rds_start_at_desc;
      ListMenuItem rdsStartAtDesc = (ListMenuItem) rootView.findViewById(id);
      if (rdsStartAtDesc == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = (TextView) rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetJobPostingSortBinding((ConstraintLayout) rootView, rdsEndsAtAsc,
          rdsGroup, rdsRecommend, rdsStartAtDesc, txtGuide, txtTitle);
    }
    // id names the failed lookup; getResourceName expands it into the resource name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
