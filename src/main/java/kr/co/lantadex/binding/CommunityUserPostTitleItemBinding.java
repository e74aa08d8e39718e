/*
 * Binds the view_community_user_post_title_item layout: its ConstraintLayout root, also exposed as
 * boxRoot, and a CommunityGatherBoardTitleItem found under rds_title. inflate loads the layout and
 * hands the root to bind. bind casts the root, looks up rds_title, and throws a
 * NullPointerException naming that ID if it is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityGatherBoardTitleItem;

import kr.co.lantadex.R;

public final class CommunityUserPostTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final CommunityGatherBoardTitleItem rdsTitle;

  private CommunityUserPostTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull CommunityGatherBoardTitleItem rdsTitle) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.rdsTitle = rdsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityUserPostTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserPostTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachToParent true with a null parent throws from addView
    // below.
    View root = inflater.inflate(R.layout.view_community_user_post_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUserPostTitleItemBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when rds_title exists.
    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rds_title;
      CommunityGatherBoardTitleItem rdsTitle = rootView.findViewById(id);
      if (rdsTitle == null) {
        break missingId;
      }

      return new CommunityUserPostTitleItemBinding((ConstraintLayout) rootView, boxRoot, rdsTitle);
    }
    // Only a missing rds_title reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
