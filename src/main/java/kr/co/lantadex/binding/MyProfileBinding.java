/*
 * Holds typed references to every view of the profile screen so callers do not repeat lookups.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id in a fixed order
 * and hands the results to the private constructor. The layout root must itself be a
 * BottomSheetLayout. bind stops at the first id it cannot find and throws, so it never returns a
 * partly filled object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.subtabbar.SubTabBarFill;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class MyProfileBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also exposed publicly as bottomSheet, so both references
   * point to one view.
   */
  private final BottomSheetLayout rootView;

  public final AppBar appBar;

  public final BottomSheetLayout bottomSheet;

  public final ConstraintLayout boxProfileContents;

  public final ConstraintLayout boxProfileInfo;

  public final AppBarLayout boxProfileWithTab;

  public final RelativeLayout boxRoot;

  public final ImageView btnEditName;

  public final RoundedImageView imgAvatar;

  public final ImageView imgAvatarEdit;

  public final RecyclerView list;

  public final ColorProgressBar progressBar;

  public final SwipeRefreshLayout refresh;

  public final SubTabBarFill tab;

  public final TextView txtCompany;

  public final TextView txtName;

  public final TextView txtPosition;

  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every looked-up
   * child view is non-null.
   */
  private MyProfileBinding(BottomSheetLayout rootView, AppBar appBar,
      BottomSheetLayout bottomSheet, ConstraintLayout boxProfileContents,
      ConstraintLayout boxProfileInfo, AppBarLayout boxProfileWithTab, RelativeLayout boxRoot,
      ImageView btnEditName, RoundedImageView imgAvatar, ImageView imgAvatarEdit,
      RecyclerView list, ColorProgressBar progressBar, SwipeRefreshLayout refresh,
      SubTabBarFill tab, TextView txtCompany, TextView txtName, TextView txtPosition,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.boxProfileContents = boxProfileContents;
    this.boxProfileInfo = boxProfileInfo;
    this.boxProfileWithTab = boxProfileWithTab;
    this.boxRoot = boxRoot;
    this.btnEditName = btnEditName;
    this.imgAvatar = imgAvatar;
    this.imgAvatarEdit = imgAvatarEdit;
    this.list = list;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.tab = tab;
    this.txtCompany = txtCompany;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached, and its layout parameters are not generated
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing true would make it return the parent
    // instead of the inflated root that bind needs. When attachToParent is true, the root is added
    // by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup below assigns id before searching. A null result breaks out of this block,
    // skipping the return and falling through to the error path.
    missingId: {
      id = R.id.app_bar;
      // A view that has the right id but a different type throws ClassCastException here rather
      // than taking the missing-id path.
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The bottom sheet is the root itself rather than a child found by id, so it needs no null
      // check. A root of any other type fails this cast.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_profile_contents;
      ConstraintLayout boxProfileContents = (ConstraintLayout) rootView.findViewById(id);
      if (boxProfileContents == null) {
        break missingId;
      }

      id = R.id.box_profile_info;
      ConstraintLayout boxProfileInfo = (ConstraintLayout) rootView.findViewById(id);
      if (boxProfileInfo == null) {
        break missingId;
      }

      id = R.id.box_profile_with_tab;
      AppBarLayout boxProfileWithTab = (AppBarLayout) rootView.findViewById(id);
      if (boxProfileWithTab == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = (RelativeLayout) rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_edit_name;
      ImageView btnEditName = (ImageView) rootView.findViewById(id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = (RoundedImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_edit;
      ImageView imgAvatarEdit = (ImageView) rootView.findViewById(id);
      if (imgAvatarEdit == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tab;
      SubTabBarFill tab = (SubTabBarFill) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = (TextView) rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = (TextView) rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen id lookups above found a view.
      return new MyProfileBinding((BottomSheetLayout) rootView, appBar, bottomSheet,
          boxProfileContents, boxProfileInfo, boxProfileWithTab, boxRoot, btnEditName, imgAvatar,
          imgAvatarEdit, list, progressBar, refresh, tab, txtCompany, txtName, txtPosition,
          viewPager);
    }
    // Turns the failing numeric id into its resource name for a readable message. For example, if
    // every view up to img_avatar exists but img_avatar_edit is absent, id was last set to
    // R.id.img_avatar_edit, and that name is reported. Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
