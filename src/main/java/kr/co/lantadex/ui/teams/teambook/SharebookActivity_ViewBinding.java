/*
 * Connects SharebookActivity's tab layout and pager to views in its layout by resource id, and
 * clears them on unbind. unbind may only run once per binding.
 */
package kr.co.lantadex.ui.teams.teambook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public class SharebookActivity_ViewBinding implements Unbinder {
  private SharebookActivity target;

  public SharebookActivity_ViewBinding(SharebookActivity target) {
    // Searches the whole decor view, so both ids must be present in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SharebookActivity_ViewBinding(SharebookActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ExtendedViewPager.class);
  }

  @Override
  public void unbind() {
    SharebookActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are nulled.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
