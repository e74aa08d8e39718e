/*
 * Base screen that shows one card of a stack as a profile, with edit, overflow menu,
 * save-to-contacts, feedback and save-to-mybook actions. Data comes in through bindStack, and
 * updateView applies the visibility rules. Clicks go through private handlers either to the
 * abstract copyToMybook and deleteCard or to activity launches, chosen by whether the stack is a
 * Stack or a SharebookStack. onViewCreated wires the save button, the header buttons and the popup
 * menu, and later methods dereference mBinding and menuPopup, so they only work between
 * onViewCreated and onDestroyView. Both contact actions first request runtime permissions and
 * reach saveContact only when those are granted.
 */
package kr.co.lantadex.ui.base.fragment.card;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.RequestManager;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ProfileFragmentBinding;
import kr.co.lantadex.data.analytics.EntryPointHolder;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.presenter.SimplePresenter;
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivity;
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditActivity;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.contact.ContactSyncUtil;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.PopupWindowHelper;
import kr.co.lantadex.util.intent.ActivityStarter;

public abstract class BaseProfileFragment<C extends BaseStackCard, S extends BaseStack<C, ?>> extends BaseFragment implements SimplePresenter.SimpleView {

    @Inject
    public RequestManager glide;
    @Inject
    public com.tbruyelle.rxpermissions.RxPermissions rxPermissions;

    protected S stack;
    protected C card;
    protected Profile profile;
    /**
     * teamId and sharebookId are only read in this class, for the sharebook edit intent and the
     * feedback intent.
     */
    protected long teamId;
    protected long sharebookId;
    protected long referenceId;

    private ProfileFragmentBinding mBinding;

    protected int topMargin;
    protected boolean isOwner;
    protected boolean hasImage;
    /**
     * Makes updateView attach the scroll listener only once per view. onDestroyView resets it, so
     * a recreated view gets its own listener.
     */
    private boolean initialized = false;

