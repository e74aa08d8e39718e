/*
 * Fills a SearchBookAdapter row holder's root, title and checkbox fields from the row view by id,
 * and nulls them on unbind. All three views are required, so a missing id fails at bind time, not
 * later. Unbinding twice throws, because the first call clears the target.
 */
package kr.co.lantadex.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public class SearchBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchBookAdapter.ViewHolder target;

  public SearchBookAdapter$ViewHolder_ViewBinding(SearchBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.boxRoot = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot'");
    target.txtBook = Utils.findRequiredViewAsType(source, R.id.txt_book, "field 'txtBook'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", SilentCheckBox.class);
  }

  @Override
  public void unbind() {
    SearchBookAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxRoot = null;
    target.txtBook = null;
    target.checkBox = null;
  }
}
