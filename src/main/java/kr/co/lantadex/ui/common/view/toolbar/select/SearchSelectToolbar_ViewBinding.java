/*
 * Extends the base select toolbar's binding with two views. The group box is bound and its clicks
 * are sent to onClickBtnGroup, and the search-count label is bound as well.
 */
package kr.co.lantadex.ui.common.view.toolbar.select;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar_ViewBinding;

public class SearchSelectToolbar_ViewBinding extends BaseSelectToolbar_ViewBinding {
  private SearchSelectToolbar target;

  private View boxGroupView;

  public SearchSelectToolbar_ViewBinding(SearchSelectToolbar target) {
    this(target, target);
  }

  public SearchSelectToolbar_ViewBinding(SearchSelectToolbar target, View source) {
    // The base binding runs first and fills the inherited fields before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.box_group, "field 'boxGroup' and method 'onClickBtnGroup'");
    target.boxGroup = view;
    boxGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to match the handler's View parameter.
        target.onClickBtnGroup(p0);
      }
    });
    target.txtSearchCount = Utils.findRequiredViewAsType(source, R.id.txt_search_count, "field 'txtSearchCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSelectToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxGroup = null;
    target.txtSearchCount = null;

    boxGroupView.setOnClickListener(null);
    boxGroupView = null;

    // This class's own fields and listener are released before the base binding clears the
    // inherited ones, the reverse of the constructor's order.
    super.unbind();
  }
}
