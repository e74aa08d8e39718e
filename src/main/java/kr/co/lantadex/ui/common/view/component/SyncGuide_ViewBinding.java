/*
 * Connects SyncGuide's txtPercentage field to the view with that id in the given source, and
 * clears the field again on unbind.
 */
package kr.co.lantadex.ui.common.view.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SyncGuide_ViewBinding implements Unbinder {
  private SyncGuide target;

  public SyncGuide_ViewBinding(SyncGuide target) {
    this(target, target);
  }

  public SyncGuide_ViewBinding(SyncGuide target, View source) {
    this.target = target;

    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txt_percentage, "field 'txtPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncGuide target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPercentage = null;
  }
}