    /**
     * Built by setupMenu during onViewCreated. updateSaveContactVisibility and every menu handler
     * dereference it, so none of them may run before that point.
     */
    protected PopupWindow menuPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ProfileFragmentBinding.inflate(inflater, container, false);
        BottomSheetLayout view = mBinding.getRoot();
        topMargin = context.getResources().getDimensionPixelSize(R.dimen.splash_logo_margin_top);
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the binding must already exist from onCreateView, and setupMenu must
        // create menuPopup before anything calls updateSaveContactVisibility.
        unregisterEventBus();
        setupClickListeners();
        setupMenu();
    }

    @Override
    public void onDestroyView() {
        // A popup that is still showing is dismissed before the view is torn down. The binding is
        // then dropped, so getBinding returns null, and initialized is reset.
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        super.onDestroyView();
        mBinding = null;
        initialized = false;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.card_detail);
    }

    /**
     * Stores the stack in every case, then returns false if the stack is null (card keeps its old
     * value) or if it has no main card (card becomes null). hasImage is true when the main card's
     * front image is not empty, and it later decides whether the header box is shown. openEditCard
     * and openFeedback read card without a check, so they rely on this method having returned
     * true.
     */
    protected boolean bindStack(S stack) {
        this.stack = stack;

        if (stack == null) {
            return false;
        }

        this.card = stack.getMainCard();

        if (card == null) {
            return false;
        }

        hasImage = !card.getImage().getFront().getEmpty();

        return true;
    }

    /**
     * Shows the missing-stack message through LiveStackHelper and then calls onFinish.
     */
    protected void initFields() {
        LiveStackHelper.showNotExistStackMessage(context);
        onFinish();
    }

    /**
     * 클릭 이벤트 바인딩
     */
    protected void unregisterEventBus() {
        // If the save button is null, its clicks are simply left unwired instead of failing.
        if (mBinding.btnSaveToMybook == null) {
            return;
        }

        // throttleFirst lets the first click through and drops the others for one second. For
        // example, taps at 0 ms, 400 ms and 1200 ms call onSaveClicked twice, at 0 ms and at 1200
        // ms.
        subscription.add(RxView.clicks(mBinding.btnSaveToMybook).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveClicked, Throwable::printStackTrace));
    }

    protected void setupClickListeners() {
        mBinding.btnEdit.setOnClickListener(this::onEditClicked);
        mBinding.btnMore.setOnClickListener(this::onMoreClicked);
        mBinding.btnSaveContact.setOnClickListener(this::onSaveContactClicked);
        mBinding.btnFeedback.setOnClickListener(this::onFeedbackClicked);
    }

    protected void setupMenu() {
        // The change-card and block-live rows are hidden. The save-to-mybook row copies the card,
        // and the delete row asks for confirmation. The save-contact row is wired later, in
        // updateSaveContactVisibility.
        View menuPopup = LayoutInflater.from(context).inflate(R.layout.view_profile_menu, null);
        menuPopup.findViewById(R.id.box_change_card).setVisibility(View.GONE);
        menuPopup.findViewById(R.id.box_save_to_mybook).setOnClickListener(this::onToolbarNavClick);
        menuPopup.findViewById(R.id.box_delete).setOnClickListener(this::onToolbarBackClick);
        menuPopup.findViewById(R.id.box_block_live).setVisibility(View.GONE);

        this.menuPopup = new PopupWindow(menuPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(this.menuPopup);
    }

    /**
     * Applies two independent rules. The header box shows only when hasImage is true. The
     * save-contact button and menu row are hidden only when the stack is a Stack whose relation
     * equals "request_sent"; for a SharebookStack the relation is never checked, so both stay
     * visible. The menu row gets its click listener here, so it does nothing until this has run
     * once.
     */
    protected void updateSaveContactVisibility() {
        boolean hasImage = this.hasImage;
        int visibility = hasImage ? View.VISIBLE : View.GONE;
        mBinding.boxHeader.setVisibility(visibility);

        boolean isRequestSent = false;
        if (stack instanceof Stack) {
            Stack mainStack = (Stack) stack;
            isRequestSent = "request_sent".equals(mainStack.getRelation());
        }
        visibility = isRequestSent ? View.GONE : View.VISIBLE;
        mBinding.btnSaveContact.setVisibility(visibility);

        visibility = isRequestSent ? View.GONE : View.VISIBLE;
        View view = menuPopup.getContentView().findViewById(R.id.box_save_contact);
        view.setVisibility(visibility);
        view.setOnClickListener(this::findToolbarConfiguration);
    }

    /**
     * Reapplies the visibility rules on every call, but attaches the scroll listener only on the
     * first call after the view is created.
     */
    protected void updateView() {
        updateSaveContactVisibility();

        if (!initialized) {
            setupScrollListener();
            initialized = true;
        }
    }

    /**
     * The listener remembers whether the line is showing and touches the view only when that
     * changes. For example, t moving from 0 to 15 shows the toolbar line, 15 to 30 does nothing,
     * and 30 to 0 hides it again.
     */
    protected void setupScrollListener() {
        mBinding.scrollview.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            private boolean scrolled = false;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (!scrolled && t > 0) {
                    scrolled = true;
                    mBinding.toolbarLine.setVisibility(View.VISIBLE);
                } else if (scrolled && t <= 0) {
                    scrolled = false;
                    mBinding.toolbarLine.setVisibility(View.GONE);
                }
            }
        });
    }

    public abstract void copyToMybook();

    public abstract void deleteCard();

    private void onSaveClicked(Void click) {
        copyToMybook();
    }

    private void onEditClicked(View v) {
        openEditCard();
    }

    private void onMoreClicked(View v) {
        showMenu();
    }

    private void onSaveContactClicked(View v) {
        requestContactPermission();
    }

    private void onFeedbackClicked(View v) {
        openFeedback();
    }

    /**
     * Handler for the menu's save-to-mybook row: it closes the popup, then copies the card like
     * the save button does, but without throttling.
     */
    private void onToolbarNavClick(View v) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }

        copyToMybook();
    }

    /**
     * Handler for the menu's delete row: it closes the popup and shows a confirmation dialog.
     * deleteCard runs only from onConfirmClick, once the dialog is confirmed.
     */
    private void onToolbarBackClick(View v) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }

        showDialog(DialogFactory.create(context, R.string.confirm_card_delete, this::onConfirmClick, R.string.word_delete, R.color.accent100, true, R.string.confirm_card_delete_title));
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        deleteCard();
    }

    /**
     * A Stack that is master cannot be edited while StackService.hasMasterRequestCard() is true.
     * In that case a dialog logs entry, check and close events, and its positive button sets the
     * entry point and opens MyProfileActivity on the master card tab. The lambdas return
     * Unit.INSTANCE because the builder takes Kotlin functions. Otherwise, a Stack opens
     * CardEditActivity with the card id, a SharebookStack opens SharebookCardEditActivity with
     * both ids, the card id and the stack, and any other stack type does nothing.
     */
    private void openEditCard() {
        if (stack instanceof Stack) {
            if (stack.isMaster() && StackService.hasMasterRequestCard()) {
                LogHelper.AnalyticsLogger.log("masterCard", "editForbiddenPopup", "entry");
                showDialog(new DialogBuilder(context)
                        .setMessage(R.string.master_card_unavailable)
                        .setPositiveButtonText(R.string.word_see_go)
                        .setPositiveButtonListener(() -> {
                            LogHelper.AnalyticsLogger.log("masterCard", "editForbiddenPopup", "check");
                            EntryPointHolder.point = "masterCard";
                            ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
                            return Unit.INSTANCE;
                        }).setNegativeButtonText(R.string.word_close).setNegativeButtonListener(() -> {
                            LogHelper.AnalyticsLogger.log("masterCard", "editForbiddenPopup", "close");
                            return Unit.INSTANCE;
                        }).build());
                return;
            }

            Intent intent = new Intent(context, CardEditActivity.class)
                    .putExtra("CARD_INTENT_KEY", card.getId());
            ActivityStarter.startActivity(context, intent);
        } else if (stack instanceof SharebookStack) {
            Intent intent = new Intent(context, SharebookCardEditActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                    .putExtra("CARD_INTENT_KEY", card.getId())
                    .putExtra("STACK_INTENT_KEY", stack);
            ActivityStarter.startActivity(context, intent);
        }
    }

    private void showMenu() {
        menuPopup.showAsDropDown(mBinding.btnMore);
    }

    /**
     * The header button and the menu row request the same three contact permissions. The result
     * goes to a handler that calls saveContact when granted, and otherwise shows the rationale
     * dialog with 102.
     */
    private void requestContactPermission() {
        PermissionUtils.requestPermissions(rxPermissions, view, this::onContactPermissionGranted,
                new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.GET_ACCOUNTS"});
    }

    /**
     * granted is unboxed here, so a null result would throw a NullPointerException.
     */
    private void onContactPermissionGranted(Boolean granted) {
        if (granted) {
            saveContact();
        } else {
            PermissionUtils.showRationalDialog(context, 102);
        }
    }

    /**
     * Menu-row version of requestContactPermission: it dismisses the popup first, then requests
     * the same permissions.
     */
    private void findToolbarConfiguration(View v) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }

        PermissionUtils.requestPermissions(rxPermissions, view, this::onContactPermissionResult,
                new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.GET_ACCOUNTS"});
    }

    private void onContactPermissionResult(Boolean granted) {
        if (granted) {
            saveContact();
        } else {
            PermissionUtils.showRationalDialog(context, 102);
        }
    }

    /**
     * A Card is passed on as it is, while a SharebookCard also carries the team and sharebook ids.
     */
    private void openFeedback() {
        Intent intent = new Intent();

        if (card instanceof Card) {
            intent = new Intent(context, FeedbackActivity.class)
                    .putExtra("CARD_INTENT_KEY", (Card) card);
        } else if (card instanceof SharebookCard) {
            intent = new Intent(context, FeedbackActivity.class)
                    .putExtra("CARD_INTENT_KEY", (SharebookCard) card)
                    .putExtra("TEAM_ID_INTENT_KEY", teamId)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        }

        ActivityStarter.startActivity(context, intent);
    }

    /**
     * Returns null outside the onCreateView to onDestroyView window, because the binding is
     * cleared on destroy.
     */
    protected ProfileFragmentBinding getBinding() {
        return this.mBinding;
    }

    /**
     * 연락처에 저장
     */
    protected void saveContact() {
        ContactSyncUtil.showSaveContactDialog(card, view, glide);
    }
}
