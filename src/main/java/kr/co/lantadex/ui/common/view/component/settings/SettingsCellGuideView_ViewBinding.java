/*
 * Binds SettingsCellGuideView's txtSettings and txtGuide fields to the views with those ids in the
 * source, and nulls both on unbind.
 */
package kr.co.lantadex.ui.common.view.component.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SettingsCellGuideView_ViewBinding implements Unbinder {
  private SettingsCellGuideView target;

  public SettingsCellGuideView_ViewBinding(SettingsCellGuideView target) {
    // With a single argument, the row itself is searched for the views.
    this(target, target);
  }

  public SettingsCellGuideView_ViewBinding(SettingsCellGuideView target, View source) {
    this.target = target;

    // A view that is missing from the layout or of another type makes this lookup throw, so the
    // failure shows up at construction.
    target.txtSettings = Utils.findRequiredViewAsType(source, R.id.txt_settings, "field 'txtSettings'", TextView.class);
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCellGuideView target = this.target;
    // Unbinding twice throws here, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSettings = null;
    target.txtGuide = null;
  }
}
