/*
 * Binds three toolbar views from the fragment's inflated layout into its fields, failing at once
 * if any is missing or has the wrong type. unbind nulls them again. No click listeners are wired,
 * so unbind has nothing else to release.
 */
package kr.co.lantadex.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;

public class SearchMoreFragment_ViewBinding implements Unbinder {
  private SearchMoreFragment target;

  public SearchMoreFragment_ViewBinding(SearchMoreFragment target, View source) {
    this.target = target;

    target.selectToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select, "field 'selectToolbar'", SelectToolbar.class);
    target.checkModeToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_toolbar, "field 'checkModeToolbar'", StackCheckModeToolbar.class);
    target.checkModeSharebookToolbar = Utils.findRequiredViewAsType(source, R.id.check_mode_sharebook_toolbar, "field 'checkModeSharebookToolbar'", SharebookStackCheckModeToolbar.class);
  }

  @Override
  public void unbind() {
    SearchMoreFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectToolbar = null;
    target.checkModeToolbar = null;
    target.checkModeSharebookToolbar = null;
  }
}
