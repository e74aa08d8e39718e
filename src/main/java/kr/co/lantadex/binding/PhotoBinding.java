/*
 * Holds typed references to the photo screen's views, whose root is a BottomSheetLayout that also
 * serves as the bottomSheet field. inflate builds the view tree from R.layout.activity_photo and
 * hands it to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one absent. A complete set yields a PhotoBinding; a missing view ends in a
 * NullPointerException naming that id's resource.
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
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.pager.CirclePageIndicator;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public final class PhotoBinding implements ViewBinding {
  /**
   * The same object as bottomSheet, kept privately for getRoot.
   */
  private final BottomSheetLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final LinearLayout boxIndicator;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ExtendedViewPager pagerPhoto;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleBox;

  private PhotoBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull LinearLayout boxIndicator,
      @NonNull RelativeLayout boxRoot, @NonNull CirclePageIndicator indicator,
      @NonNull ExtendedViewPager pagerPhoto, @NonNull ImageView toolbarIcon,
      @NonNull Toolbar toolbarInternal, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout toolbarTitleBox) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxIndicator = boxIndicator;
    this.boxRoot = boxRoot;
    this.indicator = indicator;
    this.pagerPhoto = pagerPhoto;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleBox = toolbarTitleBox;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching. Attaching happens below only when asked, and it needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required view fails here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that view's id, which the
    // code after the block turns into the exception message.
    missingId: {
      // The root itself is the bottom sheet. This cast runs before any lookup and throws
      // ClassCastException if the layout's root has a different type.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;
      id = R.id.box_indicator;
      // findViewById searches the whole subtree, so these views may sit at any depth below the
      // root.
      LinearLayout boxIndicator = rootView.findViewById(id);
      if (boxIndicator == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager_photo;
      ExtendedViewPager pagerPhoto = rootView.findViewById(id);
      if (pagerPhoto == null) {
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

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeed; rootView fills both the private root and the
      // bottomSheet field.
      return new PhotoBinding((BottomSheetLayout) rootView, bottomSheet, boxIndicator, boxRoot,
          indicator, pagerPhoto, toolbarIcon, toolbarInternal, toolbarSubtitle, toolbarTitle,
          toolbarTitleBox);
    }
    // getResourceName yields the full package:type/entry name, so a missing pager is reported by
    // the resource name of R.id.pager_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
