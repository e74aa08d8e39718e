/*
 * Binds the community report-reason bottom sheet layout to typed fields for a close image, a
 * title, a confirm button, a menu group and seven list-menu items. inflate builds the layout and
 * always goes through bind. bind looks up the eleven ids one by one and throws a
 * NullPointerException naming the first one absent, so every field of a returned binding is
 * non-null. Callers read the views straight from the public fields.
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

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.listmenu.ListMenuGroup;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class BottomSheetCommunityReportReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ListMenuItem rdsAbuse;

  @NonNull
  public final ListMenuItem rdsBlame;

  @NonNull
  public final Button rdsConfirm;

  @NonNull
  public final ListMenuItem rdsDuplicate;

  @NonNull
  public final ListMenuItem rdsEtc;

  @NonNull
  public final ListMenuItem rdsIrrelevant;

  /**
   * The group container is bound as well as each item, so code can work with the items one by one
   * or with the group as a whole.
   */
  @NonNull
  public final ListMenuGroup rdsListMenuGroup;

  @NonNull
  public final ListMenuItem rdsSexual;

  @NonNull
  public final ListMenuItem rdsSpam;

  @NonNull
  public final TextView txtTitle;

  /**
   * Seven parameters share the ListMenuItem type, so the compiler will not catch a swap; the call
   * in bind must keep the same order as this list.
   */
  private BottomSheetCommunityReportReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ListMenuItem rdsAbuse, @NonNull ListMenuItem rdsBlame,
      @NonNull Button rdsConfirm, @NonNull ListMenuItem rdsDuplicate,
      @NonNull ListMenuItem rdsEtc, @NonNull ListMenuItem rdsIrrelevant,
      @NonNull ListMenuGroup rdsListMenuGroup, @NonNull ListMenuItem rdsSexual,
      @NonNull ListMenuItem rdsSpam, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rdsAbuse = rdsAbuse;
    this.rdsBlame = rdsBlame;
    this.rdsConfirm = rdsConfirm;
    this.rdsDuplicate = rdsDuplicate;
    this.rdsEtc = rdsEtc;
    this.rdsIrrelevant = rdsIrrelevant;
    this.rdsListMenuGroup = rdsListMenuGroup;
    this.rdsSexual = rdsSexual;
    this.rdsSpam = rdsSpam;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommunityReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommunityReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done by hand below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_community_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommunityReportReasonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The checks run in alphabetical order of field names, not in layout order; if both rds_blame
    // and rds_spam are absent, only rds_blame is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rds_abuse;
      ListMenuItem rdsAbuse = rootView.findViewById(id);
      if (rdsAbuse == null) {
        break missingId;
      }

      id = R.id.rds_blame;
      ListMenuItem rdsBlame = rootView.findViewById(id);
      if (rdsBlame == null) {
        break missingId;
      }

      id = R.id.rds_confirm;
      // Looked up as the design-system Button; a view of another type under this id fails when the
      // result is assigned.
      Button rdsConfirm = rootView.findViewById(id);
      if (rdsConfirm == null) {
        break missingId;
      }

      id = R.id.rds_duplicate;
      ListMenuItem rdsDuplicate = rootView.findViewById(id);
      if (rdsDuplicate == null) {
        break missingId;
      }

      id = R.id.rds_etc;
      ListMenuItem rdsEtc = rootView.findViewById(id);
      if (rdsEtc == null) {
        break missingId;
      }

      id = R.id.rds_irrelevant;
      ListMenuItem rdsIrrelevant = rootView.findViewById(id);
      if (rdsIrrelevant == null) {
        break missingId;
      }

      id = R.id.rds_list_menu_group;
      // The group is checked after the items that sort before it, so an absent group is reported
      // only once those items are all found.
      ListMenuGroup rdsListMenuGroup = rootView.findViewById(id);
      if (rdsListMenuGroup == null) {
        break missingId;
      }

      id = R.id.rds_sexual;
      ListMenuItem rdsSexual = rootView.findViewById(id);
      if (rdsSexual == null) {
        break missingId;
      }

      id = R.id.rds_spam;
      ListMenuItem rdsSpam = rootView.findViewById(id);
      if (rdsSpam == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout here, so a layout with any other root type
      // throws ClassCastException even when every id is present.
      return new BottomSheetCommunityReportReasonBinding((ConstraintLayout) rootView, imgClose,
          rdsAbuse, rdsBlame, rdsConfirm, rdsDuplicate, rdsEtc, rdsIrrelevant, rdsListMenuGroup,
          rdsSexual, rdsSpam, txtTitle);
    }
    // Reached only through a break, so id holds the single lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
