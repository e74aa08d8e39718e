/*
 * Binds MainActivity's views and two pixel sizes by id from a root view, and clears the view
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the content view is set. Every lookup is required, so a missing id throws
 * instead of leaving a field null.
 */
package kr.co.lantadex.ui.main;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.boxRoot = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot'");
    activity.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigation.class);
    activity.imgCameraTooltip = Utils.findRequiredViewAsType(source, R.id.img_camera_tooltip, "field 'imgCameraTooltip'", ImageView.class);
    activity.communityTooltipView = Utils.findRequiredViewAsType(source, R.id.tooltip_community, "field 'communityTooltipView'", CommunityTooltipView.class);

    // Dimensions are converted to whole pixels once here; unbind leaves these int fields as they
    // are and releases only the views.
    Resources res = source.getContext().getResources();
    activity.large = res.getDimensionPixelSize(R.dimen.large);
    activity.cameraTooltipBottomMargin = res.getDimensionPixelSize(R.dimen.camera_tooltip_bottom_margin);
  }

  @Override
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind throws, because the first one nulls the stored activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.boxRoot = null;
    activity.bottomNavigation = null;
    activity.imgCameraTooltip = null;
    activity.communityTooltipView = null;
  }
}
