/*
 * Renders the detail screen for one card of a stack, switching layout on the inherited isMaster
 * and isMainCard flags and on the stack's live, request and candidate state. bindCardInfo drives
 * rendering: the base class binds first, then the guide banners, contact box and company-code
 * fetch run in a fixed order. User actions either start other screens or go to
 * CardDetailPresenter, which calls back through the CardDetailView methods near the end (showMap,
 * onAvatarUpdated, onMainCardChanged, the team dialogs). The inherited stack and card fields are
 * shared by all of these. They are reread from StackService after an avatar update. Main-card
 * changes from the sub-card screen or the presenter go out through one PublishSubject.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.EntryPointHolder;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.holder.MybookCardHolder;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragment;
import kr.co.lantadex.ui.cards.card.detail.SubCardActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity;
import kr.co.lantadex.ui.cards.common.CardDetailGuideButton;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;
import kr.co.lantadex.ui.cards.stack.MybookGroupPresenter;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardItemView;
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsActivity;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.map.mybook.MybookMapActivity;
import kr.co.lantadex.ui.memo.MemoAddActivity;
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.ui.photo.activity.PhotoAvatarActivity;
import kr.co.lantadex.ui.teams.team.list.TeamListActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subjects.PublishSubject;

public class CardDataFragment extends BaseStackCardDataFragment<Stack, Card> implements VerticalButtonAreaListener, CardDetailPresenter.CardDetailView {

    /**
     * Built in setupMapAction during onViewCreated, so onClickBtnCompany only works once the view
     * has been created.
     */
    private SearchCompanyInfoBottomSheet companyInfoSheet;
    /**
     * Null until showMap runs; onClickSearchMap passes whatever value is held at click time.
     */
    private Address address;

    /**
     * Not assigned in this class; each presenter call below needs it set before that point.
     */
    CardDetailPresenter presenter;

    /**
     * A PublishSubject only delivers to current subscribers, so anyone who subscribes after an
     * emission misses that main-card change.
     */
    private final PublishSubject<Void> mainCardChangeSubject = PublishSubject.create();

    /**
     * updateContactBox runs on every bind, so this flag limits the live-button exposure log to one
     * per fragment instance.
     */
    private boolean liveExposureLogged = false;

    public PublishSubject<Void> onMainCardChange() {
        return mainCardChangeSubject;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMapAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AvatarUtil yields an empty string when this result is not an avatar pick. In that case
        // the upload step is skipped, but the request-code switch below still runs.
        String avatarUrl = AvatarUtil.onActivityResult(this, glideManager, null, requestCode, resultCode, data);

        if (!StringUtils.isEmpty(avatarUrl)) {
            // The new URL goes on the newUploadInstance result, not on this.card. The field is
            // refreshed later through onAvatarUpdated and reloadCardData.
            Card card = this.card.newUploadInstance();
            card.getImage().getAvatar().setOriginal(avatarUrl);
            presenter.updateAvatar(card, isMaster);
        }

        switch (requestCode) {
            // returned from the sub card screen
            case 10008:
                // 10008 is the request code used by openSubCard. Only RESULT_OK signals that the
                // main card changed; other outcomes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    mainCardChangeSubject.onNext(null);
                }
                break;

            case 10017:
                // Forwarded to the presenter for any resultCode.
                presenter.onForwardCardActivityResult();
                break;
        }
    }

    private void setupMapAction() {
        // The sheet is created once per view and reused; onClickBtnCompany only refills it with
        // the current company before each show.
        companyInfoSheet = new SearchCompanyInfoBottomSheet(context);

        // Both boxes are hidden here with no condition, so no later bind in this class makes them
        // visible.
        boxSharingCard.setVisibility(View.GONE);
        boxOwner.setVisibility(View.GONE);
    }

    @Override
    protected void bindCardInfo() {
        super.bindCardInfo();

        // Runs after super.bindCardInfo so the base class has bound the card fields before the
        // banners, contact box and company lookup read them.
        bindAddress();
        bindProfile();
        updateContactBox();
        showEmptyMap();
    }

    @Override
    public void onClickBtnCompany() {
        // The company text is taken from the bound TextView and trimmed, so it reflects what is
        // displayed rather than the card entity.
        companyInfoSheet.setCompany(txtCompany.getText().toString().trim(), presenter.getCompanyCode());
        activity.showBottomSheet(companyInfoSheet);
    }

    private void bindAddress() {
        RequestCard requestCard = RequestCardStore.get().getRequestCard();
        // The error banner needs all four conditions. Example: a master main card whose request
        // card has state "request" keeps the banner hidden, while any other state shows it.
        // getState() must be non-null because equals is called on it.
        if (isMaster && isMainCard && requestCard != null && !requestCard.getState().equals("request")) {
            AnalyticsLogger.log("masterCard", "deferBanner", "exposure");
            viewGuide.setVisibility(View.VISIBLE);
            viewGuide.render(new CardDetailGuideView.ViewArgument(
                    R.string.master_request_card_error_guide_title,
                    R.string.master_request_card_error_guide_description,
                    R.drawable.bg_rect_fill_master_error_radius_6,
                    R.drawable.ic_error_20_px_red,
                    Collections.singletonList(new CardDetailGuideButton.ButtonArgument(
                            R.string.word_see_go,
                            R.color.contents000,
                            R.drawable.bg_rect_fill_white_radius_4,
                            this::openMasterCardState
                    ))
            ));
        } else {
            viewGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Returns Unit because the guide button takes a Kotlin function; the returned value is null
     * here.
     */
    private Unit openMasterCardState() {
        AnalyticsLogger.log("masterCard", "deferBanner", "click");
        Intent intent = new Intent(context, MasterCardStateActivity.class);
        intent.putExtra(
                "STATE_KEY",
                MasterCardStateActivity.State.REQUEST_CARD
        ).putExtra("FROM_KEY", "mycard");
        ActivityStarter.startActivity(context, intent);
        return null;
    }

    private void bindProfile() {
        // Shows the candidate guide only on another person's main card whose stack holds a
        // candidate card id.
        if (!isMaster && isMainCard && stack.getCandidateCardId() != null) {
            boxGuide.setVisibility(View.VISIBLE);
            boxGuide.setBackgroundColor(ContextCompat.getColor(context, R.color.background200));
            txtGuideTitle.setText(R.string.profile_candidate_title);
            txtGuideTitle.setTextColor(ContextCompat.getColor(context, R.color.contents000));
            btnGuideClose.setVisibility(View.VISIBLE);
            txtGuideContent.setText(R.string.profile_candidate_guide);
            txtGuideContent.setTextColor(ContextCompat.getColor(context, R.color.contents150));
            btnGuide.setBackgroundResource(R.drawable.bg_rectangle_black_dark);
            btnGuide.setTextColor(ContextCompat.getColor(context, R.color.contents999));
            btnGuide.setText(R.string.profile_candidate_go);
        } else {
            boxGuide.setVisibility(View.GONE);
        }
    }

    private void updateContactBox() {
        // True for a non-master card whose stack has a request sent; the forward box is hidden in
        // that case.
        boolean isReceiverToShare = !isMaster && stack.isRequestSent();

        boxForward.setVisibility(isReceiverToShare ? View.GONE : View.VISIBLE);

        // The edit button shows for any master card, and for other cards only when they are not
        // replicas.
        btnContactEdit.setVisibility(isMaster || !card.isReplica() ? View.VISIBLE : View.GONE);

        boxChangeMainCard.setVisibility(!isMaster && !isMainCard ? View.VISIBLE : View.GONE);

        LiveStackHelper.toggleLiveBadge(context, txtName, txtBadge, stack);

        // Branch order sets priority: a stack that is both live and request-sent shows the
        // "connected" text, because isLive is checked first.
        if (isMaster) {
            boxLiveGuide.setVisibility(View.GONE);
        } else if (stack.isLive()) {
            boxLiveGuide.setVisibility(View.VISIBLE);
            txtLiveGuide.setVisibility(View.VISIBLE);
            txtLiveGuide.setText(R.string.profile_live_connected);
            btnLiveSend.setVisibility(View.GONE);
        } else if (stack.isRequestSent()) {
            boxLiveGuide.setVisibility(View.VISIBLE);
            txtLiveGuide.setVisibility(View.VISIBLE);
            txtLiveGuide.setText(R.string.profile_live_requested);
            btnLiveSend.setVisibility(View.GONE);
        } else if (stack.canSendInvitation()) {
            boxLiveGuide.setVisibility(View.VISIBLE);
            txtLiveGuide.setVisibility(View.VISIBLE);
            txtLiveGuide.setText(R.string.profile_live_request);
            btnLiveSend.setVisibility(View.VISIBLE);
            // The exposure log needs a logCategory and fires once, on the first bind that reaches
            // the invitation branch.
            if(!liveExposureLogged && logCategory != null) {
                new PayloadLogger(logCategory).log("exposure", "liveBtn", null);
                liveExposureLogged = true;
            }
        } else {
            boxLiveGuide.setVisibility(View.GONE);
        }
    }

    private void showEmptyMap() {
        // Without a card there is no id to look up, so no company-code fetch is made.
        if (!hasCard())
            return;

        presenter.fetchCompanyCode(card.getId());
    }

    private void reloadCardData() {
        // Rereads the stack by id and resolves the card by id inside it, so later renders use
        // stored data, not the objects held before the update.
        stack = StackService.read(stack.getId());
        card = stack.getCard(card.getId());
    }

    @Override
    public void loadAvatar() {
        // This listener handles both the missing-photo and the failed-load cases, so they behave
        // alike on click.
        View.OnClickListener onClickAvatarWithNoPhoto = view -> {
            findToolbarConfiguration(view);
        };
        String avatar = card.getImage().getAvatar().getSquare();
        // With no square avatar, the default image is loaded and only master cards show the edit
        // label.
        if (StringUtils.isEmpty(avatar)) {
            txtAvatarEdit.setVisibility(isMaster ? View.VISIBLE : View.GONE);
            glideManager.load(R.drawable.image_profile).into(imgAvatar);
            imgAvatar.setOnClickListener(onClickAvatarWithNoPhoto);
        } else {
            glideManager.load(avatar).apply(new RequestOptions().placeholder(R.drawable.image_profile)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    txtAvatarEdit.setVisibility(isMaster ? View.VISIBLE : View.GONE);
                    imgAvatar.setOnClickListener(onClickAvatarWithNoPhoto);
                    // Returning false lets Glide still put its placeholder or error image into
                    // imgAvatar.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    txtAvatarEdit.setVisibility(View.GONE);
                    // The cast requires this fragment to be a DialogHost; otherwise a loaded
                    // avatar fails with ClassCastException.
                    PhotoAvatarActivity.AvatarLauncher listener = new PhotoAvatarActivity.AvatarLauncher((DialogHost) CardDataFragment.this, new MybookCardHolder(stack, card.getId()));
                    imgAvatar.setOnClickListener(listener);
                    return false;
                }
            }).into(imgAvatar);
        }
    }

    private void findToolbarConfiguration(View view) {
        // Replica cards get no copy views from an avatar tap.
        if (!card.isReplica())
            initCopyViews();
    }

    @Override
    protected void initFields() {
        if (!isMaster && isMainCard) {
            boxMemo.setVisibility(View.VISIBLE);
            // Clearing first stops memo views from piling up, since initFields can run on each
            // bind.
            boxMemoList.removeAllViews();

            if (!stack.getMemos().isEmpty()) {
                final int size = stack.getMemos().size();
                boolean focused = false;
                for (int i = 0; i < size; i++) {
                    MemoCardDataItemView itemView = new MemoCardDataItemView(context, selfFragment);
                    BaseMemo memo = stack.getMemos().get(i);
                    itemView.bind(memo);

                    boxMemoList.addView(itemView);

                    // Posting waits for layout, so getTop() values are real positions when
                    // scrollToMemo reads them rather than zero.
                    if (memo.getId() == memoId) {
                        focused = true;
                        itemView.post(() -> scrollToMemo(itemView));
                    }
                }
                // With memos enabled but no memo matching memoId, the view scrolls to the top of
                // the memo box instead.
                if (memoEnabled && !focused)
                    boxMemo.post(this::scrollToMemoTop);
            }
        } else
            boxMemo.setVisibility(View.GONE);
    }

    private void scrollToMemo(final MemoCardDataItemView itemView) {
        // The offset is the memo box top plus the item's top inside it. Example: box at 400 and
        // item at 120 emits 520.
        highlightSubject.onNext(boxMemo.getTop() + itemView.getTop());
    }

    private void scrollToMemoTop() {
        highlightSubject.onNext(boxMemo.getTop());
    }

    @Override
    protected void unregisterEventBus() {
        // Despite its name, this method builds the group box for another person's main card.
        if (!isMaster && isMainCard) {
            boxGroup.setVisibility(View.VISIBLE);
            boxGroupList.removeAllViews();

            // Emptiness is checked on getGroupIds, but the names come from getGroups.
            if (!stack.getGroupIds().isEmpty()) {
                String text = "";
                List<Group> groups = stack.getGroups();
                final int size = groups.size();
                for (int i = 0; i < size; i++)
                    text += groups.get(i).getName() + (i < groups.size() - 1 ? ", " : "");

                GroupCardDataItemView itemView = new GroupCardDataItemView(context);
                itemView.bind(text);
                itemView.enableColor();
                boxGroupList.addView(itemView);
            } else {
                GroupCardDataItemView itemView = new GroupCardDataItemView(context);
                // With no groups, one placeholder item in the disabled color stands in for the
                // list.
                itemView.bind(ResourceUtil.getString(R.string.segment_empty_group));
                itemView.disableColor();
                boxGroupList.addView(itemView);
            }
        } else
            boxGroup.setVisibility(View.GONE);
    }

    @Override
    protected void refreshGroups() {
        // Despite its name, this method builds the sub-card list; views are cleared first so
        // rebinding does not duplicate them.
        listSubCard.removeAllViews();
        List<Card> cards = stack.getSubCards();
        if (isMaster || !isMainCard || cards == null || cards.isEmpty()) {
            boxSubCard.setVisibility(View.GONE);
            return;
        }

        boxSubCard.setVisibility(View.VISIBLE);
        txtSubName.setText(card.getFullName());
        txtSubCard.setText(String.format(ResourceUtil.getString(R.string.card_sub), cards.size()));

        // At most two sub cards are listed, and the more button appears only past two. Example: 5
        // cards show the count 5, two item views and the more button.
        final boolean needMore = cards.size() > 2;
        final int size = (needMore ? 2 : cards.size());
        txtSubCardMore.setVisibility(needMore ? View.VISIBLE : View.GONE);
        for (int i = 0; i < size; i++) {
            // This local shadows the card field, so each listener captures its own list entry.
            Card card = cards.get(i);
            SubCardItemView view = new SubCardItemView(context);
            view.bind(card);
            // openSubCard reads only the first argument, so SubCardActivity gets the id of this
            // list entry.
            view.setOnClickItemListener(selectCard -> openSubCard(card, selectCard));

            listSubCard.addView(view);
        }
    }

    private void openSubCard(Card mainCard, Card subCard) {
        Intent intent = new Intent(context, SubCardActivity.class)
                .putExtra("CARD_INTENT_KEY", mainCard.getId());
        // The result comes back through onActivityResult's 10008 case.
        ActivityStarter.startActivityForResult(compatible, intent, 10008);
    }

    @OnClick(R.id.btn_sub_card_more)
    void onClickSubCardMore() {
        Intent intent = new Intent(context, SubCardsActivity.class);
        // The whole Stack goes in as an extra, so Stack must be a type putExtra accepts, such as
        // Serializable or Parcelable.
        intent.putExtra("STACK_INTENT_KEY", stack);
        ActivityStarter.startActivity(context, intent);
    }

    @OnClick(R.id.btn_go_candidate)
    void onClickGoToCandidate() {
        ActivityStarter.startActivity(context, new Intent(context, SubCardActivity.class).putExtra("CARD_INTENT_KEY", stack.getCandidateCardId()));
    }

    @OnClick(R.id.btn_cancel_candidate)
    void onClickCancelCandidate() {
        // Calls changeMainCard with false; the dialog path in onCancelClick passes true for the
        // same stack and card.
        presenter.changeMainCard(stack.getId(), card.getId(), false);
    }

    @OnClick(R.id.btn_change_main_card)
    void onClickSetMainCard() {
        // The first listener calls onCancelClick, which changes the main card. The listener after
        // R.string.word_modify is onConfirmClick, which has an empty body.
        showDialog(DialogFactory.create(context, R.string.profile_main_card_change_guide,
                (dialog, which) -> onCancelClick(dialog, which), R.string.word_modify, (dialog, which) -> onConfirmClick(dialog, which),
                0, R.string.profile_main_card_change_title));
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        presenter.changeMainCard(stack.getId(), card.getId(), true);
    }

    @OnClick(R.id.btn_live_guide)
    void onClickLiveGuide() {
        new AlertDialogBuilder()
                .setTitleArgument(new TitleArgument.Center(getString(R.string.live_guide_title), null, getString(R.string.live_guide_content)))
                .setButtonArgument(new ButtonArea.Vertical(getString(R.string.word_confirm), null))
                .setFromFragment()
                .show(getChildFragmentManager(), AlertDialog.class.getSimpleName());
    }

    @OnClick(R.id.btn_live_send)
    void onClickLiveSend() {
        // The click is logged only when a logCategory is set; the candidate check runs either way.
        if(logCategory != null) new PayloadLogger(logCategory).log("click", "liveBtn", null);
        LiveStackHelper.checkMasterAndActionInLiveCandidateDialog(context, view, stack, "profile");
    }

    @OnClick(R.id.btn_edit)
    void onClickContactEdit() {
        // When offline this returns with no message.
        if (!NetworkUtils.isOnline(context))
            return;

        // A master card with a pending master request card gets a dialog leading to the master
        // card tab instead of the editor.
        if (isMaster && StackService.hasMasterRequestCard()) {
            showDialog(new DialogBuilder(context)
                    .setMessage(R.string.master_card_unavailable)
                    .setPositiveButtonText(R.string.word_see_go)
                    .setPositiveButtonListener(this::openMasterCardImprove)
                    .setNegativeButtonText(R.string.word_close)
                    .build());
            return;
        }

        ActivityStarter.startActivity(context, new Intent(context, CardEditActivity.class)
                .putExtra("CARD_INTENT_KEY", card.getId()));
    }

    private Unit openMasterCardImprove() {
        // The entry point is stored in a static holder before the profile screen opens on the
        // master card tab.
        EntryPointHolder.point = "masterCard_Improve";
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
        return Unit.INSTANCE;
    }

    @OnClick(R.id.box_group)
    void onClickGroup() {
        List<Long> ids = stack.getGroupIds();
        // The single stack id and its boxed group ids are turned into primitive long arrays for
        // the group screen parameter.
        MybookGroupPresenter.Parameter parameter = new MybookGroupPresenter.Parameter(new long[]{stack.getId()}, ArrayUtils.toPrimitives(ids.toArray(new Long[ids.size()])));
        ActivityStarter.startActivity(context, new Intent(context, GroupActivity.class)
                .putExtra("GROUP_FRAGMENT_PARAMETER", parameter));
    }

    @OnClick(R.id.box_memo)
    void onClickMemo() {
        Intent intent = new Intent(context, MemoAddActivity.class)
                .putExtra("STACK_ID_INTENT_KEY", stack.getId());
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void onSuccess(Oauth oauth) {
        // Follows the same path as a picked avatar, but takes the OAuth profile image URL and also
        // links the account through the presenter.
        Card card = this.card.newUploadInstance();
        card.getImage().getAvatar().setOriginal(oauth.getProfileImageUrl());
        presenter.connectOauthAndUpdateAvatar(oauth, card, isMaster);
    }

    @Override
    protected void onForwardTypeSelected(ForwardCardUtil.Type type) {
        // Only the card id and chosen type are sent; the presenter fetches a code and does the
        // forwarding.
        presenter.getCodeAndForward(type, card.getId());
    }

    @Override
    public void onMainCardChanged() {
        // Uses the same subject as a RESULT_OK return from the sub-card screen, so subscribers see
        // both cases alike.
        mainCardChangeSubject.onNext(null);
    }

    @Override
    public void onAvatarUpdated(String avatarUrl) {
        // Rebuilds from StackService rather than from the avatarUrl argument, then redraws the
        // avatar from the reloaded card.
        reloadCardData();
        loadAvatar();
    }

    @Override
    public void showInduceTeamListDialog() {
        // The positive button goes back to the presenter rather than opening a screen here; the
        // negative button only closes.
        showDialog(new DialogBuilder(context)
                .setTitle(R.string.team_induce_team_list_dialog_title)
                .setMessage(R.string.team_induce_team_list_dialog_message)
                .setPositiveButtonText(R.string.word_detail)
                .setPositiveButtonListener(this::onInduceTeamListConfirmed)
                .setNegativeButtonText(R.string.word_later)
                .build());
    }

    private Unit onInduceTeamListConfirmed() {
        presenter.onClickPositiveFromInduceTeamListDialog();
        return Unit.INSTANCE;
    }

    @Override
    public void showInduceSelectableTeambookDialog() {
        showDialog(new DialogBuilder(context)
                .setTitle(R.string.team_induce_selectable_teambook_dialog_title)
                .setMessage(R.string.team_induce_selectable_teambook_dialog_message)
                .setPositiveButtonText(R.string.word_detail)
                .setPositiveButtonListener(this::onInduceTeambookConfirmed)
                .setNegativeButtonText(R.string.word_later)
                .build());
    }

    private Unit onInduceTeambookConfirmed() {
        presenter.onClickPositiveFromInduceSelectableTeambookDialog();
        return Unit.INSTANCE;
    }

    @Override
    public void startTeamListActivity() {
        ActivityStarter.startActivity(context, TeamListActivity.newIntent(context, null, "teambookFromStack"));
    }

    @Override
    public void startSelectTeambookActivity() {
        // The size of 1 matches the one-element id array for this stack.
        Intent intent = new Intent(context, SelectSharebookActivity.class)
                .putExtra("CHECKED_STACK_SIZE_KEY", 1)
                .putExtra("CHECKED_STACK_IDS_KEY", new long[]{stack.getId()})
                .putExtra("LOG_LABEL_KEY", "forward");
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void showMap(Address address, String company) {
        super.showMap(address, company);

        this.address = address;

        // Read after super.showMap, so the search link follows the map line's visibility: shown
        // only when the line is visible.
        boolean isShown = boxMapLine.getVisibility() == View.VISIBLE;
        txtSearchMap.setVisibility(!isShown ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.txt_search_map)
    void onClickSearchMap() {
        Intent intent = new Intent(context, MybookMapActivity.class)
                .putExtra("ADDRESS_INTENT_KEY", address);
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void onClickPositiveFromVerticalModuleDialog(Dialog dialog) {
        // Both button callbacks check for null, then only dismiss the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClickNeutralFromVerticalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The static no-op that onClickSetMainCard passes for its word_modify button.
     */
    private static void onConfirmClick(DialogInterface dialog, int which) {}
}
