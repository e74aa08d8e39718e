/*
 * Gives typed access to the root of the view_community_comment_title_item layout and four views
 * inside it: a plain View and three TextViews. Both inflate overloads pass the inflated tree to
 * bind. bind looks the four up in order and throws a NullPointerException naming the first id that
 * is absent.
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

import kr.co.lantadex.R;

public final class CommunityCommentTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final TextView btnSortingLatest;

  @NonNull
  public final TextView btnSortingRegistration;

  @NonNull
  public final TextView txtCommentCount;

  private CommunityCommentTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull TextView btnSortingLatest,
      @NonNull TextView btnSortingRegistration, @NonNull TextView txtCommentCount) {
    this.rootView = rootView;
    this.border = border;
    this.btnSortingLatest = btnSortingLatest;
    this.btnSortingRegistration = btnSortingRegistration;
    this.txtCommentCount = txtCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type gives callers the ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static CommunityCommentTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating always with attach false, then adding by hand, keeps the parent's layout
    // parameters while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.view_community_comment_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so after a break it names the failed lookup. For
    // example, a layout lacking only btn_sorting_registration passes border and
    // btn_sorting_latest, then breaks with id equal to R.id.btn_sorting_registration.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_sorting_latest;
      TextView btnSortingLatest = rootView.findViewById(id);
      if (btnSortingLatest == null) {
        break missingId;
      }

      id = R.id.btn_sorting_registration;
      TextView btnSortingRegistration = rootView.findViewById(id);
      if (btnSortingRegistration == null) {
        break missingId;
      }

      id = R.id.txt_comment_count;
      TextView txtCommentCount = rootView.findViewById(id);
      if (txtCommentCount == null) {
        break missingId;
      }

      // All four views were found; the root is cast, so a root of another type throws
      // ClassCastException instead of reaching the constructor.
      return new CommunityCommentTitleItemBinding((ConstraintLayout) rootView, border,
          btnSortingLatest, btnSortingRegistration, txtCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
