/*
 * Collects the views of the community content visibility settings screen into one object, so
 * callers reach the app bar, divider, progress bar, description and two list menu items as typed
 * fields. The inflate overloads build the view tree and hand its root to bind. bind looks up every
 * required child by id and stops at the first one not found, throwing an exception that names it;
 * the private constructor is reached only through bind.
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
import com.dranotra.designsystem.component.listmenu.ListMenuDescription;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

/**
 * ViewBinding implementation for {@code R.layout.activity_community_content_visibility_setting}.
 */
public final class CommunityContentVisibilitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final ListMenuDescription rdsDescription;

  @NonNull
  public final ListMenuItem rdsPartialContent;

  @NonNull
  public final ListMenuItem rdsPublicContent;

  private CommunityContentVisibilitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull View divider, @NonNull ColorProgressBar progressBar,
      @NonNull ListMenuDescription rdsDescription, @NonNull ListMenuItem rdsPartialContent,
      @NonNull ListMenuItem rdsPublicContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.progressBar = progressBar;
    this.rdsDescription = rdsDescription;
    this.rdsPartialContent = rdsPartialContent;
    this.rdsPublicContent = rdsPublicContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityContentVisibilitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityContentVisibilitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root. Adding the view by hand keeps root as the inflated layout, while
    // a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_community_content_visibility_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityContentVisibilitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. The
    // order is app_bar, divider, progress_bar, rds_description, rds_partial_content, then
    // rds_public_content.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rds_description;
      ListMenuDescription rdsDescription = rootView.findViewById(id);
      if (rdsDescription == null) {
        break missingId;
      }

      id = R.id.rds_partial_content;
      ListMenuItem rdsPartialContent = rootView.findViewById(id);
      if (rdsPartialContent == null) {
        break missingId;
      }

      id = R.id.rds_public_content;
      ListMenuItem rdsPublicContent = rootView.findViewById(id);
      if (rdsPublicContent == null) {
        break missingId;
      }

      return new CommunityContentVisibilitySettingBinding((ConstraintLayout) rootView, appBar,
          divider, progressBar, rdsDescription, rdsPartialContent, rdsPublicContent);
    }
    // Converts the numeric id to its resource name, so a missing divider is reported as "Missing
    // required view with ID: " followed by a name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
