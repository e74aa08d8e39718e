/*
 * Binds fragment_team_usage, exposing its RelativeLayout root, four ListMenuItem rows and a nested
 * ToolbarLineBinding over the toolbar view. inflate builds the tree and hands it to bind, which
 * resolves the rows in field order, then the toolbar, and throws an exception naming the first
 * absent ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class TeamUsageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four row fields share one type, so only the IDs used in bind keep each field tied to its
   * intended row.
   */
  @NonNull
  public final ListMenuItem rdsCreatedAt;

  @NonNull
  public final ListMenuItem rdsNumBookNo;

  @NonNull
  public final ListMenuItem rdsNumCardNo;

  @NonNull
  public final ListMenuItem rdsNumMemberNo;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private TeamUsageBinding(@NonNull RelativeLayout rootView, @NonNull ListMenuItem rdsCreatedAt,
      @NonNull ListMenuItem rdsNumBookNo, @NonNull ListMenuItem rdsNumCardNo,
      @NonNull ListMenuItem rdsNumMemberNo, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.rdsCreatedAt = rdsCreatedAt;
    this.rdsNumBookNo = rdsNumBookNo;
    this.rdsNumCardNo = rdsNumCardNo;
    this.rdsNumMemberNo = rdsNumMemberNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only affects layout params here; attaching is done by the addView below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamUsageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If rds_num_card_no is missing, the break leaves id at
    // R.id.rds_num_card_no, so the message names it and rds_num_member_no and toolbar are skipped.
    missingId: {
      id = R.id.rds_created_at;
      ListMenuItem rdsCreatedAt = rootView.findViewById(id);
      if (rdsCreatedAt == null) {
        break missingId;
      }

      id = R.id.rds_num_book_no;
      ListMenuItem rdsNumBookNo = rootView.findViewById(id);
      if (rdsNumBookNo == null) {
        break missingId;
      }

      id = R.id.rds_num_card_no;
      ListMenuItem rdsNumCardNo = rootView.findViewById(id);
      if (rdsNumCardNo == null) {
        break missingId;
      }

      id = R.id.rds_num_member_no;
      ListMenuItem rdsNumMemberNo = rootView.findViewById(id);
      if (rdsNumMemberNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looking up the toolbar as a View and checking it for null first means a missing toolbar is
      // reported by its own ID before ToolbarLineBinding.bind runs.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The four ListMenuItem arguments are positional and share one type, so swapping them
      // compiles silently. The root cast fails with ClassCastException only after all lookups have
      // passed.
      return new TeamUsageBinding((RelativeLayout) rootView, rdsCreatedAt, rdsNumBookNo,
          rdsNumCardNo, rdsNumMemberNo, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
