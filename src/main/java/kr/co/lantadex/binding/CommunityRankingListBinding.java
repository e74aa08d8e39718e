/*
 * Binds the ranking-list screen. The inflate overloads produce the view tree, and bind resolves
 * app_bar, bottom, list and the two RankingListItem rows by id, in that order. An instance is
 * built only when all five are found. Otherwise bind throws a NullPointerException carrying the
 * name of the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.community.RankingListItem;

import kr.co.lantadex.R;

public final class CommunityRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View bottom;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RankingListItem myRankingPartial;

  @NonNull
  public final RankingListItem myRankingPublic;

  private CommunityRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View bottom, @NonNull RecyclerView list,
      @NonNull RankingListItem myRankingPartial, @NonNull RankingListItem myRankingPublic) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottom = bottom;
    this.list = list;
    this.myRankingPartial = myRankingPartial;
    this.myRankingPublic = myRankingPublic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. Attachment, when requested, happens in the addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_community_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRankingListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed lookup, so the code
    // after the block knows which view to name.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.my_ranking_partial;
      RankingListItem myRankingPartial = rootView.findViewById(id);
      if (myRankingPartial == null) {
        break missingId;
      }

      id = R.id.my_ranking_public;
      RankingListItem myRankingPublic = rootView.findViewById(id);
      if (myRankingPublic == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all five lookups. A root of another type
      // still reports any missing id first, and only then fails with ClassCastException.
      return new CommunityRankingListBinding((ConstraintLayout) rootView, appBar, bottom, list,
          myRankingPartial, myRankingPublic);
    }
    // Example: if only my_ranking_public is missing, the first four lookups pass, id is left at
    // R.id.my_ranking_public, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
