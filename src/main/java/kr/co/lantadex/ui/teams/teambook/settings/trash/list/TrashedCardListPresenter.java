/*
 * Presents the paged trash list of one shared book, and purges or restores a chosen set of trashed
 * cards. Pages come from fetchPage through the list base class. For delete and restore, the
 * selected and excluded id sets become a TrashedCardQuery. runQueryThen checks connectivity, calls
 * offView on the view, resolves the final id list on an io thread, and hands it to purgeCards or
 * restoreCards on the main thread. Those start a PurgeController or RestoreController whose
 * listener reports completion to the view. Policy errors go through handleTeambookException.
 * setArgumentId must run first, since every call uses the two ids it stores.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.sharebook.query.CardIdParams;
import kr.co.lantadex.data.helper.sharebook.query.TrashedCardParams;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.query.TrashedCardQuery;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.ui.common.progress.ProgressResult;
import kr.co.lantadex.ui.teams.teambook.settings.trash.PurgeController;
import kr.co.lantadex.ui.teams.teambook.settings.trash.RestoreController;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TrashedCardListPresenter extends ListPresenter<TrashedCard> {

    private ResourceProvider resources;
    private SchedulerProvider scheduler;

    private TrashedCardHelper sharebookTrashHelper;
    private SharebookDownloader teamDownloader;
    private TrashedCardListView view;
    /**
     * Both ids are 0 until setArgumentId runs. The page fetch, the id query and both controllers
     * are all scoped by them.
     */
    private long teamId;
    private long sharebookId;



    /**
     * Beyond list display and dialog hosting, the view receives one completion callback per
     * operation. It also receives any policy error that does not lead to an upgrade dialog.
     */
    public interface TrashedCardListView extends ListPresenter.ListView<TrashedCard>, DialogHost {

        void onTeambookExceptionThrown(TeambookException exception);
        void showTeamProductDialog(String title, String message, Team team, String logCategory);
        void onCompletePurgingCards();
        void onCompletedRestoringCards();
    }

    /**
     * Call before the first page is fetched and before delete or restore.
     */
    public void setArgumentId(long teamId, long sharebookId) {
        this.sharebookId = sharebookId;
        this.teamId = teamId;
    }

    public TrashedCardListPresenter(CompositeSubscription subscriptions,
                         TrashedCardListView view,
                         ResourceProvider resources,
                         SchedulerProvider scheduler,
                         TrashedCardHelper sharebookTrashHelper,
                         SharebookDownloader teamDownloader) {
        super(subscriptions, view);
        this.view = view;
        this.resources = resources;
        this.scheduler = scheduler;
        this.sharebookTrashHelper = sharebookTrashHelper;
        this.teamDownloader = teamDownloader;
    }

    @Override
    protected Observable<PagedResponse<TrashedCard>> fetchPage(int page) {
        return sharebookTrashHelper.list(teamId, sharebookId, page, null);
    }

    /**
     * Purges every trashed card the query resolves from the two sets. Either set may be null,
     * which leaves that part of the query null.
     */
    public void delete(HashSet<Long> mSelectedCardIds, HashSet<Long> mExcludeCardIDs) {
        runQueryThen(buildQuery(mSelectedCardIds, mExcludeCardIDs), this::purgeCards);
    }

    private void purgeCards(List<Long> trashedCardIds) {
        wrapItems(trashedCardIds);
    }

    public void restore(HashSet<Long> mSelectedCardIds, HashSet<Long> mExcludeCardIDs) {
        runQueryThen(buildQuery(mSelectedCardIds, mExcludeCardIDs), this::restoreCards);
    }

    private void restoreCards(List<Long> trashedCardIds) {
        toItemsObservable(trashedCardIds);
    }

    // Resolves the selected trashed card ids on the io thread, then hands them to the given action.
    private void runQueryThen(final TrashedCardQuery query, Action1<List<Long>> then) {

        // When offline, only a toast is shown: offView is not called and no query starts.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }
        view.offView();

        // queryIds blocks, so it runs on an io thread. The result comes back on the main thread
        // because the controller and view calls follow.
        Observable<List<Long>> observable = Observable.fromCallable(() -> queryIds(query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The action runs only when the id list arrives. Any failure, including one thrown by the
        // blocking query, becomes a failure toast. The subscription joins the shared composite.
        subscriptions.add(observable.subscribe(then::call, this::showError));
    }

    private void showError(Throwable e) {
        ErrorHandler.failToast(e, view);
    }

    private TrashedCardQuery buildQuery(HashSet<Long> selectedCardIds, HashSet<Long> excludedCardIds) {

        // Sets are copied into lists in their iteration order, and null stays null. For example,
        // selected {3, 5} with excluded null gives ids [3, 5] or [5, 3] and no exclusions.
        List<Long> trashedCardIds = selectedCardIds != null ? new ArrayList<>(selectedCardIds) : null;
        List<Long> excludeTrashedCardIds = excludedCardIds != null ? new ArrayList<>(excludedCardIds) : null;

        TrashedCardQuery query = new TrashedCardQuery();

        query.setTrashedCardIds(trashedCardIds);
        query.setExcludeTrashedCardIds(excludeTrashedCardIds);

        return query;
    }

    private List<Long> queryIds(final TrashedCardQuery query) {

        // toBlocking().first() waits on the calling io thread for the helper's first emission. An
        // empty result or an error is thrown from here and reaches showError through fromCallable.
        return sharebookTrashHelper.listIdsParams(teamId, sharebookId, query).toBlocking().first();
    }

    private void wrapItems(List<Long> trashedCardIds) {

        // Whole-run and per-chunk completion both end in the same view callback.
        PurgeController.PurgeListener listener = new PurgeController.PurgeListener() {
            @Override
            public void onProcessingOnceCompleted(ProgressResult result) {
                view.onCompletePurgingCards();
            }

            @Override
            public void onProcessingByChunkCompleted(ProgressResult result) {
                view.onCompletePurgingCards();
            }

            @Override
            public void onTeambookPolicyExceptionThrown(TeambookException exception) {
                // Policy errors during a purge use the purge wording for the product dialog.
                handleTeambookException(exception,
                        resources.getString(R.string.team_product_guide_dialog_title_to_purge_stack),
                        resources.getString(R.string.team_product_guide_dialog_message_to_purge_stack));
            }
        };

        PurgeController controller = new PurgeController(sharebookTrashHelper, view, listener);
        TrashedCardParams params = new TrashedCardParams(teamId, sharebookId, trashedCardIds);
        // The argument wraps the team id, the shared book id and the resolved ids. The controller
        // is also given the view and the listener.
        controller.startProcessing(new PurgeController.PurgeArgument(params));
    }

    private void toItemsObservable(List<Long> trashedCardIds) {

        RestoreController.RestoreListener listener = new RestoreController.RestoreListener() {
            @Override
            public void onProcessingOnceCompleted(ProgressResult result) {
                view.onCompletedRestoringCards();
            }

            @Override
            public void onProcessingByChunkCompleted(ProgressResult result) {
                view.onCompletedRestoringCards();
            }

            @Override
            public void onTeambookPolicyExceptionThrown(TeambookException exception) {
                // Restore handles policy errors the same way as purge, with the restore wording.
                handleTeambookException(exception,
                        resources.getString(R.string.team_product_guide_dialog_title_to_restore_deleted_stack),
                        resources.getString(R.string.team_product_guide_dialog_message_to_restore_deleted_stack));
            }
        };

        RestoreController controller = new RestoreController(sharebookTrashHelper, view, listener);
        // Restore passes its ids as CardIdParams, where purge uses TrashedCardParams.
        CardIdParams params = new CardIdParams(teamId, sharebookId, trashedCardIds);
        controller.startProcessing(new RestoreController.RestoreArgument(params));
    }

    private void handleTeambookException(final TeambookException exception, final String title, final String message) {
        // Only an upgrade-required error loads the team, on the scheduler provider's io thread
        // with results on its ui thread. If that load fails, the original exception goes to the
        // view and the load error is dropped. Any other error goes to the view directly.
        if (exception.isUpgradeRequired()) {
            subscriptions.add(teamDownloader.loadTeam(teamId)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(team -> showProductDialog(title, message, team),
                            throwable -> forwardException(exception, throwable)));
        } else {
            view.onTeambookExceptionThrown(exception);
        }
    }

    private void showProductDialog(String title, String message, Team team) {
        // The product dialog is always logged under the fixed category teambookTrash.
        view.showTeamProductDialog(title, message, team, "teambookTrash");
    }

    private void forwardException(TeambookException exception, Throwable throwable) {
        view.onTeambookExceptionThrown(exception);
    }

    @Override
    protected Observable<List<TrashedCard>> fetchAll() {
        return null;
    }
}
