/*
 * Connects ProfileDialog's view fields and click handlers to the views of an inflated profile
 * layout, and undoes that on unbind. The constructor looks up each id under the source view, fails
 * if a required view is missing or of the wrong type, assigns it to the dialog, and for clickable
 * ids installs a listener that calls the matching dialog method. Views carrying listeners are also
 * kept here so unbind can remove those listeners, and unbind may run only once.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ProfileDialog_ViewBinding implements Unbinder {
  private ProfileDialog target;

  private View viewBoxRoot;

  private View viewTxtPhone;

  private View viewBtnForward;

  private View viewBtnOpenCard;

  private View viewBtnClose;

  public ProfileDialog_ViewBinding(final ProfileDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent, so the
    // layout must contain every one of these views.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txt_badge, "field 'txtBadge'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
    // txt_phone is both a field and a click target, so it is found once, cast to TextView for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onClickTxtPhone'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    viewTxtPhone = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap does not call the handler, and dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTxtPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'btnForward' and method 'onClickBtnForward'");
    target.btnForward = Utils.castView(view, R.id.btn_forward, "field 'btnForward'", TextView.class);
    viewBtnForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_card, "field 'btnOpenCard' and method 'onClickBtnOpenCard'");
    target.btnOpenCard = Utils.castView(view, R.id.btn_open_card, "field 'btnOpenCard'", TextView.class);
    viewBtnOpenCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnOpenCard();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // box_root and btn_close have no field on the dialog; they only route to onClickCancel, so
    // only the view references are kept here.
    view = Utils.findRequiredView(source, R.id.box_root, "method 'onClickCancel'");
    viewBoxRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickCancel'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtName = null;
    target.txtBadge = null;
    target.txtPosition = null;
    target.txtOrganization = null;
    target.txtPhone = null;
    target.btnForward = null;
    target.btnOpenCard = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable after unbind.
    viewTxtPhone.setOnClickListener(null);
    viewTxtPhone = null;
    viewBtnForward.setOnClickListener(null);
    viewBtnForward = null;
    viewBtnOpenCard.setOnClickListener(null);
    viewBtnOpenCard = null;
    viewBoxRoot.setOnClickListener(null);
    viewBoxRoot = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
