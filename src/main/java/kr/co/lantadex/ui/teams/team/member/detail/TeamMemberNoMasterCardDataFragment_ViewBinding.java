/*
 * Binds the layout's views to TeamMemberNoMasterCardDataFragment fields by id and sends taps on
 * the phone row, email row and SMS button to the fragment's click methods. The constructor looks
 * up each view once, keeps the three clickable views in its own fields and wraps each handler in a
 * debouncing listener. unbind undoes this: it nulls every field it set, detaches the three
 * listeners and rejects a second call.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class TeamMemberNoMasterCardDataFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private TeamMemberNoMasterCardDataFragment target;

  /**
   * These keep the clickable views apart from the fragment fields so unbind can still detach their
   * listeners after nulling the fragment's references.
   */
  private View viewBoxPhone;
  private View viewBoxEmail;
  private View viewBtnSms;

  public TeamMemberNoMasterCardDataFragment_ViewBinding(final TeamMemberNoMasterCardDataFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing from the layout; the quoted text
    // names the field in that error.
    target.boxAvatar = Utils.findRequiredView(source, R.id.box_avatar, "field 'boxAvatar'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtAvatarEdit = Utils.findRequiredViewAsType(source, R.id.txt_avatar_edit, "field 'txtAvatarEdit'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
    target.boxCompany = Utils.findRequiredView(source, R.id.box_company, "field 'boxCompany'");
    target.boxSharingCard = Utils.findRequiredView(source, R.id.box_sharing_card, "field 'boxSharingCard'");
    target.boxNews = Utils.findRequiredView(source, R.id.box_news, "field 'boxNews'");
    target.boxContact = Utils.findRequiredView(source, R.id.box_contact, "field 'boxContact'");
    target.btnContactEdit = Utils.findRequiredViewAsType(source, R.id.btn_contact_edit, "field 'btnContactEdit'", TextView.class);
    // The phone row is both a bound field and a click target, so one lookup feeds the field, the
    // listener field and the listener.
    view = Utils.findRequiredView(source, R.id.box_phone, "field 'boxPhone' and method 'onClickBoxPhone'");
    target.boxPhone = view;
    viewBoxPhone = view;
    // DebouncingOnClickListener filters rapid repeated taps before the fragment's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so it holds the fragment for as long as the
        // listener stays on the view.
        target.onClickBoxPhone();
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_email, "field 'boxEmail' and method 'onClickBoxEmail'");
    target.boxEmail = view;
    viewBoxEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoxEmail();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.boxTel = Utils.findRequiredView(source, R.id.box_tel, "field 'boxTel'");
    target.boxFax = Utils.findRequiredView(source, R.id.box_fax, "field 'boxFax'");
    target.boxAddress = Utils.findRequiredView(source, R.id.box_address, "field 'boxAddress'");
    target.boxMemo = Utils.findRequiredView(source, R.id.box_memo, "field 'boxMemo'");
    target.boxGroup = Utils.findRequiredView(source, R.id.box_group, "field 'boxGroup'");
    target.boxOwner = Utils.findRequiredView(source, R.id.box_owner, "field 'boxOwner'");
    target.boxRegisteredAt = Utils.findRequiredView(source, R.id.box_registered_at, "field 'boxRegisteredAt'");
    target.boxBirthday = Utils.findRequiredView(source, R.id.box_birthday, "field 'boxBirthday'");
    target.boxSubCard = Utils.findRequiredView(source, R.id.box_sub_card, "field 'boxSubCard'");
    target.boxForward = Utils.findRequiredView(source, R.id.box_forward, "field 'boxForward'");
    // The SMS button only needs a click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClickBtnSms'");
    viewBtnSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnSms();
      }
    });
  }

  

  @Override
  public void unbind() {
    TeamMemberNoMasterCardDataFragment target = this.target;
    // A second unbind, or one after clearing, throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the fragment even if a later
    // step throws.
    this.target = null;

    target.boxAvatar = null;
    target.imgAvatar = null;
    target.txtAvatarEdit = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtOrganization = null;
    target.boxCompany = null;
    target.boxSharingCard = null;
    target.boxNews = null;
    target.boxContact = null;
    target.btnContactEdit = null;
    target.boxPhone = null;
    target.txtPhone = null;
    target.boxEmail = null;
    target.txtEmail = null;
    target.boxTel = null;
    target.boxFax = null;
    target.boxAddress = null;
    target.boxMemo = null;
    target.boxGroup = null;
    target.boxOwner = null;
    target.boxRegisteredAt = null;
    target.boxBirthday = null;
    target.boxSubCard = null;
    target.boxForward = null;

    // Listeners are removed because each one captured the fragment; leaving them would keep it
    // reachable through the views.
    viewBoxPhone.setOnClickListener(null);
    viewBoxPhone = null;
    viewBoxEmail.setOnClickListener(null);
    viewBoxEmail = null;
    viewBtnSms.setOnClickListener(null);
    viewBtnSms = null;
  }
}
