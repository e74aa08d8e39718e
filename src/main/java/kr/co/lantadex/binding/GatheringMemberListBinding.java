/*
 * Gives typed access to the views of the fragment_gathering_member_list layout: a RelativeLayout
 * root containing a RecyclerView with pull-to-refresh, plus empty-state, master and export boxes,
 * buttons, a custom toolbar with title, count and search parts, and an embedded member item view.
 * Inflation always ends in bind, which looks up all 21 child views by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Instances exist only through
 * bind, so each field is set once and refers to a view inside the same root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConstraintLayoutTextView;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;
import kr.co.lantadex.ui.gathering.member.GatheringMemberItemView;

public final class GatheringMemberListBinding implements ViewBinding {
  public final LinearLayout boxEmptyMember;

  public final RelativeLayout boxEmptyResult;

  public final ConstraintLayout boxExportToMyBook;

  public final RelativeLayout boxMaster;

  public final TextView btnCamera;

  /**
   * Button is the design-system component imported above, not android.widget.Button; the same
   * holds for btnInvite.
   */
  public final Button btnExportToMyBook;

  public final Button btnInvite;

  public final ImageView imgMasterCard;

  public final RecyclerView list;

  public final SwipeRefreshLayout refresh;

  public final ImageView toolbarArrow;

  public final TextView toolbarCount;

  public final ImageView toolbarIcon;

  public final Toolbar toolbarInternal;

  public final SearchToolbar toolbarSearch;

  public final ConstraintLayoutTextView toolbarTitle;

  public final ConstraintLayout toolbarTitleBox;

  public final TextView txtAction;

  public final TextView txtMasterGuide;

  public final TextView txtMasterTitle;

  public final GatheringMemberItemView viewGatherMember;

  /**
   * The RelativeLayout root; getRoot returns it typed, and every child field is a descendant of
   * it.
   */
  private final RelativeLayout rootView;

  /**
   * Private, with bind as the sole caller; it stores references and does no lookups, so argument
   * order must match the parameter list exactly, since two views of the same type, such as
   * txtAction and txtMasterGuide, would swap silently.
   */
  private GatheringMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxEmptyMember, @NonNull RelativeLayout boxEmptyResult,
      @NonNull ConstraintLayout boxExportToMyBook, @NonNull RelativeLayout boxMaster,
      @NonNull TextView btnCamera, @NonNull Button btnExportToMyBook, @NonNull Button btnInvite,
      @NonNull ImageView imgMasterCard, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull ImageView toolbarArrow,
      @NonNull TextView toolbarCount, @NonNull ImageView toolbarIcon,
      @NonNull Toolbar toolbarInternal, @NonNull SearchToolbar toolbarSearch,
      @NonNull ConstraintLayoutTextView toolbarTitle, @NonNull ConstraintLayout toolbarTitleBox,
      @NonNull TextView txtAction, @NonNull TextView txtMasterGuide,
      @NonNull TextView txtMasterTitle, @NonNull GatheringMemberItemView viewGatherMember) {
    this.rootView = rootView;
    this.boxEmptyMember = boxEmptyMember;
    this.boxEmptyResult = boxEmptyResult;
    this.boxExportToMyBook = boxExportToMyBook;
    this.boxMaster = boxMaster;
    this.btnCamera = btnCamera;
    this.btnExportToMyBook = btnExportToMyBook;
    this.btnInvite = btnInvite;
    this.imgMasterCard = imgMasterCard;
    this.list = list;
    this.refresh = refresh;
    this.toolbarArrow = toolbarArrow;
    this.toolbarCount = toolbarCount;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleBox = toolbarTitleBox;
    this.txtAction = txtAction;
    this.txtMasterGuide = txtMasterGuide;
    this.txtMasterTitle = txtMasterTitle;
    this.viewGatherMember = viewGatherMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts to RelativeLayout; attaching
    // is done by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gathering_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringMemberListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step reassigns id before its lookup, so at any break id holds exactly the id that
    // failed; e.g. a layout lacking refresh reports refresh even if later ids are also absent.
    missingId: {
      id = R.id.box_empty_member;
      LinearLayout boxEmptyMember = rootView.findViewById(id);
      if (boxEmptyMember == null) {
        break missingId;
      }

      id = R.id.box_empty_result;
      RelativeLayout boxEmptyResult = rootView.findViewById(id);
      if (boxEmptyResult == null) {
        break missingId;
      }

      id = R.id.box_export_to_my_book;
      ConstraintLayout boxExportToMyBook = rootView.findViewById(id);
      if (boxExportToMyBook == null) {
        break missingId;
      }

      id = R.id.box_master;
      RelativeLayout boxMaster = rootView.findViewById(id);
      if (boxMaster == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      TextView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_export_to_my_book;
      Button btnExportToMyBook = rootView.findViewById(id);
      if (btnExportToMyBook == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.img_master_card;
      ImageView imgMasterCard = rootView.findViewById(id);
      if (imgMasterCard == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is a descendant looked up like any other view; it is not the root,
      // which stays a RelativeLayout.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar_arrow;
      ImageView toolbarArrow = rootView.findViewById(id);
      if (toolbarArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_count;
      TextView toolbarCount = rootView.findViewById(id);
      if (toolbarCount == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      SearchToolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // findViewById's result is cast on assignment, so this id must resolve to a
      // ConstraintLayoutTextView or the line throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayoutTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_box;
      ConstraintLayout toolbarTitleBox = rootView.findViewById(id);
      if (toolbarTitleBox == null) {
        break missingId;
      }

      id = R.id.txt_action;
      TextView txtAction = rootView.findViewById(id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_master_guide;
      TextView txtMasterGuide = rootView.findViewById(id);
      if (txtMasterGuide == null) {
        break missingId;
      }

      id = R.id.txt_master_title;
      TextView txtMasterTitle = rootView.findViewById(id);
      if (txtMasterTitle == null) {
        break missingId;
      }

      // Last check; passing it means all 21 views were found and the constructor can run.
      id = R.id.view_gather_member;
      GatheringMemberItemView viewGatherMember = rootView.findViewById(id);
      if (viewGatherMember == null) {
        break missingId;
      }

      // Only the root is cast directly; if the layout's top element is not a RelativeLayout this
      // throws ClassCastException.
      return new GatheringMemberListBinding((RelativeLayout) rootView, boxEmptyMember,
          boxEmptyResult, boxExportToMyBook, boxMaster, btnCamera, btnExportToMyBook, btnInvite,
          imgMasterCard, list, refresh, toolbarArrow, toolbarCount, toolbarIcon, toolbarInternal,
          toolbarSearch, toolbarTitle, toolbarTitleBox, txtAction, txtMasterGuide, txtMasterTitle,
          viewGatherMember);
    }
    // Reached only through a break; getResourceName yields the package:type/entry name of the
    // failed id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
