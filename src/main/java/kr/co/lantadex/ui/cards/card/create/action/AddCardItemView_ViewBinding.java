/*
 * Finds the icon, badge and label views by id in a source view and assigns them to the
 * AddCardItemView fields, failing at once if an id is missing or has the wrong type. unbind clears
 * those fields once; calling it again throws because target is already null.
 */
package kr.co.lantadex.ui.cards.card.create.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class AddCardItemView_ViewBinding implements Unbinder {
  private AddCardItemView target;

  public AddCardItemView_ViewBinding(AddCardItemView target) {
    // The target view serves as its own root for the lookups.
    this(target, target);
  }

  public AddCardItemView_ViewBinding(AddCardItemView target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgNew = null;
    target.txtLabel = null;
  }
}
