/*
 * Shows the invitee card carried by a new invitation so the user can confirm or edit it before
 * connecting with the code. The invitation and code come from the arguments, and render puts the
 * inviter's name into the title and description and the invitee card into the detail views. Edit
 * opens DirectRegisterMasterActivity with the card, and an OK result swaps in the edited card and
 * renders again. Confirm asks the presenter to register the invitee card; onRegistered then
 * connects with the code, and onConnected adds the confirm screen for the resulting stack.
 */
package kr.co.lantadex.ui.live.connect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.live.Invitation;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class LiveConnectMyCardFragment extends BaseFragment implements ClosureLoggable, LiveConnectMyCardPresenter.LiveConnectMyCardView {

    public static final String INVITATION_KEY = "INVITATION_KEY";

    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.img_avatar) RoundedImageView imgAvatar;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_position) TextView txtPosition;
    @BindView(R.id.txt_email) TextView txtEmail;
    @BindView(R.id.txt_phone) TextView txtPhone;
    @BindView(R.id.txt_description) TextView txtDescription;

    LiveConnectMyCardPresenter presenter;
    RequestManager glide;

    private String code;
    private Invitation invitation;

    public static LiveConnectMyCardFragment newInstance(Invitation invitation, String code) {
        Bundle args = new Bundle();
        args.putParcelable(INVITATION_KEY, invitation);
        args.putString(LiveConnectActivity.CODE_KEY, code);
        LiveConnectMyCardFragment fragment = new LiveConnectMyCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_live_connect, container, false);
        ButterKnife.bind(this, rootView);

        // Fields are read before onViewCreated calls render, which needs invitation.
        initFields();
        setupToolbar(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        render();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10016 is the request code onClickEdit uses, so only the edit screen's OK result is
        // handled; the card comes back under the same key it was sent with.
        if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            Card card = data.getParcelableExtra("CARD_INTENT_KEY");
            Telephone mobile = card.getData().getMobile();

            // Keep the invitee's original international code on the edited number.
            try {
                // This reads the previous invitee card, because setInviteeCard runs only
                // afterwards; its code string is parsed as an int, so "44" becomes 44.
                card.getData().setMobile(new Telephone(
                        mobile.getNormalizedNumber(),
                        Integer.parseInt(invitation.getInviteeCard().getData().getMobile().getInternationalCode())
                ));
            } catch (Exception e) {
                // If parsing fails or any part of the old number is null, the error is printed and
                // the edited card keeps the mobile it came back with.
                e.printStackTrace();
            }

            // The edited card replaces the invitee card even when the code could not be kept.
            invitation.setInviteeCard(card);

            render();
        }
    }

    @Override
    public void setDefaultNavigationIcon() {
        super.setDefaultNavigationIcon();
        setNavigationIcon(R.drawable.icon_close_m);
    }


    private void initFields() {
        code = getArguments().getString(LiveConnectActivity.CODE_KEY);
        invitation = getArguments().getParcelable(INVITATION_KEY);
    }

    /**
     * Public and called again after an edit; each call redraws from the current invitation.
     */
    public void render() {
        String inviterName = invitation.getInviterCard().getFullName();

        txtTitle.setText(String.format(ResourceUtil.getString(R.string.live_connect_title), inviterName));
        txtDescription.setText(String.format(ResourceUtil.getString(R.string.live_connect_description), inviterName));

        Image avatar = invitation.getInviteeCard().getImage().getAvatar();

        // An empty avatar loads the placeholder drawable; otherwise that drawable also stands in
        // while loading and on failure.
        if (avatar.getEmpty()) {
            glide.load(R.drawable.empty_avatar).into(imgAvatar);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.empty_avatar)
                    .placeholder(R.drawable.empty_avatar);

            glide.load(avatar.getOriginal())
                    .apply(options)
                    .into(imgAvatar);
        }

        CardData data = invitation.getInviteeCard().getData();
        String name = data.getFullName();

        // A company is appended in parentheses when present, as N(C) for name N and company C.
        if (!StringUtils.isEmpty(data.getCompany())) {
            name += "(" + data.getCompany() + ")";
        }

        ViewUtils.loadTextView(txtName, txtName, name);
        ViewUtils.loadTextView(
                txtPosition,
                txtPosition,
                StringUtils.concatSlash(data.getPosition(), data.getDepartment())
        );
        ViewUtils.loadTextView(txtEmail, txtEmail, data.getEmail());
        ViewUtils.loadTextView(txtPhone, txtPhone, data.getMobile().format());
    }

    @Override
    public void onRegistered() {
        // Connecting waits until registration succeeds, so the card is registered before the code
        // is used.
        presenter.connect(code);
    }

    @Override
    public void onConnected(Stack stack) {
        activity.addFragment(
                LiveConnectConfirmFragment.newInstance(stack),
                true
        );
    }


    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        LogHelper.AnalyticsLogger.log("profileRequest", "complete");
        // Registers the card as it stands, including any edit taken in onActivityResult.
        presenter.directRegister(invitation.getInviteeCard());
    }

    @OnClick(R.id.btn_edit)
    void onClickEdit() {
       LogHelper.AnalyticsLogger.log("profileRequest", "edit");
        Intent intent = new Intent(context, DirectRegisterMasterActivity.class)
                .putExtra("CARD_INTENT_KEY", invitation.getInviteeCard());

        // The current invitee card is passed in so editing starts from it; the result returns to
        // onActivityResult with 10016.
        ActivityStarter.startActivityForResult(compatible, intent, 10016);
    }


    @Override
    public void logClosure() {
        // Called by the host activity on back press while this fragment is current.
        LogHelper.AnalyticsLogger.log("profileRequest", "close");
    }

}
