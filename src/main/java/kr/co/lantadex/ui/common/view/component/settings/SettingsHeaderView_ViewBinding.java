package kr.co.lantadex.ui.common.view.component.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

/**
 * Binds SettingsHeaderView's txtHeader and txtBadge fields to the views with those ids in the
 * source, and nulls both on unbind.
 */
public class SettingsHeaderView_ViewBinding implements Unbinder {
  private SettingsHeaderView target;

  public SettingsHeaderView_ViewBinding(SettingsHeaderView target) {
    // Called with only the header, the header serves as the view that is searched.
    this(target, target);
  }

  public SettingsHeaderView_ViewBinding(SettingsHeaderView target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txt_badge, "field 'txtBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsHeaderView target = this.target;
    // A second unbind sees the cleared target and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtBadge = null;
  }
}
