/*
 * Runs the card detail screen. It looks up a company code for a card, saves an avatar change after
 * an Oauth account is linked, and fetches a forward code that the view then shares. It also
 * switches the stack's main card and may afterwards invite the user toward team books. Each
 * request is an Rx subscription added to the CompositeSubscription from the base presenter.
 * User-visible calls call view.offView() before the work and view.onView() on success. Errors go
 * to the base fail(), except on quiet paths that only print the stack trace. The invite step keeps
 * its last-shown time in SessionPreferences2 rather than in the presenter.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.teams.TeamEntryStore;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.validation.NetworkUtils;

public class CardDetailPresenter extends CardAddressPresenter {

    /**
     * Returns null until fetchCompanyCode has delivered a value, because the field starts unset.
     * It keeps the previous value if a later fetch fails, since errors there are only printed.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public interface CardDetailView extends CardAddressPresenter.AddressView {

        void onAvatarUpdated(String imageUrl);

        void onMainCardChanged();

        void startTeamListActivity();

        void startSelectTeambookActivity();

        void showInduceTeamListDialog();

        void showInduceSelectableTeambookDialog();
    }

    private final CardDetailView view;
    private final CardHelper cardHelper;
    private final ForwardCardHelper forwardCardHelper;
    private final OauthHelper userHelper;
    private final StackApiHelper stackHelper;
    private String companyCode;

    public CardDetailPresenter(
            CompositeSubscription subscriptions,
            CardDetailView view,
            MapHelper mapHelper,
            CardHelper cardHelper,
            ForwardCardHelper forwardCardHelper,
            OauthHelper userHelper,
            StackApiHelper stackHelper) {

        super(subscriptions, view, mapHelper);
        this.view = view;
        this.cardHelper = cardHelper;
        this.forwardCardHelper = forwardCardHelper;
        this.userHelper = userHelper;
        this.stackHelper = stackHelper;
    }

    /**
     * Loads the code asynchronously through cardHelper.kisCode. On failure it prints the stack
     * trace and leaves companyCode unchanged, so callers of getCompanyCode must handle null.
     */
    void fetchCompanyCode(long cardId) {

        subscriptions.add(cardHelper.kisCode(cardId)
                .subscribe(this::setCompanyCode,
                        Throwable::printStackTrace));
    }

    private void setCompanyCode(String companyCode) {

        this.companyCode = companyCode;
    }

    /**
     * Saves the Oauth link first and only updates the avatar once that succeeds. offView is called
     * up front, so the later updateAvatar call must either call onView itself or start a request
     * whose success path does.
     */
    public void connectOauthAndUpdateAvatar(Oauth oauth, Card card, boolean isMasterCard) {

        view.offView();

        subscriptions.add(userHelper.createOrUpdate(oauth)
                .subscribe(o -> {
                    onOauthUpdated(card, isMasterCard, o);
                }, this::showAddressError));
    }

    private void showAddressError(Throwable throwable) {

        fail(throwable);
    }

    private void onOauthUpdated(Card card, boolean isMasterCard, Oauth oauth) {

        updateAvatar(card, isMasterCard);
    }

    public void updateAvatar(Card card, boolean isMasterCard) {

        // The URL is read from the card passed in, not from the Oauth returned by the save, so the
        // card object must already hold the avatar to be shown.
        String imageUrl = card.getImage().getAvatar().getOriginal();
        // An empty avatar sends no request. onView undoes any offView a caller such as
        // connectOauthAndUpdateAvatar made before reaching this point, and a toast explains why
        // nothing changed.
        if (Oauth.isEmptyAvatarUrl(imageUrl)) {

            view.onView();
            view.showToast(R.string.avatar_sns_empty);
            return;
        }

        view.offView();
        // isMasterCard is passed both to the helper and to the success handler, so one path serves
        // the master card and ordinary cards alike.
        subscriptions.add(cardHelper.updateCard(card, isMasterCard)
                .subscribe(result -> {
                    onAvatarUpdateSuccess(imageUrl, isMasterCard, result);
                }, this::fail));
    }

    private void onAvatarUpdateSuccess(String imageUrl, boolean isMasterCard, Card result) {

        view.onView();
        view.onAvatarUpdated(imageUrl);
        // For example, isMasterCard true shows master_card_update_complete, and false shows
        // card_modify_complete.
        view.showToast(isMasterCard ?
                R.string.master_card_update_complete : R.string.card_modify_complete);
    }

    public void getCodeAndForward(ForwardCardUtil.Type type, long cardId) {

        // The offline check comes before offView, so an offline tap shows only the toast and
        // leaves the view as it was.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();
        subscriptions.add(forwardCardHelper.getForwardCode(cardId)
                .subscribe(inviteCode -> {
                    onForwardCodeReceived(type, inviteCode);
                }, this::fail));
    }

    private void onForwardCodeReceived(ForwardCardUtil.Type type, InviteCode inviteCode) {

        // The first callback runs the team-invite check once forwarding finishes. The second is a
        // no-op.
        view.forward(type, inviteCode, this::onForwardDone, CardDetailPresenter::doNothing);
    }

    /**
     * Returns Unit.INSTANCE so the method reference fits a Kotlin function type that returns Unit.
     */
    private Unit onForwardDone() {

        showTeamInduceIfNeeded();

        return Unit.INSTANCE;
    }

    private static Unit doNothing() {

        return Unit.INSTANCE;
    }

    public void changeMainCard(long stackId, long cardId, boolean setChangedTeam) {

        // Only user-driven changes (setChangedTeam true) are blocked offline. With false, the
        // request goes out even offline, with no offView, no toast and no fail() on error, only a
        // printed stack trace.
        if (!NetworkUtils.isOnline() && setChangedTeam) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (setChangedTeam) view.offView();

        subscriptions.add(stackHelper.changeMainCard(stackId, cardId)
                .subscribe(entity -> {
                    handleMainCardResult(setChangedTeam, entity);
                }, throwable -> {
                    if (setChangedTeam) fail(throwable);
                    else throwable.printStackTrace();
                }));
    }

    private void handleMainCardResult(boolean setChangedTeam, Stack entity) {

        // A quiet change (setChangedTeam false) ignores the returned Stack and leaves the view
        // untouched.
        if (setChangedTeam) {
            view.onView();
            view.showToast(R.string.profile_main_card_changed);
            view.onMainCardChanged();
        }
    }

    public void onForwardCardActivityResult() {

        showTeamInduceIfNeeded();
    }

    public void onClickPositiveFromInduceTeamListDialog() {

        // The shared static TEAM_ENTRY is written before the activity starts, so it is already set
        // when the team list opens from this dialog.
        TeamEntryStore.TEAM_ENTRY = "forward_popup";
        AnalyticsLogger.log("teambookInduceAfterForward", "click", "empty");
        view.startTeamListActivity();
    }

    public void onClickPositiveFromInduceSelectableTeambookDialog() {

        AnalyticsLogger.log("teambookInduceAfterForward", "click", "participated");
        view.startSelectTeambookActivity();
    }

    // Shows a teambook induce dialog at most once every 7 days
    private void showTeamInduceIfNeeded() {

        // Zero is the default when no time was ever stored, and it skips the age check. Example:
        // if DateUtils reports 3 days since the stored time, 3 < 7 and the method returns. At 8
        // days it goes on to show a dialog.
        long lastTimeInMillis =  SessionPreferences2.INSTANCE.getLong("TEAM_INDUCE_SHARING_TEAMBOOK_SHOWN_AT", 0L);
        Date datePlayed = new Date(lastTimeInMillis);
        if (lastTimeInMillis > 0L && DateUtils.diffDayFromCurrent(datePlayed) < 7)
            return;

        List<Team> teams = TeamService.findAll();
        // The timestamp is saved before the branch, so showing either dialog restarts the wait.
        // The empty-teams case and the participated case share one timer.
        SessionPreferences2.INSTANCE.put("TEAM_INDUCE_SHARING_TEAMBOOK_SHOWN_AT", new Date().getTime());

        // An empty team list leads to the team list invitation, and any team at all leads to the
        // team book selection one. Each is logged with a matching exposure label, which the click
        // handlers above mirror.
        if (teams.isEmpty()) {

            AnalyticsLogger.log("teambookInduceAfterForward", "exposure", "empty");
            view.showInduceTeamListDialog();
        }

        else {

            AnalyticsLogger.log("teambookInduceAfterForward", "exposure", "participated");
            view.showInduceSelectableTeambookDialog();
        }
    }
}
