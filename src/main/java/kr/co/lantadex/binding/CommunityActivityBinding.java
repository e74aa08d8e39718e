/*
 * Ties the views of the activity_community layout to typed public final fields, so callers reach
 * them without their own lookups. Either inflate overload loads the layout and passes the new root
 * to bind. bind finds each required child by ID in a fixed order and builds an instance only when
 * all of them are present. The root must be a BottomSheetLayout, because it is used both as
 * getRoot() and as the bottomSheet field. A missing child stops bind with a NullPointerException
 * that names its ID.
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
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.tabs.TabLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.card.create.action.DynamicActionButton;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public final class CommunityActivityBinding implements ViewBinding {
  /**
   * Same object as bottomSheet, because bind casts the root into both; callers reach it only
   * through getRoot().
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final DynamicActionButton btnCreatePost;

  @NonNull
  public final ExtendedViewPager pager;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final TabLayout tab;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every public field of an
   * instance is non-null.
   */
  private CommunityActivityBinding(@NonNull BottomSheetLayout rootView, @NonNull AppBar appBar,
      @NonNull View border, @NonNull BottomSheetLayout bottomSheet,
      @NonNull ConstraintLayout boxRoot, @NonNull DynamicActionButton btnCreatePost,
      @NonNull ExtendedViewPager pager, @NonNull ColorProgressBar progressBar,
      @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.border = border;
    this.bottomSheet = bottomSheet;
    this.boxRoot = boxRoot;
    this.btnCreatePost = btnCreatePost;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tab = tab;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached, with no container layout
    // params applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches the view itself; a given parent
    // only supplies layout params for the root. Attaching is left to addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup breaks out with id holding exactly the
    // missing ID. For example, if app_bar and border are found but box_root is not, id is
    // R.id.box_root when control reaches the throw.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // This view is not looked up; the root is cast directly. A root of another type throws
      // ClassCastException here, but only after app_bar and border have been checked.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_root;
      ConstraintLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_create_post;
      DynamicActionButton btnCreatePost = rootView.findViewById(id);
      if (btnCreatePost == null) {
        break missingId;
      }

      id = R.id.pager;
      ExtendedViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      return new CommunityActivityBinding((BottomSheetLayout) rootView, appBar, border,
          bottomSheet, boxRoot, btnCreatePost, pager, progressBar, tab);
    }
    // Turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
