/*
 * Holds typed references to the app bar and eleven list-menu rows of the
 * activity_community_my_page layout, so callers do not have to repeat findViewById lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find. Fields are final, so a binding never changes after it is built, and the root is
 * reached only through getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class MyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ListMenuItem btnContentVisibilitySetting;

  @NonNull
  public final ListMenuItem btnEditJobCategory;

  @NonNull
  public final ListMenuItem btnEtiquette;

  @NonNull
  public final ListMenuItem btnMyCommentList;

  @NonNull
  public final ListMenuItem btnMyPostList;

  @NonNull
  public final ListMenuItem btnMyReactedCommentList;

  @NonNull
  public final ListMenuItem btnMyReactedPostList;

  @NonNull
  public final ListMenuItem btnNickname;

  @NonNull
  public final ListMenuItem btnNotification;

  @NonNull
  public final ListMenuItem btnProfile;

  @NonNull
  public final ListMenuItem btnRankingList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private MyPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ListMenuItem btnContentVisibilitySetting,
      @NonNull ListMenuItem btnEditJobCategory, @NonNull ListMenuItem btnEtiquette,
      @NonNull ListMenuItem btnMyCommentList, @NonNull ListMenuItem btnMyPostList,
      @NonNull ListMenuItem btnMyReactedCommentList, @NonNull ListMenuItem btnMyReactedPostList,
      @NonNull ListMenuItem btnNickname, @NonNull ListMenuItem btnNotification,
      @NonNull ListMenuItem btnProfile, @NonNull ListMenuItem btnRankingList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContentVisibilitySetting = btnContentVisibilitySetting;
    this.btnEditJobCategory = btnEditJobCategory;
    this.btnEtiquette = btnEtiquette;
    this.btnMyCommentList = btnMyCommentList;
    this.btnMyPostList = btnMyPostList;
    this.btnMyReactedCommentList = btnMyReactedCommentList;
    this.btnMyReactedPostList = btnMyReactedPostList;
    this.btnNickname = btnNickname;
    this.btnNotification = btnNotification;
    this.btnProfile = btnProfile;
    this.btnRankingList = btnRankingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is left detached and its XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params, and
    // attaching happens separately below, because inflate with true would return the parent
    // instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_community_my_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the labelled block to the shared error path, with id still
    // holding the id that failed. Reaching the return inside the block means all twelve views were
    // found.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_content_visibility_setting;
      ListMenuItem btnContentVisibilitySetting = rootView.findViewById(id);
      if (btnContentVisibilitySetting == null) {
        break missingId;
      }

      id = R.id.btn_edit_job_category;
      ListMenuItem btnEditJobCategory = rootView.findViewById(id);
      if (btnEditJobCategory == null) {
        break missingId;
      }

      id = R.id.btn_etiquette;
      ListMenuItem btnEtiquette = rootView.findViewById(id);
      if (btnEtiquette == null) {
        break missingId;
      }

      id = R.id.btn_my_comment_list;
      ListMenuItem btnMyCommentList = rootView.findViewById(id);
      if (btnMyCommentList == null) {
        break missingId;
      }

      id = R.id.btn_my_post_list;
      ListMenuItem btnMyPostList = rootView.findViewById(id);
      if (btnMyPostList == null) {
        break missingId;
      }

      id = R.id.btn_my_reacted_comment_list;
      ListMenuItem btnMyReactedCommentList = rootView.findViewById(id);
      if (btnMyReactedCommentList == null) {
        break missingId;
      }

      id = R.id.btn_my_reacted_post_list;
      ListMenuItem btnMyReactedPostList = rootView.findViewById(id);
      if (btnMyReactedPostList == null) {
        break missingId;
      }

      id = R.id.btn_nickname;
      ListMenuItem btnNickname = rootView.findViewById(id);
      if (btnNickname == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ListMenuItem btnNotification = rootView.findViewById(id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ListMenuItem btnProfile = rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_ranking_list;
      ListMenuItem btnRankingList = rootView.findViewById(id);
      if (btnRankingList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new MyPageBinding((ConstraintLayout) rootView, appBar,
          btnContentVisibilitySetting, btnEditJobCategory, btnEtiquette, btnMyCommentList,
          btnMyPostList, btnMyReactedCommentList, btnMyReactedPostList, btnNickname,
          btnNotification, btnProfile, btnRankingList);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // btn_profile is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
