/*
 * Binds the three views of a SearchSortAdapter.ViewHolder by id on construction and clears them
 * again on unbind. If an id is missing from the layout, Utils.findRequiredView and
 * findRequiredViewAsType fail and report the given field name.
 */
package kr.co.lantadex.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SearchSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSortAdapter.ViewHolder holder;

  public SearchSortAdapter$ViewHolder_ViewBinding(SearchSortAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.boxRoot = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot'");
    holder.txtBook = Utils.findRequiredViewAsType(source, R.id.txt_book, "field 'txtBook'", TextView.class);
    holder.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchSortAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first call sets holder to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.boxRoot = null;
    holder.txtBook = null;
    holder.imgChecked = null;
  }
}
