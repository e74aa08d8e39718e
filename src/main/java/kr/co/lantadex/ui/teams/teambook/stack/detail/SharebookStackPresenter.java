/*
 * Drives the stack detail screen for one sharebook of a team: it exports chosen stacks or one
 * member's cards to the user's own book, deletes a card, and checks whether the user may save a
 * contact. setTeamId must run first, because every request reads teamId and sharebookId, which are
 * 0 until it does. The export and delete actions turn the view off with offView, add their
 * subscription to the CompositeSubscription held by SimplePresenter, and turn it back on with
 * onView or hand errors to fail. An upgrade-required TeambookException from a stack export leads
 * to a team lookup and a product guide dialog. Other TeambookExceptions go to the view.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail;

import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.sharebook.SharebookPermission;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.sharebook.query.StackMemoParams;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.store.SharebookStore;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.SimplePresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamRequestAdminDialog;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class SharebookStackPresenter extends SimplePresenter {

    private final SharebookStackView view;

    private final ResourceProvider resources;
    private final SchedulerProvider schedulers;
    private final SharebookHelper permitHelper;
    private final SharebookStackHelper stackHelper;
    private final SharebookCardHelper cardRepository;
    private final SharebookMemberHelper memberHelper;
    private final TeamMemberHelper teambookExporter;
    private final SharebookDownloader teamRepository;

    /**
     * Both ids stay 0 until setTeamId is called, and every request below is keyed by them.
     */
    private long teamId;
    private long sharebookId;

    private SharebookStore userStore = SharebookStore.get();

    public SharebookStackPresenter(rx.subscriptions.CompositeSubscription subscription, SharebookStackView view, ResourceProvider resources, SchedulerProvider schedulers, SharebookHelper permitHelper, SharebookStackHelper stackHelper, SharebookCardHelper cardRepository, SharebookMemberHelper memberHelper, TeamMemberHelper teambookExporter, SharebookDownloader teamRepository) {
        super(subscription, view);
        this.view = view;
        this.resources = resources;
        this.schedulers = schedulers;
        this.permitHelper = permitHelper;
        this.stackHelper = stackHelper;
        this.cardRepository = cardRepository;
        this.memberHelper = memberHelper;
        this.teambookExporter = teambookExporter;
        this.teamRepository = teamRepository;
    }

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    /**
     * fromCallable runs the helper on the io scheduler, so an exception thrown by
     * exportStacksToMybook reaches the error callback instead of the caller, and results arrive on
     * the Android main thread. category is used only on the error path, where it goes to the
     * upgrade dialog or to the view.
     */
    public void exportToMyBook(List<Long> stackIds, boolean isIncludeMemo, String category) {
        view.offView();

        StackMemoParams params = new StackMemoParams(teamId, sharebookId, stackIds, isIncludeMemo);

        subscriptions.add(
                Observable.fromCallable(() -> exportStacks(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showExportResult(response), throwable -> handleExportError(category, throwable))
        );
    }

    private Response exportStacks(StackMemoParams params) throws Exception {
        return stackHelper.exportStacksToMybook(params);
    }

    private void showExportResult(Response response) {
        view.onView();
        view.showToast(response.getMessage());
    }

    /**
     * Only a TeambookException gets more handling. Any other throwable just turns the view back on
     * and shows no message.
     */
    private void handleExportError(String category, Throwable throwable) {
        view.onView();
        if (throwable instanceof TeambookException) {
            TeambookException exception = (TeambookException) throwable;
            handleUpgradeRequired(exception, category);
        }
    }

    /**
     * Unlike exportToMyBook, no schedulers are set here, so threading follows the observable that
     * the helper returns. Errors go through fail instead of the upgrade path.
     */
    public void exportMemberToMyBook(long userId) {
        view.offView();
        subscriptions.add(teambookExporter.exportToMyBook(teamId, userId)
                .subscribe(response -> showResponseMessage(response), throwable -> handleMemberExportError(throwable)));
    }

    private void showResponseMessage(Response response) {
        view.onView();
        view.showToast(response.getMessage());
    }

    private void handleMemberExportError(Throwable throwable) {
        fail(throwable);
    }

    /**
     * The helper takes lists, so the single card and stack ids are wrapped as one-element lists.
     * On success the toast is shown and then the screen closes through onFinish.
     */
    public void deleteCard(long cardId, long stackId) {
        view.offView();
        subscriptions.add(
                cardRepository.delete(teamId, sharebookId, Arrays.asList(cardId), Arrays.asList(stackId))
                .subscribe(this::showMessageAndFinish,
                        this::handleFailure)
        );
    }

    private void showMessageAndFinish(String message) {
        view.onView();
        view.showToast(message);
        view.onFinish();
    }

    private void handleFailure(Throwable throwable) {
        fail(throwable);
    }

    /**
     * This is a two-step check. An admin member is allowed at once. Anyone else needs the
     * contactSave flag from the sharebook permission, or else the request-admin dialog opens.
     * Errors at either step are only printed, so the view gets no callback and stays as it was.
     */
    public void proceedSaveContact() {
        subscriptions.add(
                teamRepository.me(teamId, sharebookId)
                .subscribe(this::onMemberLoaded, Throwable::printStackTrace));
    }

    private void onMemberLoaded(SharebookMember member) {
        if (member.isAdmin()) {
            view.onSaveContactPermitted();
        } else {
            subscriptions.add(
                    permitHelper.getPermit(teamId, sharebookId)
                    .subscribe(this::onPermissionLoaded, Throwable::printStackTrace));
        }
    }

    private void onPermissionLoaded(SharebookPermission permission) {
        if (permission.getContactSave()) {
            view.onSaveContactPermitted();
        } else {
            view.showDialog(TeamRequestAdminDialog.newInstance(teamId, sharebookId, 1));
        }
    }

    /**
     * For an upgrade-required error the team is loaded first, because the product dialog needs the
     * Team. If that load fails, the view gets the same exception callback as other
     * TeambookExceptions, and the load error itself is dropped.
     */
    private void handleUpgradeRequired(TeambookException e, String category) {
        if (e.isUpgradeRequired()) {
            subscriptions.add(teamRepository.loadTeam(teamId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(team -> showTeamProductDialog(category, team), throwable -> notifyTeambookException(e, category, throwable)));
        } else {
            view.onTeambookExceptionThrown(e, category);
        }
    }

    /**
     * Uses the title and message strings for saving to the personal book, together with the loaded
     * team and the category from the failed export.
     */
    private void showTeamProductDialog(String category, Team team) {
        view.showTeamProductDialogFromApiError(
                resources.getString(R.string.team_product_guide_dialog_title_to_save_to_my_book),
                resources.getString(R.string.team_product_guide_dialog_message_to_save_to_my_book), team, category);
    }

    private void notifyTeambookException(TeambookException e, String category, Throwable throwable) {
        view.onTeambookExceptionThrown(e, category);
    }


    /**
     * The stack detail fragment is the view. Its parent interfaces supply the offView, onView,
     * showToast, onFinish and showDialog calls used above.
     */
    public interface SharebookStackView extends SimplePresenter.SimpleView, DialogHost {

        void onTeambookExceptionThrown(TeambookException e, String category);

        void showTeamProductDialogFromApiError(String title, String message, Team team, String category);

        void onSaveContactPermitted();
    }

}
