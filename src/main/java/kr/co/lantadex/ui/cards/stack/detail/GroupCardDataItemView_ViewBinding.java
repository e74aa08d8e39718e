/*
 * Looks up the tag and group TextViews in the row's layout and assigns them to the item view's
 * fields, failing at bind time if either view is missing or has the wrong type; unbind clears both
 * fields and may run only once.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class GroupCardDataItemView_ViewBinding implements Unbinder {
  private GroupCardDataItemView target;

  public GroupCardDataItemView_ViewBinding(GroupCardDataItemView target) {
    this(target, target);
  }

  public GroupCardDataItemView_ViewBinding(GroupCardDataItemView target, View source) {
    this.target = target;

    target.txtTagGroup = Utils.findRequiredViewAsType(source, R.id.txt_tag_group, "field 'txtTagGroup'", TextView.class);
    target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after the binding has been marked cleared.
    GroupCardDataItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTagGroup = null;
    target.txtGroup = null;
  }
}
