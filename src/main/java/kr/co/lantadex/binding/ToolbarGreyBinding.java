/*
 * Binds the grey toolbar layout, whose root is an AppCompat Toolbar holding arrow and icon images
 * and a LinearLayout box with title and subtitle text. inflate builds the tree, and bind looks up
 * five children in a fixed order. It stops at the first one absent and reports its resource name
 * in a NullPointerException. The root itself is also exposed as toolbarInternal, so two references
 * point to the same Toolbar.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ToolbarGreyBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarArrow;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * The root Toolbar rather than a separate child; bind fills it from rootView, so it equals
   * getRoot().
   */
  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleBox;

  private ToolbarGreyBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarArrow,
      @NonNull ImageView toolbarIcon, @NonNull Toolbar toolbarInternal,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarTitleBox) {
    this.rootView = rootView;
    this.toolbarArrow = toolbarArrow;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleBox = toolbarTitleBox;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGreyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the toolbar without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGreyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order; if, say, the arrow exists but the icon does not, the block
      // exits with id set to toolbar_icon.
      id = R.id.toolbar_arrow;
      ImageView toolbarArrow = (ImageView) rootView.findViewById(id);
      if (toolbarArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = (ImageView) rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // No lookup here because the root is reused, so id keeps toolbar_icon and there is no null
      // check; the cast throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbarInternal = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = (TextView) rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_box;
      LinearLayout toolbarTitleBox = (LinearLayout) rootView.findViewById(id);
      if (toolbarTitleBox == null) {
        break missingId;
      }

      return new ToolbarGreyBinding((Toolbar) rootView, toolbarArrow, toolbarIcon,
          toolbarInternal, toolbarSubtitle, toolbarTitle, toolbarTitleBox);
    }
    // id names the child whose lookup failed, which getResourceName turns into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
