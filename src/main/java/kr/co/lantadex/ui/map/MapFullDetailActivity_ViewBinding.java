/*
 * Looks up the four views that MapFullDetailActivity uses through its annotated fields, stores
 * them there, and clears them again on unbind.
 */
package kr.co.lantadex.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MapFullDetailActivity_ViewBinding implements Unbinder {
  private MapFullDetailActivity target;

  public MapFullDetailActivity_ViewBinding(MapFullDetailActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapFullDetailActivity_ViewBinding(MapFullDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has the wrong type, so a
    // layout change surfaces at bind time.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.boxMap = Utils.findRequiredView(source, R.id.box_map, "field 'boxMap'");
    target.boxMapAction = Utils.findRequiredViewAsType(source, R.id.box_map_action, "field 'boxMapAction'", MapActionView.class);
    target.txtEmpty = Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'");
  }

  @Override
  public void unbind() {
    MapFullDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.boxMap = null;
    target.boxMapAction = null;
    target.txtEmpty = null;
  }
}
