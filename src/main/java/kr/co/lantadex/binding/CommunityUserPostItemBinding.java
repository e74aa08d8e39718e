/*
 * Binds the view_community_user_post_item layout. Its one child, a CommunityGatherBoardListItem
 * under rds_title, is exposed as rdsTitle alongside the ConstraintLayout root. inflate loads the
 * layout and calls bind, which looks up rds_title and throws a NullPointerException naming it when
 * it is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityGatherBoardListItem;

import kr.co.lantadex.R;

public final class CommunityUserPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityGatherBoardListItem rdsTitle;

  private CommunityUserPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityGatherBoardListItem rdsTitle) {
    this.rootView = rootView;
    this.rdsTitle = rdsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityUserPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.view_community_user_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUserPostItemBinding bind(@NonNull View rootView) {
    // A null root fails here at findViewById, before any cast.
    int id;
    missingId: {
      id = R.id.rds_title;
      CommunityGatherBoardListItem rdsTitle = rootView.findViewById(id);
      if (rdsTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing rds_title is reported before a
      // non-ConstraintLayout root throws ClassCastException.
      return new CommunityUserPostItemBinding((ConstraintLayout) rootView, rdsTitle);
    }
    // id can only be R.id.rds_title at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
