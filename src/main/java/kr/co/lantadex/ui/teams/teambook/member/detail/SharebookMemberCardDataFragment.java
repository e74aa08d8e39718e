/*
 * Shows a shared member's card in read-only form by hiding the editing, memo, group, forward and
 * similar sections of the base card screen. It keeps a single action that opens the member's
 * shared stack. setData supplies the team, sharebook and member; the card is bound at once only
 * when the view already exists. Tapping the sharing box loads the team and opens the stack screen
 * only when the team's contract is active and the device is online.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragment;
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity;
import kr.co.lantadex.ui.teams.teambook.stack.sharing.SharebookSharingStackActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

public class SharebookMemberCardDataFragment
        extends BaseStackCardDataFragment<Stack, Card> {
    /**
     * Loads the team on each sharing-box tap so the contract state is checked fresh.
     */
    @Inject SharebookDownloader teamDownloader;

    private long teamId;
    private long sharebookId;
    private SharebookMember member;

    /**
     * This may be called before the view is created. In that case the values are only stored, and
     * bindCard is not called from here.
     */
    public void setData(long teamId,
                        long sharebookId,
                        SharebookMember member) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
        this.member = member;

        if (isCreated()) {
            bindCard();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        btnContactEdit.setVisibility(View.GONE);
        boxCompany.setVisibility(View.GONE);
        boxSharingCard.setVisibility(View.VISIBLE);
        boxOwner.setVisibility(View.GONE);
        boxMemo.setVisibility(View.GONE);
        boxGroup.setVisibility(View.GONE);
        boxForward.setVisibility(View.GONE);
        boxSubCard.setVisibility(View.GONE);
        boxRegisteredAt.setVisibility(View.GONE);

        // The base class's card must already be set here, because its full name is read when the
        // view is created.
        String seeText = String.format(ResourceUtil.getString(R.string.sharebook_sharing_card_see), card.getFullName());
        txtSharingCard.setText(seeText);
    }

    @Override protected void loadAvatar() {
        txtAvatarEdit.setVisibility(View.GONE);
        // The square avatar is what gets displayed. The launcher receives all of the card's
        // avatars for the full image view, and img_profile_noimage is passed as the placeholder.
        String avatarUrl = card.getImage().getAvatar().getSquare();
        PhotoImageActivity.Parameter parameter = new PhotoImageActivity.Parameter(card.getImage().avatars());
        PhotoImageActivity.ImageLauncher imageLauncher = new PhotoImageActivity.ImageLauncher(this, parameter);
        AvatarUtil.setAvatar(glideManager, imgAvatar, avatarUrl, R.drawable.img_profile_noimage, imageLauncher);
    }

    @OnClick(R.id.box_sharing_card) void onClickBtnSharingCard() {
        // The request is added to the fragment's subscription holder. Errors are only printed, so
        // a failed load leaves the user with no feedback.
        subscription.add(teamDownloader.loadTeam(teamId)
                .subscribe(this::startSharingStack, Throwable::printStackTrace));
    }

    private void startSharingStack(Team team) {
        // An inactive contract shows a toast and stops before the network check.
        if (!team.getContract().isActive()) {
            showToast(R.string.sharebook_inactive_ban_guide);
            return;
        }

        // When offline, nothing happens and no message is shown.
        if (NetworkUtils.isOnline(context)) {
            Intent intent = new Intent(context, SharebookSharingStackActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                    .putExtra("SHAREBOOK_MEMBER_ID_INTENT_KEY", member.getId())
                    .putExtra("NAME_INTENT_KEY", card.getFullName());
            ActivityStarter.startActivity(context, intent);
        }
    }

    /**
     * The following overrides are intentionally empty, so those base-class steps do nothing on
     * this screen.
     */
    @Override protected void initFields() {}

    @Override protected void onForwardTypeSelected(ForwardCardUtil.Type type) {}

    @Override protected void unregisterEventBus() {
    }

    @Override protected void refreshGroups() {}

    @Override public void onSuccess(Oauth oauth) {
        //do nothing
    }
}
