/*
 * Gives typed access to the views of the fragment_gathering_member_list_edit layout: a
 * RelativeLayout root with a RecyclerView, empty-member and empty-result boxes, a confirm control,
 * guide text and a toolbar with title, count and search parts. The inflate overloads lead to bind,
 * which looks up 13 child views by id and also exposes the root itself as boxRoot. A child it
 * cannot find aborts the bind with a NullPointerException naming its id. The private constructor
 * writes each field once, and the fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;

public final class GatheringMemberListEditBinding implements ViewBinding {
  public final RelativeLayout boxEmptyMember;

  public final RelativeLayout boxEmptyResult;

  /**
   * Same object as the private rootView, so getRoot() and boxRoot are interchangeable.
   */
  public final RelativeLayout boxRoot;

  /**
   * A TextView rather than a button type, so the element with the btn_confirm id must be a
   * TextView or a subclass of it.
   */
  public final TextView btnConfirm;

  public final RecyclerView list;

  public final ImageView toolbarArrow;

  public final TextView toolbarCount;

  public final ImageView toolbarIcon;

  public final Toolbar toolbarInternal;

  public final SearchToolbar toolbarSearch;

  public final TextView toolbarTitle;

  public final LinearLayout toolbarTitleBox;

  public final TextView txtEmptyMember;

  public final TextView txtGuide;

  private final RelativeLayout rootView;

  private GatheringMemberListEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxEmptyMember, @NonNull RelativeLayout boxEmptyResult,
      @NonNull RelativeLayout boxRoot,
      @NonNull TextView btnConfirm, @NonNull RecyclerView list,
      @NonNull ImageView toolbarArrow, @NonNull TextView toolbarCount,
      @NonNull ImageView toolbarIcon, @NonNull Toolbar toolbarInternal,
      @NonNull SearchToolbar toolbarSearch, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarTitleBox, @NonNull TextView txtEmptyMember,
      @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.boxEmptyMember = boxEmptyMember;
    this.boxEmptyResult = boxEmptyResult;
    this.boxRoot = boxRoot;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.toolbarArrow = toolbarArrow;
    this.toolbarCount = toolbarCount;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleBox = toolbarTitleBox;
    this.txtEmptyMember = txtEmptyMember;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringMemberListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringMemberListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the call returns the layout root
    // that bind needs, and the later addView requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_gathering_member_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringMemberListEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.box_empty_member;
      RelativeLayout boxEmptyMember = rootView.findViewById(id);
      if (boxEmptyMember == null) {
        break missingId;
      }

      id = R.id.box_empty_result;
      RelativeLayout boxEmptyResult = rootView.findViewById(id);
      if (boxEmptyResult == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching, so it needs no null check; id still holds
      // box_empty_result here, but no break comes before id is reassigned, so the message stays
      // accurate.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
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

      // Unlike the member list screen, the title here is a plain TextView and its box a
      // LinearLayout; a different view class under these ids throws ClassCastException at the
      // assignment.
      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_box;
      LinearLayout toolbarTitleBox = rootView.findViewById(id);
      if (toolbarTitleBox == null) {
        break missingId;
      }

      id = R.id.txt_empty_member;
      TextView txtEmptyMember = rootView.findViewById(id);
      if (txtEmptyMember == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      // Casts the root again for rootView; if the layout root were not a RelativeLayout, the
      // earlier cast for boxRoot would already have thrown.
      return new GatheringMemberListEditBinding((RelativeLayout) rootView, boxEmptyMember,
          boxEmptyResult, boxRoot, btnConfirm, list, toolbarArrow, toolbarCount, toolbarIcon,
          toolbarInternal, toolbarSearch, toolbarTitle, toolbarTitleBox, txtEmptyMember, txtGuide);
    }
    // Only a break reaches here, and id then holds the failed lookup's id, which is turned into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
