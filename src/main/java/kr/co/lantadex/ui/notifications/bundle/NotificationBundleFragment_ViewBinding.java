/*
 * Binds NotificationBundleFragment's three toolbars from the inflated layout and clears them on
 * unbind. findRequiredViewAsType throws when any id is missing or has another type, so the layout
 * must contain both check-mode toolbars even though each source hides one of them.
 */
package kr.co.lantadex.ui.notifications.bundle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;

public class NotificationBundleFragment_ViewBinding implements Unbinder {
  private NotificationBundleFragment target;

  public NotificationBundleFragment_ViewBinding(NotificationBundleFragment target, View source) {
    this.target = target;

    target.selectToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select, "field 'selectToolbar'", SelectToolbar.class);
    target.checkModeToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_toolbar, "field 'checkModeToolbar'", StackCheckModeToolbar.class);
    target.checkModeSharebookToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_sharebook_toolbar, "field 'checkModeSharebookToolbar'", SharebookStackCheckModeToolbar.class);
  }

  @Override
  public void unbind() {
    NotificationBundleFragment target = this.target;
    // The first unbind clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectToolbar = null;
    target.checkModeToolbar = null;
    target.checkModeSharebookToolbar = null;
  }
}
