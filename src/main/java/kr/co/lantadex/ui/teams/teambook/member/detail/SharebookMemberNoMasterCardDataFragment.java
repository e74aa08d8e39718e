/*
 * Shows a member profile built only from the member's nickname and, when present, the team user's
 * mobile number, without any card behind it. Arguments are read in onViewCreated, then the avatar,
 * section visibility, texts and click listeners are set up in that order. The phone, SMS and email
 * actions read their targets back from the displayed text views, and the sharing box opens the
 * member's shared stack when online.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CardDataBinding;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

public class SharebookMemberNoMasterCardDataFragment extends BaseFragment {
    @Inject RequestManager glide;

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private CardDataBinding binding;

    private SharebookMember member;

    private long teamId;
    private long sharebookId;

    /**
     * The keys match the ones SharebookMemberNoMasterCardActivity reads from its intent.
     */
    public static SharebookMemberNoMasterCardDataFragment newInstance(long teamId, long sharebookId, SharebookMember member) {
        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putParcelable("SHAREBOOK_MEMBER_INTENT_KEY", member);
        SharebookMemberNoMasterCardDataFragment fragment = new SharebookMemberNoMasterCardDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = CardDataBinding.inflate(inflater, container, false);
        setIsView(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setup steps, which all read member.
        initArguments();
        setupAvatar();
        // Must come before setupTexts: updateContactVisibility reads the email row's visibility,
        // which is set to GONE here.
        setupInfoVisibility();
        setupTexts();
        setupListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setupListeners() {
        // The click handlers ignore the clicked view and forward to the matching action.
        binding.boxCardDataProfile.boxSharingCard.setOnClickListener(this::onSharingCardClick);
        binding.boxCardData.boxPhone.setOnClickListener(this::onPhoneClick);
        binding.boxCardData.btnSms.setOnClickListener(this::onSmsClick);
        binding.boxCardData.boxEmail.setOnClickListener(this::onEmailClick);
    }

    private void onSharingCardClick(View unused) {
        startSharingStack();
    }

    private void onPhoneClick(View unused) {
        callPhone();
    }

    private void onSmsClick(View unused) {
        sendSms();
    }

    private void onEmailClick(View unused) {
        sendEmail();
    }

    /**
     * getLong returns 0 if a key is absent.
     */
    private void initArguments() {
        member = getArguments().getParcelable("SHAREBOOK_MEMBER_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
    }

    private void setupAvatar() {
        // No image is loaded for the member; the placeholder drawable is always shown.
        glide.load(R.drawable.img_profile_noimage)
                .into(binding.boxCardDataProfile.imgAvatar);


        // Clearing the listener stops taps on the avatar, since there is no image to open.
        binding.boxCardDataProfile.boxAvatar.setOnClickListener(null);
        binding.boxCardDataProfile.txtAvatarEdit.setVisibility(View.GONE);
    }

    private void setupInfoVisibility() {
        binding.boxCardDataProfile.txtPosition.setVisibility(View.GONE);
        binding.boxCardDataProfile.txtOrganization.setVisibility(View.GONE);
        binding.boxCardData.btnContactEdit.setVisibility(View.GONE);
        binding.boxCardData.boxCompany.setVisibility(View.GONE);
        binding.boxCardData.boxEmail.setVisibility(View.GONE);
        binding.boxCardDataProfile.boxSharingCard.setVisibility(View.VISIBLE);

        // The nickname fills the format placeholder of the "see sharing card" string.
        String seeText = String.format(ResourceUtil.getString(R.string.sharebook_sharing_card_see), member.getNickname());
        binding.boxCardDataProfile.txtSharingCard.setText(seeText);

        binding.boxCardData.boxOwner.setVisibility(View.GONE);
        binding.boxCardData.boxRegisteredAt.setVisibility(View.GONE);
        binding.boxCardData.boxBirthday.setVisibility(View.GONE);
        binding.boxCardData.boxTel.setVisibility(View.GONE);
        binding.boxCardData.boxFax.setVisibility(View.GONE);
        binding.boxCardData.boxAddress.setVisibility(View.GONE);
        binding.boxCardData.boxMemo.setVisibility(View.GONE);
        binding.boxCardData.boxGroup.setVisibility(View.GONE);
        binding.boxCardData.boxSubCard.setVisibility(View.GONE);
        binding.boxForward.getRoot().setVisibility(View.GONE);
        binding.boxCardData.boxNews.setVisibility(View.GONE);
    }

    private void setupTexts() {
        ViewUtils.loadTextView(binding.boxCardDataProfile.txtName, binding.boxCardDataProfile.txtName, member.getNickname());

        // Without a team user the whole contact box is hidden. With one, the mobile number must be
        // non-null because format() is called on it.
        if (member.getTeamUser() != null) {
            ViewUtils.loadTextView(binding.boxCardData.boxPhone, binding.boxCardData.txtPhone, member.getTeamUser().getMobile().format());
            updateContactVisibility();
        } else {
            binding.boxCardData.boxContact.setVisibility(View.GONE);
        }
    }

    private void updateContactVisibility() {
        // The contact box is hidden only when both the phone and email rows are GONE. Because the
        // email row is already GONE from setupInfoVisibility, the result here depends on the phone
        // row's state after loading.
        boolean isPhoneAndEmailEmpty =
                isGone(binding.boxCardData.boxPhone)
                && isGone(binding.boxCardData.boxEmail);

        if (isPhoneAndEmailEmpty) {
            binding.boxCardData.boxContact.setVisibility(View.GONE);
        } else {
            binding.boxCardData.boxContact.setVisibility(View.VISIBLE);
        }
    }

    private boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
    }

    private void startSharingStack() {
        if (NetworkUtils.isOnline(context)) {
            Intent intent = new Intent(context, SharebookSharingStackActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                    .putExtra("SHAREBOOK_MEMBER_ID_INTENT_KEY", member.getId())
                    .putExtra("NAME_INTENT_KEY", member.getNickname());
            ActivityStarter.startActivity(context, intent);
        }
    }

    private void callPhone() {
        // The number is read back from the displayed text, so whatever setupTexts wrote is what
        // gets dialed. Empty text does nothing.
        String phoneNumber = binding.boxCardData.txtPhone.getText().toString();
        if (!StringUtils.isEmpty(phoneNumber)) {
            InviteShareUtil.call(context, phoneNumber);
        }
    }

    private void sendSms() {
        String phoneNumber = binding.boxCardData.txtPhone.getText().toString();
        if (!StringUtils.isEmpty(phoneNumber)) {
            // The SMS opens with an empty body.
            String content = "";
            InviteShareUtil.sendToSms(context, new String[]{phoneNumber}, content);
        }
    }

    private void sendEmail() {
        // This reads txtEmail, which nothing in this fragment fills; empty text skips the send.
        String email = binding.boxCardData.txtEmail.getText().toString();
        if (!StringUtils.isEmpty(email)) {
            String subject = "";
            String content = "";
            InviteShareUtil.sendToEmail(context, new String[]{email}, subject, content);
        }
    }
}
