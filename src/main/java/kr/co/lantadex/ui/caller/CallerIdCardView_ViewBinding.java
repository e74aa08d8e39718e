/*
 * Binds the seven view fields of CallerIdCardView to views found by id in a source view and clears
 * them again. Each lookup fails with an error that names the field if the id is missing, and the
 * typed lookups also check the view's class. unbind can run only once per binding.
 */
package kr.co.lantadex.ui.caller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CallerIdCardView_ViewBinding implements Unbinder {
  private CallerIdCardView target;

  public CallerIdCardView_ViewBinding(CallerIdCardView target) {
    // Searches the card view's own hierarchy.
    this(target, target);
  }

  public CallerIdCardView_ViewBinding(CallerIdCardView target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.boxCard = Utils.findRequiredView(source, R.id.box_card, "field 'boxCard'");
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtExtraPosition = Utils.findRequiredViewAsType(source, R.id.txt_extra_position, "field 'txtExtraPosition'", TextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
  }

  @Override
  public void unbind() {
    CallerIdCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.line = null;
    target.boxCard = null;
    target.imgCard = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtExtraPosition = null;
    target.txtOrganization = null;
  }
}
