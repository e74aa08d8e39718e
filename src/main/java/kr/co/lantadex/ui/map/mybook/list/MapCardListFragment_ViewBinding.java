/*
 * Binds the fragment's empty-state box from the inflated view and clears it on unbind. A second
 * unbind throws IllegalStateException because the first one nulls target.
 */
package kr.co.lantadex.ui.map.mybook.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MapCardListFragment_ViewBinding implements Unbinder {
  private MapCardListFragment target;

  public MapCardListFragment_ViewBinding(MapCardListFragment target, View source) {
    this.target = target;

    target.boxEmpty = Utils.findRequiredView(source, R.id.box_empty, "field 'boxEmpty'");
  }

  @Override
  public void unbind() {
    MapCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxEmpty = null;
  }
}
