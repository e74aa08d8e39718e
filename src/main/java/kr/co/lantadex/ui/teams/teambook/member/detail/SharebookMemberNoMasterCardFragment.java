/*
 * Shows a sharebook member's card by hosting SharebookMemberNoMasterCardDataFragment, and offers
 * one action: saving the member as a phone contact. The team id, sharebook id and member travel in
 * the fragment arguments. onViewCreated reads them, stores the member, then builds the popup menu
 * and the save button. Both the popup's save-contact entry and the button request the same three
 * contact permissions through RxPermissions. Once they are granted, both open a save dialog for a
 * card built from the member's nickname and mobile number.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.RequestManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.binding.FragmentSharebookMemberNoMasterBinding;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.contact.ContactSyncUtil;
import kr.co.lantadex.util.decoration.PopupWindowHelper;

public class SharebookMemberNoMasterCardFragment extends BaseFragment {

    private FragmentSharebookMemberNoMasterBinding binding;
    private PopupWindow popupWindow;

    /**
     * Set only in onViewCreated from the arguments. showSaveContactDialog dereferences it, so it
     * must be set before any save action runs.
     */
    private SharebookMember member;

    /**
     * Package-private so SharebookMemberNoMasterCardFragmentMembersInjector, in the same package,
     * can assign both fields directly.
     */
    RequestManager glide;
    com.tbruyelle.rxpermissions.RxPermissions rxPermissions;

    /**
     * The argument keys written here are the ones onViewCreated reads back, so renaming one side
     * alone makes the read return 0 or null.
     */
    public static SharebookMemberNoMasterCardFragment newInstance(long teamId,
                                                                  long sharebookId,
                                                                  SharebookMember member) {

        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putParcelable("SHAREBOOK_MEMBER_INTENT_KEY", member);
        SharebookMemberNoMasterCardFragment fragment = new SharebookMemberNoMasterCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSharebookMemberNoMasterBinding.inflate(inflater, container, false);
        setupToolbar(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The member is assigned inside the argument list, so it is stored in this fragment and
        // passed to the child in one step, before the menu and button that rely on it are wired.
        replaceFragment(R.id.box_fragment,
                SharebookMemberNoMasterCardDataFragment.newInstance(
                        getArguments().getLong("TEAM_ID_INTENT_KEY"),
                        getArguments().getLong("SHAREBOOK_ID_INTENT_KEY"),
                        member = getArguments().getParcelable("SHAREBOOK_MEMBER_INTENT_KEY")),
                false);

        initPopupMenu();
        initSaveContactButton();
    }

    @Override
    public void setDefaultToolbarMenu() {
        setToolbarMenu2(R.menu.menu_more, this::onProfileMenuItemSelected);
    }

    private boolean onProfileMenuItemSelected(MenuItem menuItem) {
        // Only the profile item opens the popup, anchored under the toolbar's own view for that
        // item. Returning true for every item marks all of them as handled.
        if (menuItem.getItemId() == R.id.action_profile) {
            View view = activity.findViewById(R.id.action_profile);
            popupWindow.showAsDropDown(view);
        }
        return true;
    }

    private void initPopupMenu() {
        // Inflated with a null parent because the view belongs to the PopupWindow, not to a layout
        // in this fragment.
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_profile_menu, null);

        // The shared profile menu layout has several entries. Here change card, save to mybook and
        // delete are hidden, and only save contact is shown.
        View change = popupView.findViewById(R.id.box_change_card);
        change.setVisibility(View.GONE);

        View save = popupView.findViewById(R.id.box_save_to_mybook);
        save.setVisibility(View.GONE);

        View delete = popupView.findViewById(R.id.box_delete);
        delete.setVisibility(View.GONE);

        // 연락처 저장
        FrameLayout saveContact = popupView.findViewById(R.id.box_save_contact);
        saveContact.setVisibility(View.VISIBLE);
        saveContact.setOnClickListener(this::findToolbarConfiguration);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(popupWindow);
    }

    private void findToolbarConfiguration(View v) {
        // The popup is closed first so it does not stay open behind the permission request.
        if (popupWindow.isShowing()) popupWindow.dismiss();

        // Read, write and account permissions are requested together, and the callback receives a
        // single Boolean for the whole set.
        PermissionUtils.requestPermissions(rxPermissions, view, this::onContactPermissionResult,
                new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS
                });
    }

    private void onContactPermissionResult(Boolean granted) {
        if (granted) showSaveContactDialog();
        else PermissionUtils.showRationalDialog(context, 102);
    }

    private void initSaveContactButton() {
        // throttleFirst passes the first tap and drops any others in the next 1000 ms. Taps at 0,
        // 400 and 1200 ms start the flow twice, at 0 and 1200.
        subscription.add(RxView.clicks(binding.btnSaveContact)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveContactClicked, Throwable::printStackTrace));
    }

    /**
     * RxBinding's clicks stream emits Void, so the argument carries nothing.
     */
    private void onSaveContactClicked(Void v) {
        requestContactPermission();
    }

    private void requestContactPermission() {
        // Same permission set and same outcome as the popup path in findToolbarConfiguration, but
        // reached from the button in the layout.
        PermissionUtils.requestPermissions(rxPermissions, view, this::onContactPermissionResultFromRequest,
                new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS
                });
    }

    private void onContactPermissionResultFromRequest(Boolean granted) {
        if (granted) showSaveContactDialog();
        else PermissionUtils.showRationalDialog(context, 102);
    }

    private void showSaveContactDialog() {
        // Builds a temporary Card holding only a name, taken from the member's nickname, and the
        // mobile number of the member's team user. The member and its team user must both be
        // non-null here.
        Card card = new Card();
        CardData cardData = new CardData();
        cardData.setName(new Name(member.getNickname()));
        cardData.setMobile(member.getTeamUser().getMobile());
        card.setData(cardData);

        ContactSyncUtil.showSaveContactDialog(card, view, glide);
    }
}
