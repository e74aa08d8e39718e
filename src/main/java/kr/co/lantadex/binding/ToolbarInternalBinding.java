/*
 * Binds the internal toolbar layout, whose root is an AppCompat Toolbar holding arrow, icon and
 * logo images and a LinearLayout box with title and subtitle text. inflate builds the tree, and
 * bind resolves six children by id in a fixed order, throwing a NullPointerException naming the
 * first missing one. The root is also exposed as toolbarInternal. ToolbarLineBinding calls this
 * bind on a nested toolbar view, so a missing child there surfaces as this method's exception.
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

public final class ToolbarInternalBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarArrow;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * The root Toolbar itself, assigned from rootView in bind rather than looked up, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarTitleBox;

  private ToolbarInternalBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarArrow,
      @NonNull ImageView toolbarIcon, @NonNull Toolbar toolbarInternal,
      @NonNull ImageView toolbarLogo, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout toolbarTitleBox) {
    this.rootView = rootView;
    this.toolbarArrow = toolbarArrow;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarLogo = toolbarLogo;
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
  public static ToolbarInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the toolbar without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_toolbar_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInternalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Children are checked in this order; for example, if only the logo is missing, the block
      // exits with id set to toolbar_logo.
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

      // The root is reused instead of searched for, so id is not updated here; the cast throws
      // ClassCastException if the root is not a Toolbar.
      Toolbar toolbarInternal = (Toolbar) rootView;

      // The logo is the one child this layout binds that ToolbarGreyBinding does not.
      id = R.id.toolbar_logo;
      ImageView toolbarLogo = (ImageView) rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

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

      return new ToolbarInternalBinding((Toolbar) rootView, toolbarArrow, toolbarIcon,
          toolbarInternal, toolbarLogo, toolbarSubtitle, toolbarTitle, toolbarTitleBox);
    }
    // Reached only through a break, with id holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
