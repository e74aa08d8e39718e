/*
 * Shows a forwarded card found by a code from the intent and lets the user save it to their own
 * cards. onCreate reads the code, adds a Save menu item and starts the check request. When the
 * card arrives, the activity renders the image pager and the data fragment, then asks whether to
 * save. Saving goes from that prompt or the Save menu to a confirmation dialog, then to the
 * useForwardCode request, which shows a toast and closes the screen on success. Both requests are
 * skipped when offline, call offView before they start and are added to the shared subscriptions
 * container.
 */
package kr.co.lantadex.ui.cards.forward;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dranotra.designsystem.component.appbar.menu.TextMenuItem;
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.ForwardCard;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.validation.NetworkUtils;

public class ForwardCardActivity extends BaseActivity {
    /**
     * Set by the members injector before use; both the check and the save request go through it.
     */
    ForwardCardHelper repository;

    private String forwardCode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_card);

        // May be null if the extra is absent; it is passed to both requests as it is.
        forwardCode = getIntent().getStringExtra("FORWARD_CARD_INTENT_KEY");
        setToolbarTitle(R.string.title_forward_card);
        // The menu is built before loading starts, so Save is already there while the check
        // request runs.
        initState();
        loadForwardCard();
    }

    @Override public void onBackPressed() {
        // Back first closes an open bottom sheet; otherwise it asks for confirmation and leaves
        // only through the dialog's positive action.
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else {
            showDialog(DialogFactory.create(
                    appContext,
                    R.string.confirm_cancel_save,
                    (dialog, which) -> super.onBackPressed(),
                    R.string.word_exit,
                    true,
                    0));
        }
    }

    private void initState() {
        new ToolbarMenu(toolbar).append(new TextMenuItem(
                appContext,
                ContextCompat.getColor(appContext, R.color.contents000),
                getString(R.string.word_save),
                this::onSaveMenuClicked,
                0));
    }

    /**
     * Returns Unit because the menu item takes a Kotlin function that returns Unit.
     */
    private Unit onSaveMenuClicked() {
        setupViews();
        return Unit.INSTANCE;
    }

    private void setupViews() {
        AnalyticsTracker.logCustom("Forwards", "EventCount", "save");
        setupToolbar();
    }

    /**
     * Despite its name, this shows the save confirmation dialog, and its positive action starts
     * the save.
     */
    private void setupToolbar() {
        showDialog(DialogFactory.create(
                appContext,
                R.string.confirm_save_card,
                (dialog, which) -> openMarketAndFinish(),
                R.string.word_save,
                true,
                0));
    }

    private void openMarketAndFinish() {
        saveForwardCard();
    }

    private void saveForwardCard() {
        // When offline this returns silently, so the dialog closes and no request is made.
        if (!NetworkUtils.isOnline(appContext)) return;
        offView();
        subscriptions.add(
                repository.useForwardCode(forwardCode)
                        .subscribe(
                                card -> onSaveSuccess(),
                                error -> onSaveFailure(error)));
    }

    private void onSaveSuccess() {
        onView();
        showToast(R.string.forward_card_save);
        // The screen closes only after a successful save.
        finish();
    }

    private void onSaveFailure(Throwable error) {
        ErrorHandler.failToast(error, viewContract);
    }

    /**
     * The check event is logged even when offline and no request follows.
     */
    private void loadForwardCard() {
        AnalyticsTracker.logCustom("Forwards", "EventCount", "check");
        if (!NetworkUtils.isOnline(appContext)) return;
        offView();
        subscriptions.add(
                repository.checkForwardCode(forwardCode)
                        .subscribe(
                                this::onCardLoaded,
                                error -> onLoadFailure(error)));
    }

    private void onCardLoaded(ForwardCard card) {
        onView();
        showCard(card);
        // The save prompt opens right after the card is shown, as well as from the Save menu.
        setupToolbar();
    }

    private void onLoadFailure(Throwable error) {
        ErrorHandler.failToast(error, viewContract);
        // A failed lookup closes the screen after the error toast, since there is no card to show.
        finish();
    }

    private void showCard(ForwardCard card) {
        // The header pager is added only when the image value is non-empty; otherwise nothing is
        // placed in the header.
        if (!card.getImage().isEmpty()) {
            replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(card.getImage(), false), false);
        }

        ForwardCardDataFragment dataFragment = new ForwardCardDataFragment();
        dataFragment.setData(card);
        setFragment(dataFragment);
    }
}
