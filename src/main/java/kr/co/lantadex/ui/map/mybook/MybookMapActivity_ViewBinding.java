/*
 * Wires a MybookMapActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id, stores it on the activity's fields and attaches click handlers that forward to the
 * activity's onClick methods. unbind later undoes both steps. The target field also marks whether
 * the binding is still live, so one binding can be unbound only once.
 */
package kr.co.lantadex.ui.map.mybook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.map.MapToolbar;

public class MybookMapActivity_ViewBinding implements Unbinder {
  private MybookMapActivity target;

  /**
   * Clickable views are kept here, not only on the activity, so that unbind can detach their
   * listeners.
   */
  private View btnMyLocationView;

  private View btnListView;

  private View btnMapView;

  private View btnShowCompanyView;

  public MybookMapActivity_ViewBinding(MybookMapActivity target) {
    // Without an explicit root, the lookup starts at the window's decor view, so the activity's
    // content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MybookMapActivity_ViewBinding(final MybookMapActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is missing from the layout,
    // and the message names the quoted field, so a layout that drops one of these ids fails here.
    target.mapToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_map, "field 'mapToolbar'", MapToolbar.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txt_badge, "field 'txtBadge'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
    target.boxCard = Utils.findRequiredView(source, R.id.box_card, "field 'boxCard'");
    // The location button is both a field and a click target, so it is looked up once and then
    // cast, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_my_location, "field 'btnMyLocation' and method 'onClickMyLocation'");
    target.btnMyLocation = Utils.castView(view, R.id.btn_my_location, "field 'btnMyLocation'", ImageView.class);
    btnMyLocationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap triggers onClickMyLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyLocation();
      }
    });
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", SilentRadioButton.class);
    target.btnSearchAgain = Utils.findRequiredView(source, R.id.btn_search_again, "field 'btnSearchAgain'");
    target.boxList = Utils.findRequiredView(source, R.id.box_card_list, "field 'boxList'");
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    // The list, map and show-company buttons have no activity field; only the local View reference
    // is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_list, "method 'onClickList'");
    btnListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map, "method 'onClickBtnMap'");
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_company, "method 'onClickShowCompany'");
    btnShowCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowCompany();
      }
    });
  }

  @Override
  public void unbind() {
    MybookMapActivity target = this.target;
    // target is nulled before anything else, so a second unbind call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapToolbar = null;
    target.imgCard = null;
    target.txtName = null;
    target.txtBadge = null;
    target.txtPosition = null;
    target.txtOrganization = null;
    target.boxCard = null;
    target.btnMyLocation = null;
    target.txtMore = null;
    target.radioCompany = null;
    target.btnSearchAgain = null;
    target.boxList = null;
    target.txtResult = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    btnMyLocationView.setOnClickListener(null);
    btnMyLocationView = null;
    btnListView.setOnClickListener(null);
    btnListView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnShowCompanyView.setOnClickListener(null);
    btnShowCompanyView = null;
  }
}
