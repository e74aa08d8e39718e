/*
 * Shows a minimal contact card for a team member from the member object alone: a placeholder
 * avatar, the nickname and, when a team user exists, a mobile number. onViewCreated reads the
 * arguments, resets the avatar, hides every optional section and then binds the member's data. The
 * contact box stays visible only while the phone row is shown. Taps on the phone row, the SMS
 * button or the email row open the dialer, SMS or email with the shown text, and do nothing when
 * that text is empty.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.text.StringUtils;

public class TeamMemberNoMasterCardDataFragment extends BaseFragment {
	@BindView(R.id.box_avatar) View boxAvatar;
	@BindView(R.id.img_avatar) ImageView imgAvatar;
	@BindView(R.id.txt_avatar_edit) TextView txtAvatarEdit;
	@BindView(R.id.txt_name) TextView txtName;
	@BindView(R.id.txt_position) TextView txtPosition;
	@BindView(R.id.txt_organization) TextView txtOrganization;
	@BindView(R.id.box_company) View boxCompany;
	@BindView(R.id.box_sharing_card) View boxSharingCard;
	@BindView(R.id.box_news) View boxNews;

	@BindView(R.id.box_contact) View boxContact;
	@BindView(R.id.btn_contact_edit) TextView btnContactEdit;

	@BindView(R.id.box_phone) View boxPhone;
	@BindView(R.id.txt_phone) TextView txtPhone;
	@BindView(R.id.box_email) View boxEmail;
	@BindView(R.id.txt_email) TextView txtEmail;
	@BindView(R.id.box_tel) View boxTel;
	@BindView(R.id.box_fax) View boxFax;
	@BindView(R.id.box_address) View boxAddress;

	@BindView(R.id.box_memo) View boxMemo;
	@BindView(R.id.box_group) View boxGroup;
	@BindView(R.id.box_owner) View boxOwner;
	@BindView(R.id.box_registered_at) View boxRegisteredAt;
	@BindView(R.id.box_birthday) View boxBirthday;
	@BindView(R.id.box_sub_card) View boxSubCard;
	@BindView(R.id.box_forward) View boxForward;

	/**
	 * Never set in this class but used in unregisterEventBus, so it must be assigned before
	 * onViewCreated runs.
	 */
	RequestManager imageLoader;

	private long teamId;
	private TeamMember member;

	/**
	 * Arguments use the same keys the host activity reads from its intent, so values pass through
	 * unchanged.
	 */
	public static TeamMemberNoMasterCardDataFragment newInstance(long teamId, TeamMember member) {
		Bundle args = new Bundle();
		args.putLong("TEAM_ID_INTENT_KEY", teamId);
		args.putParcelable("TEAM_MEMBER_INTENT_KEY", member);
		TeamMemberNoMasterCardDataFragment fragment = new TeamMemberNoMasterCardDataFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_card_data, container, false);
		ButterKnife.bind(this, view);
		// Put on the view-only path of the base fragment right after binding, before
		// onViewCreated.
		setIsView(true);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initFields must run first because bindMemberInfo reads member. hideOptionalFields must
		// come before bindMemberInfo because updateContactBox checks the visibility that hiding
		// sets.
		initFields();
		unregisterEventBus();
		hideOptionalFields();
		bindMemberInfo();
	}

	private void initFields() {
		teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
		member = getArguments().getParcelable("TEAM_MEMBER_INTENT_KEY");
	}


	/**
	 * Despite its name, this shows the no-image placeholder, removes the avatar click listener and
	 * hides the edit label, so the avatar cannot be opened or changed.
	 */
	private void unregisterEventBus() {
		imageLoader.load(R.drawable.img_profile_noimage).into(imgAvatar);
		boxAvatar.setOnClickListener(null);
		txtAvatarEdit.setVisibility(View.GONE);
	}

	/**
	 * The email row is hidden here and never shown again, so the contact box check later depends
	 * only on the phone row.
	 */
	private void hideOptionalFields() {
		txtPosition.setVisibility(View.GONE);
		txtOrganization.setVisibility(View.GONE);
		btnContactEdit.setVisibility(View.GONE);
		boxCompany.setVisibility(View.GONE);
		boxEmail.setVisibility(View.GONE);
		boxSharingCard.setVisibility(View.GONE);
		boxOwner.setVisibility(View.GONE);
		boxRegisteredAt.setVisibility(View.GONE);
		boxBirthday.setVisibility(View.GONE);
		boxTel.setVisibility(View.GONE);
		boxFax.setVisibility(View.GONE);
		boxAddress.setVisibility(View.GONE);
		boxMemo.setVisibility(View.GONE);
		boxGroup.setVisibility(View.GONE);
		boxSubCard.setVisibility(View.GONE);
		boxForward.setVisibility(View.GONE);
		boxNews.setVisibility(View.GONE);
	}

	private void bindMemberInfo() {
		// The nickname goes into txtName, which is passed as both the container and the text view.
		ViewUtils.loadTextView(txtName, txtName, member.getNickname());
		// With no team user there is no mobile number, so the whole contact box is hidden rather
		// than showing an empty row.
		if (member.getTeamUser() != null) {
			ViewUtils.loadTextView(boxPhone, txtPhone, member.getTeamUser().getMobile().format());
			updateContactBox();
		} else {
			boxContact.setVisibility(View.GONE);
		}
	}

	private void updateContactBox() {
		// Hidden only when both rows are GONE; for example, phone shown and email GONE gives
		// false, so the box stays visible.
		boolean hidden = findToolbarConfiguration(boxPhone) && findToolbarConfiguration(boxEmail);
		if (hidden) {
			boxContact.setVisibility(View.GONE);
		} else {
			boxContact.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only GONE counts as hidden; an INVISIBLE view returns false.
	 */
	private boolean findToolbarConfiguration(View view) {
		return view.getVisibility() == View.GONE;
	}

	@OnClick(R.id.box_phone)
	void onClickBoxPhone() {
		// Reads the number from the displayed text rather than the member, so it dials exactly
		// what is shown.
		String phone = txtPhone.getText().toString();
		if (!StringUtils.isEmpty(phone)) {
			InviteShareUtil.call(context, phone);
		}
	}

	@OnClick(R.id.btn_sms)
	void onClickBtnSms() {
		String phone = txtPhone.getText().toString();
		if (!StringUtils.isEmpty(phone)) {
			// Sends to that one number with an empty message body.
			InviteShareUtil.sendToSms(context, new String[] {phone}, "");
		}
	}

	@OnClick(R.id.box_email)
	void onClickBoxEmail() {
		String email = txtEmail.getText().toString();
		if (!StringUtils.isEmpty(email)) {
			// Empty strings fill the two text arguments after the recipient array.
			InviteShareUtil.sendToEmail(context, new String[] {email}, "", "");
		}
	}
}
