/*
 * ButterKnife binding for BaseSearchStackFragment. The constructor looks up each bound field in
 * the inflated root and assigns it, and unbind sets them all back to null. Required lookups fail
 * when their view is missing. boxEmpty is looked up as optional and may be left null.
 */
package kr.co.lantadex.ui.base.fragment.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;

public class BaseSearchStackFragment_ViewBinding implements Unbinder
{
  private BaseSearchStackFragment target;

  public BaseSearchStackFragment_ViewBinding(BaseSearchStackFragment target, View source)
  {
    this.target = target;

    target.selectToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select, "field 'selectToolbar'", SelectToolbar.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'searchToolbar'", SearchToolbar.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    // boxEmpty uses the optional lookup, which is why the fragment null-checks it before use.
    target.boxEmpty = Utils.findOptionalViewAsType(source, R.id.box_empty, "field 'boxEmpty'", ViewGroup.class);
    // btnComplete is stored as a plain View, so no type cast is done.
    target.btnComplete = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.txtComplete = Utils.findRequiredViewAsType(source, R.id.txt_complete, "field 'txtComplete'", TextView.class);
  }

  @Override
  public void unbind()
  {
    BaseSearchStackFragment target = this.target;
    // A second unbind throws IllegalStateException because target was cleared to null on the first
    // call.
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.selectToolbar = null;
    target.searchToolbar = null;
    target.txtEmpty = null;
    target.boxEmpty = null;
    target.btnComplete = null;
    target.txtComplete = null;
  }
}
