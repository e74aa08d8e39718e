package kr.co.lantadex.ui.common.view.component.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

/**
 * Binds SettingsCellView's txtSettings and txtBadge fields to the views with those ids in the
 * source, and nulls both on unbind.
 */
public class SettingsCellView_ViewBinding implements Unbinder {
  private SettingsCellView target;

  public SettingsCellView_ViewBinding(SettingsCellView target) {
    // The single-argument form searches the row itself for the views.
    this(target, target);
  }

  public SettingsCellView_ViewBinding(SettingsCellView target, View source) {
    this.target = target;

    target.txtSettings = Utils.findRequiredViewAsType(source, R.id.txt_settings, "field 'txtSettings'", TextView.class);
    target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txt_badge, "field 'txtBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCellView target = this.target;
    // The target is nulled first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSettings = null;
    target.txtBadge = null;
  }
}
