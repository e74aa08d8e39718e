/*
 * Binds the fragment_sharebook_members layout, whose root is a CoordinatorLayout, to typed fields
 * for its invitation view, list, refresh layout and empty-member text. The coordinator field is
 * not looked up by id. It is the root view itself, so it and getRoot return the same object. The
 * inflate methods feed the inflated root into bind. bind checks the remaining four ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberInvitationInducementView;

public final class FragmentSharebookMembersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SharebookMemberInvitationInducementView boxMemberInvitationInducement;

  /**
   * Same instance as rootView, because bind takes it directly from the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtEmptyMember;

  private FragmentSharebookMembersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SharebookMemberInvitationInducementView boxMemberInvitationInducement,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtEmptyMember) {
    this.rootView = rootView;
    this.boxMemberInvitationInducement = boxMemberInvitationInducement;
    this.coordinator = coordinator;
    this.list = list;
    this.refresh = refresh;
    this.txtEmptyMember = txtEmptyMember;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharebookMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharebookMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sharebook_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharebookMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_member_invitation_inducement;
      // The assignment casts the result to the custom view type. A view with this id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      SharebookMemberInvitationInducementView boxMemberInvitationInducement = rootView.findViewById(id);
      if (boxMemberInvitationInducement == null) {
        break missingId;
      }

      // There is no lookup here, so the coordinator can never be the reported missing id. If the
      // root is not a CoordinatorLayout, this cast throws before list is searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_empty_member;
      TextView txtEmptyMember = rootView.findViewById(id);
      if (txtEmptyMember == null) {
        break missingId;
      }

      return new FragmentSharebookMembersBinding((CoordinatorLayout) rootView,
          boxMemberInvitationInducement, coordinator, list, refresh, txtEmptyMember);
    }
    // id is never reset after the coordinator step. If list is missing, id holds R.id.list, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
