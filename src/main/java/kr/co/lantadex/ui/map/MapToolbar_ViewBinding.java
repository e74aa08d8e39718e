/*
 * Connects MapToolbar's three fields to its views and routes clicks on the map button, the
 * distance box and the reference box to the toolbar's handlers. The clicked views are kept so that
 * unbind can remove their listeners as well as null the fields.
 */
package kr.co.lantadex.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MapToolbar_ViewBinding implements Unbinder {
  private MapToolbar target;

  private View viewBtnMap;

  private View viewBoxDistance;

  private View viewBoxReference;

  public MapToolbar_ViewBinding(MapToolbar target) {
    // A custom view is its own root, so lookups search inside the toolbar.
    this(target, target);
  }

  public MapToolbar_ViewBinding(final MapToolbar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onClickBtnMap'");
    target.btnMap = view;
    viewBtnMap = view;
    // DebouncingOnClickListener drops a click that follows too soon after one already handled, so
    // a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnMap();
      }
    });
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_distance, "method 'onClickDistance'");
    viewBoxDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked box so the distance popup drops down under it.
        target.onClickDistance(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_reference, "method 'onClickReference'");
    viewBoxReference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReference();
      }
    });
  }

  @Override
  public void unbind() {
    MapToolbar target = this.target;
    // A second unbind throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMap = null;
    target.txtDistance = null;
    target.txtLocation = null;

    // Listener removal relies on the saved references, because only btnMap is also a field of the
    // toolbar.
    viewBtnMap.setOnClickListener(null);
    viewBtnMap = null;
    viewBoxDistance.setOnClickListener(null);
    viewBoxDistance = null;
    viewBoxReference.setOnClickListener(null);
    viewBoxReference = null;
  }
}
