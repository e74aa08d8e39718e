/*
 * Member screen for a team member without a master card: it embeds the data fragment and offers
 * saving the member as a phone contact. The view is bound and the toolbar set up in onCreateView;
 * onViewCreated reads the arguments, places the data fragment, builds the profile popup menu and
 * wires the save button. Both the popup's save entry and the throttled save button request the
 * contacts and accounts permissions. When granted, a card built from the nickname and, if present,
 * the mobile number goes to the save-contact dialog; when denied, a rationale dialog appears.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.contact.ContactSyncUtil;
import kr.co.lantadex.util.decoration.PopupWindowHelper;

public class TeamMemberNoMasterCardFragment extends BaseFragment {

	@BindView(R.id.btn_save_contact) TextView btnSaveContact;

	/**
	 * Neither this nor imageLoader is assigned in this class; both must be set before the save
	 * flow runs.
	 */
	com.tbruyelle.rxpermissions.RxPermissions permissions;
	RequestManager imageLoader;

	private TeamMember member;
	/**
	 * Built in initProfileMenu during onViewCreated, so a menu tap before that would find it null.
	 */
	private PopupWindow profileMenuPopup;

	public static TeamMemberNoMasterCardFragment newInstance(long teamId, TeamMember member) {
		Bundle args = new Bundle();
		args.putLong("TEAM_ID_INTENT_KEY", teamId);
		args.putParcelable("TEAM_MEMBER_INTENT_KEY", member);
		TeamMemberNoMasterCardFragment fragment = new TeamMemberNoMasterCardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_sharebook_member_no_master, container, false);
		ButterKnife.bind(this, view);
		setupToolbar(view);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		long teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
		member = getArguments().getParcelable("TEAM_MEMBER_INTENT_KEY");
		// Passes the same team id and member on, so both fragments show the same member.
		replaceFragment(R.id.box_fragment, TeamMemberNoMasterCardDataFragment.newInstance(teamId, member), false);

		initProfileMenu();
		bindSaveContactButton();
	}

	@Override
	public void setDefaultToolbarMenu() {
		// Uses the more menu and sends every item selection to onMenuItemSelected.
		setToolbarMenu2(R.menu.menu_more, this::onMenuItemSelected);
	}

	private boolean onMenuItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		if (id == R.id.action_profile) {
			// The popup is anchored under the toolbar's profile action view, looked up in the
			// activity because the action lives in the activity's toolbar.
			View toolbarItemView = activity.findViewById(R.id.action_profile);
			profileMenuPopup.showAsDropDown(toolbarItemView);
		}

		// Returns true for every item, so each selection counts as handled even when it is not the
		// profile action.
		return true;
	}
	private void initProfileMenu() {
		View profileMenuView = LayoutInflater.from(context).inflate(R.layout.view_profile_menu, null);
		// Entries that do not apply to this member are hidden, leaving only the save-contact entry
		// below.
		profileMenuView.findViewById(R.id.box_change_card).setVisibility(View.GONE);
		profileMenuView.findViewById(R.id.box_save_to_mybook).setVisibility(View.GONE);
		profileMenuView.findViewById(R.id.box_delete).setVisibility(View.GONE);

		FrameLayout saveContactMenu = (FrameLayout) profileMenuView.findViewById(R.id.box_save_contact);
		saveContactMenu.setVisibility(View.VISIBLE);
		// A tap on this entry leads to the same permission request as the save button.
		saveContactMenu.setOnClickListener(this::findToolbarConfiguration);
		// WRAP_CONTENT sizes the popup to the menu layout; PopupWindowHelper applies the shared
		// popup setup.
		profileMenuPopup = new PopupWindow(profileMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		PopupWindowHelper.initialize(profileMenuPopup);
	}

	private void findToolbarConfiguration(View selectedView) {
		// Dismissed first so the popup does not stay open behind the permission prompt.
		if (profileMenuPopup.isShowing()) {
			profileMenuPopup.dismiss();
		}

		// All three permissions are requested together; the callback gets a single Boolean for the
		// whole request.
		PermissionUtils.requestPermissions(
				permissions,
				view,
				this::onSaveContactPermissionResult,
				new String[] {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
						"android.permission.GET_ACCOUNTS"});
	}

	private void onSaveContactPermissionResult(Boolean isPermit) {
		// Granting leads straight to the dialog; any refusal shows the rationale dialog with code
		// 102.
		if (isPermit) {
			showSaveContactDialog();
		} else {
			PermissionUtils.showRationalDialog(context, 102);
		}
	}

	private void bindSaveContactButton() {
		// throttleFirst lets one tap through per 1000 ms window: taps at 0, 400 and 1200 ms give
		// calls at 0 and 1200. Errors are only printed, and the subscription joins the fragment's
		// subscription set.
		subscription.add(RxView.clicks(btnSaveContact)
			.throttleFirst(1000L, TimeUnit.MILLISECONDS)
			.subscribe(this::onSaveContactClicked, Throwable::printStackTrace));
	}

	private void onSaveContactClicked(Void click) {
		requestContactPermission();
	}

	private void requestContactPermission() {
		PermissionUtils.requestPermissions(
			permissions,
			view,
			this::onContactPermissionResult,
			new String[] {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
					"android.permission.GET_ACCOUNTS"});
	}

	private void onContactPermissionResult(Boolean isPermit) {
		if (isPermit) {
			showSaveContactDialog();
		} else {
			PermissionUtils.showRationalDialog(context, 102);
		}
	}

	private void showSaveContactDialog() {
		// A fresh card is built just for the dialog, holding only the name and, when there is a
		// team user, the mobile number.
		Card card = new Card();
		CardData cardData = new CardData();
		cardData.setName(new Name(member.getNickname()));
		// Members without a team user have no mobile number
		if (member.getTeamUser() != null) {
			cardData.setMobile(member.getTeamUser().getMobile());
		}
		card.setData(cardData);
		ContactSyncUtil.showSaveContactDialog(card, view, imageLoader);
	}
}
