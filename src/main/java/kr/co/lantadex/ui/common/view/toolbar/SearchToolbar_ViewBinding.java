/*
 * Fills SearchToolbar's three view fields by looking them up by id in a source view, and clears
 * them again on unbind.
 */
package kr.co.lantadex.ui.common.view.toolbar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public class SearchToolbar_ViewBinding implements Unbinder {
  private SearchToolbar target;

  public SearchToolbar_ViewBinding(SearchToolbar target) {
    // The toolbar itself is used as the view tree to search.
    this(target, target);
  }

  public SearchToolbar_ViewBinding(SearchToolbar target, View source) {
    this.target = target;

    // If an id is absent, each required lookup fails with an exception naming the field. Typed
    // lookups also fail if the view is not of the expected class.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", SearchEditText.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    SearchToolbar target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.btnClose = null;
    target.divider = null;
  }
}
