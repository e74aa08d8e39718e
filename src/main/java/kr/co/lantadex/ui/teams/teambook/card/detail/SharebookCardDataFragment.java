/*
 * Shows the detail of one card in a shared team book. It loads the owner and the memo authors as
 * members, then binds the base card info and the owner row. The memo, group and sub-card sections
 * stay hidden when isMaster is set or the card is not the main card. Team and sharebook ids come
 * in through setTeamId, which pushes them to the presenter and rebinds once the view exists. Each
 * click handler opens another activity carrying these ids plus the stack, the card id or the
 * owner.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.card.holder.SharebookCardHolder;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.entity.stack.SharebookMemo;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragment;
import kr.co.lantadex.ui.cards.stack.detail.GroupCardDataItemView;
import kr.co.lantadex.ui.cards.stack.detail.MemoCardDataItemView;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.memo.MemoAddActivity;
import kr.co.lantadex.ui.photo.activity.PhotoAvatarActivity;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditActivity;
import kr.co.lantadex.ui.teams.teambook.group.TeambookGroupPresenter;
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivity;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardActivity;
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity;
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardItemView;
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardsActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

public class SharebookCardDataFragment extends BaseStackCardDataFragment<SharebookStack, SharebookCard> implements SharebookCardDetailPresenter.SharebookCardDetailView {
    /**
     * Used to fetch the owner member and the sharebook. It has no null check here, so it must be
     * set before the view is bound.
     */
    SharebookDownloader downloader;
    /**
     * Receives the team and sharebook ids in setTeamId and onViewCreated, and runs the member,
     * group, avatar and forward requests.
     */
    SharebookCardDetailPresenter presenter;

    /**
     * Both ids stay 0 until setTeamId runs. Every intent built here sends whatever value they hold
     * at that moment.
     */
    private long teamId;
    private long sharebookId;

    /**
     * Kept from the last showMap call so the team map can be opened on it. It stays null if
     * showMap never ran.
     */
    private Address address;

    /**
     * Passed on to the single-sub-card and all-sub-cards screens.
     */
    private String logCategory;

    /**
     * Can be called before or after the view exists. The presenter gets the ids only if it is
     * already set, and the card is rebound only once isCreated() is true.
     */
    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
        if (presenter != null) {
            presenter.setTeamId(teamId, sharebookId);
        }
        if (isCreated()) {
            bindCard();
        }
    }

    @Override
    public void setLogCategory(String logCategory) {
        this.logCategory = logCategory;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Gives the presenter the ids before the base class setup runs, because setTeamId may have
        // run while the presenter was still null.
        presenter.setTeamId(teamId, sharebookId);
        super.onViewCreated(view, savedInstanceState);
        hideSharingCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AvatarUtil returns an empty path when the result was not a new avatar, and then nothing
        // is uploaded.
        String avatarPath = AvatarUtil.onActivityResult(this, glideManager, imgAvatar, requestCode, resultCode, data);
        if (!StringUtils.isEmpty(avatarPath)) {
            // The new path goes on an upload copy of the card, not on the card being shown.
            SharebookCard uploadCard = card.newUploadInstance();
            uploadCard.getImage().getAvatar().setOriginal(avatarPath);
            presenter.updateAvatar(uploadCard, isMaster);
        }
    }

    private void hideSharingCard() {
        boxSharingCard.setVisibility(View.GONE);
    }

    @Override
    protected void bindCardInfo() {
        // The set removes duplicates, so an owner who also wrote memos, or one author with several
        // memos, is requested once.
        Set<Long> memberIds = new HashSet<>();
        memberIds.add(card.getMemberId());
        for (SharebookMemo memo : stack.getMemos()) {
            memberIds.add(memo.getMemberId());
        }
        // Base card binding waits until the members are loaded. A load error is printed, and
        // the card info is then bound anyway.
        subscription.add(
                presenter.loadMembers(new ArrayList<>(memberIds))
                        .subscribe(this::onMembersLoaded, this::onMembersLoadFailed)
        );
    }

    /**
     * Binding with an empty list makes a failed member load show the card the same way as a
     * successful one.
     */
    private void onMembersLoadFailed(Throwable throwable) {
        throwable.printStackTrace();
        onMembersLoaded(new ArrayList<>());
    }

    /**
     * The loaded members are not read here. Arrival only triggers the base binding and the owner
     * row.
     */
    private void onMembersLoaded(List<SharebookMember> members) {
        super.bindCardInfo();
        bindAddress();
    }

    private void bindAddress() {
        // The owner box is shown before the owner loads. If the load fails, only the stack trace
        // is printed, and the box keeps its earlier text and click handler.
        boxOwner.setVisibility(View.VISIBLE);
        downloader.loadMember(teamId, sharebookId, card.getMemberId())
                .subscribe(member -> showOwner(member), Throwable::printStackTrace);
    }

    private void showOwner(final SharebookMember member) {
        txtOwner.setText(member.getNickname());
        boxOwner.setOnClickListener(view -> onOwnerClick(member, view));
    }

    private void onOwnerClick(SharebookMember member, View view) {
        openOwnerMember(member);
    }

    private void openOwnerMember(SharebookMember member) {
        // A member with no team user cannot be opened, so a toast is shown instead.
        if (member.getTeamUser() == null) {
            showToast(R.string.sharebook_leaved_user);
            return;
        }
        Intent intent;
        // Without a stack, the member opens in the no-master-card screen. With one, the stack is
        // added as an extra and the stack screen opens.
        if (member.getTeamUser().getStack() == null) {
            intent = new Intent(context, SharebookMemberNoMasterCardActivity.class)
                    .putExtra("SHAREBOOK_MEMBER_INTENT_KEY", member)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        } else {
            intent = new Intent(context, SharebookMemberStackActivity.class)
                    .putExtra("SHAREBOOK_MEMBER_INTENT_KEY", member)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                    .putExtra("STACK_INTENT_KEY", member.getTeamUser().getStack());
        }

        ActivityStarter.startActivity(context, intent);
    }

    private void onAvatarClick(final View view) {
        initCopyViews();
    }

    @Override
    protected void loadAvatar() {
        View.OnClickListener clickListener = this::onAvatarClick;

        // An empty square image URL skips Glide and shows the no-image drawable. The edit label
        // appears only for the master card.
        String image = card.getImage().getAvatar().getSquare();
        if (StringUtils.isEmpty(image)) {
            txtAvatarEdit.setVisibility(isMaster ? View.VISIBLE : View.GONE);
            glideManager.load(R.drawable.img_profile_noimage).into(imgAvatar);
            imgAvatar.setOnClickListener(clickListener);
        } else {
            glideManager.load(image)
                    .apply(new RequestOptions().placeholder(R.drawable.img_profile_noimage))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load acts like a missing image: the edit label shows for
                            // the master and taps go to onAvatarClick.
                            txtAvatarEdit.setVisibility(isMaster ? View.VISIBLE : View.GONE);
                            imgAvatar.setOnClickListener(clickListener);
                            // Returning false lets Glide go on with its default handling, so the
                            // placeholder or error image is still set on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            txtAvatarEdit.setVisibility(View.GONE);
                            // The fragment serves as the dialog host. Taps on a loaded avatar go
                            // to the photo-avatar launcher for this stack and card, not to
                            // onAvatarClick.
                            DialogHost dialogHost = (DialogHost) SharebookCardDataFragment.this;
                            SharebookCardHolder cardHolder = new SharebookCardHolder(stack, card.getId(), teamId, sharebookId);
                            PhotoAvatarActivity.AvatarLauncher launcher = new PhotoAvatarActivity.AvatarLauncher(dialogHost, cardHolder);
                            imgAvatar.setOnClickListener(launcher);
                            return false;
                        }
                    })
                    .into(imgAvatar);
        }
    }

    @Override
    protected void initFields() {
        // Fills the memo section. It is hidden for the master card or a card that is not the main
        // card, and then no memo views are built.
        if (isMaster || !isMainCard) {
            boxMemo.setVisibility(View.GONE);
            return;
        }

        boxMemo.setVisibility(View.VISIBLE);
        // Clears old rows first, so rebinding does not duplicate memos.
        boxMemoList.removeAllViews();
        if (!stack.getMemos().isEmpty()) {
            final int size = stack.getMemos().size();
            boolean hasHightlightMemo = false;
            for (int i = 0; i < size; i++) {
                MemoCardDataItemView memoItemView = new MemoCardDataItemView(context, selfFragment);
                BaseMemo memo = stack.getMemos().get(i);
                memoItemView.bind(teamId, sharebookId, memo);
                boxMemoList.addView(memoItemView);

                // The scroll is posted so getTop is read after layout. For example, boxMemo at 800
                // with the row at 120 sends 920 to highlightSubject.
                if (memo.getId() == memoId) {
                    memoItemView.post(() -> scrollToMemoView(memoItemView));
                    hasHightlightMemo = true;
                }
            }

            // With memos enabled but no memo matching memoId, the view scrolls to the top of the
            // memo section.
            if (memoEnabled && !hasHightlightMemo) {
                boxMemo.post(this::scrollToMemoTop);
            }
        }
    }

    private void scrollToMemoView(MemoCardDataItemView memoItemView) {
        highlightSubject.onNext(boxMemo.getTop() + memoItemView.getTop());
    }

    private void scrollToMemoTop() {
        highlightSubject.onNext(boxMemo.getTop());
    }

    @Override
    protected void unregisterEventBus() {
        // Fills the group section. It uses the same hide rule as the memo section and asks the
        // presenter for the stack's groups.
        if (isMaster || !isMainCard) {
            boxGroup.setVisibility(View.GONE);
            return;
        }
        boxGroup.setVisibility(View.VISIBLE);
        boxGroupList.removeAllViews();
        presenter.getGroups(stack)
                .subscribe(this::renderGroups, Throwable::printStackTrace);
    }

    private void renderGroups(List<? extends BaseGroup> groups) {
        // Builds one comma-joined label. For example, groups named A and B give "A, B". The comma
        // is left out only after the last list element.
        String txtGroupNames = "";
        for (int i = 0, size = groups.size(); i < size; i++) {
            BaseGroup group = groups.get(i);
            if (!group.getCategory().equals("unset")) {
                txtGroupNames += group.getName() + ((i < groups.size() - 1) ? ", " : "");
            } else {
                // An unset group replaces the whole list with the empty-group label
                boxGroupList.removeAllViews();
                GroupCardDataItemView groupItemView = new GroupCardDataItemView(context);
                groupItemView.bind(ResourceUtil.getString(R.string.segment_empty_group));
                groupItemView.disableColor();
                boxGroupList.addView(groupItemView);
                txtGroupNames = "";
                break;
            }
        }

        // Runs only when no unset group was met and at least one name was added, giving a single
        // colored row with all names.
        if (!StringUtils.isEmpty(txtGroupNames)) {
            GroupCardDataItemView groupItemView = new GroupCardDataItemView(context);
            groupItemView.bind(txtGroupNames);
            groupItemView.enableColor();
            boxGroupList.addView(groupItemView);
        }
    }

    @Override
    protected void refreshGroups() {
        // Fills the sub-card section. It is cleared every time, then hidden for the master card, a
        // card that is not the main card, or a null or empty sub-card list.
        listSubCard.removeAllViews();
        final List<SharebookCard> cards = stack.getSubCards();
        if (isMaster || !isMainCard || cards == null || cards.isEmpty()) {
            boxSubCard.setVisibility(View.GONE);
        } else {
            boxSubCard.setVisibility(View.VISIBLE);
            txtSubName.setText(card.getFullName());
            txtSubCard.setText(String.format(ResourceUtil.getString(R.string.card_sub), cards.size()));
            // At most two rows are shown. For example, with 5 sub-cards the label is formatted
            // with 5, two rows are built and the "more" link is shown. With 2, the link is hidden.
            final int MAX_COUNT = cards.size() > 2 ? 2 : cards.size();
            txtSubCardMore.setVisibility(cards.size() > 2 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < MAX_COUNT; i++) {
                final SharebookCard card = cards.get(i);
                SharebookSubCardItemView memoItemView = new SharebookSubCardItemView(context);
                memoItemView.bind(card);
                // The first argument is this row's list element, so its id is what openSubCard
                // sends.
                memoItemView.setOnClickItemListener(subCard -> openSubCard(card, subCard));
                listSubCard.addView(memoItemView);
            }
        }
    }

    /**
     * The card id comes from the first parameter. The log category is sent under the constant that
     * SharebookSubCardActivity reads.
     */
    private void openSubCard(SharebookCard subCard, SharebookCard card) {
        Intent intent = new Intent(context, SharebookSubCardActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra("CARD_INTENT_KEY", subCard.getId())
                .putExtra("STACK_INTENT_KEY", stack)
                .putExtra(SharebookSubCardActivity.SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY, logCategory);
        ActivityStarter.startActivity(context, intent);
    }

    @OnClick(R.id.txt_sub_card_more)
    void onClickSubCardMore() {
        Intent intent = new Intent(context, SharebookSubCardsActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra("STACK_INTENT_KEY", stack)
                .putExtra("SHAREBOOK_SUB_CARDS_LOG_CATEGORY_KEY", logCategory);
        ActivityStarter.startActivity(context, intent);
    }

    @OnClick(R.id.btn_contact_edit)
    void onClickContactEdit() {
        // When offline, nothing happens, and nothing is shown to the user here.
        if (!NetworkUtils.isOnline(context)) {
            return;
        }
        Intent intent = new Intent(context, SharebookCardEditActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra("CARD_INTENT_KEY", card.getId())
                .putExtra("STACK_INTENT_KEY", stack);
        ActivityStarter.startActivity(context, intent);
    }

    @OnClick(R.id.box_group)
    void onClickGroup() {
        // Turns the stack's boxed group ids into the primitive array the group presenter expects,
        // with this stack as the only selected stack.
        Long[] groupIds = stack.getGroupIds().toArray(new Long[stack.getGroupIds().size()]);
        TeambookGroupPresenter.Parameter presenterParameter = new TeambookGroupPresenter.Parameter(
                new long[]{stack.getId()},
                ArrayUtils.toPrimitives(groupIds),
                teamId, sharebookId, 0L, false, null
        );
        Intent intent = new Intent(context, GroupActivity.class)
                .putExtra("GROUP_FRAGMENT_PARAMETER", presenterParameter);
        ActivityStarter.startActivity(context, intent);
    }

    @OnClick(R.id.btn_memo_add)
    void onClickMemo() {
        Intent intent = new Intent(context, MemoAddActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra("STACK_ID_INTENT_KEY", stack.getId());
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void onSuccess(Oauth oauth) {
        // Uses the OAuth profile image URL as the new avatar original on an upload copy, and lets
        // the presenter link the account and update the avatar.
        SharebookCard uploadCard = card.newUploadInstance();
        uploadCard.getImage().getAvatar().setOriginal(oauth.getProfileImageUrl());
        presenter.connectOauthAndUpdateAvatar(oauth, uploadCard, isMaster);
    }

    @Override
    protected void onForwardTypeSelected(ForwardCardUtil.Type type) {
        // The presenter fetches a code for this card id and forwards it using the selected type.
        presenter.getCodeAndForward(type, card.getId());
    }

    @Override
    public void showMap(Address address, String placeName) {
        // The address is kept for the team map. The search label copies whatever visibility the
        // base class gave boxMapLine.
        super.showMap(address, placeName);
        this.address = address;
        txtSearchMap.setVisibility(boxMapLine.getVisibility());
    }

    @OnClick(R.id.txt_search_map)
    void onClickSearchMap() {
        // The sharebook is loaded first because the map screen needs both it and its team. A
        // failed load only prints the stack trace.
        downloader.loadSharebook(teamId, sharebookId)
                .subscribe(sharebook -> openTeamMap(sharebook), Throwable::printStackTrace);
    }

    private void openTeamMap(Sharebook sharebook) {
        Intent intent = new Intent(context, TeamMapActivity.class)
                .putExtra("TEAM_INTENT_KEY", sharebook.getTeam())
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
                .putExtra("ADDRESS_INTENT_KEY", address);
        ActivityStarter.startActivity(context, intent);
    }
}
