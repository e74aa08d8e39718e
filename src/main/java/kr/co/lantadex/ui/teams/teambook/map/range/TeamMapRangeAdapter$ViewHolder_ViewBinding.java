/*
 * Binds and releases the three views of one TeamMapRangeAdapter row. The constructor finds each id
 * in the row view and assigns it to the holder's fields, and unbind nulls them so the holder no
 * longer points at those views.
 */
package kr.co.lantadex.ui.teams.teambook.map.range;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

public class TeamMapRangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamMapRangeAdapter.ViewHolder target;

  public TeamMapRangeAdapter$ViewHolder_ViewBinding(TeamMapRangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.boxRoot = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot'");
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", SilentRadioButton.class);
  }

  @Override
  public void unbind() {
    TeamMapRangeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxRoot = null;
    target.txtName = null;
    target.radio = null;
  }
}
