/*
 * Loads incoming live requests page by page for LiveRequestsFragment and handles the connect-all
 * action. The cursor list base calls fetchCursorPage, which asks the helper for up to 20 profiles
 * after the given cursor. connectAll logs the click and stops if offline. Otherwise it disables
 * the view, runs the request in the shared subscriptions, and on success shows the server message
 * and closes the screen.
 */
package kr.co.lantadex.ui.live.request;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.CursorListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class LiveRequestsPresenter extends CursorListPresenter<Profile> {
    private final View2 view;

    private final LiveCandidateHelper liveHelper;

    private final PayloadLogger logger;

    public LiveRequestsPresenter(CompositeSubscription subscription, View2 view, LiveCandidateHelper liveHelper, PayloadLogger logger) {
        super(subscription, view);
        this.view = view;
        this.liveHelper = liveHelper;
        this.logger = logger;
    }

    @Override
    protected Observable<PagedResponse<Profile>> fetchCursorPage(String cursor, String hash) {
        // The page size is fixed at 20. The cursor and hash come from the base class as it moves
        // between pages.
        return liveHelper.getRequests(cursor, hash, 20);
    }

    @Override
    protected Observable<PagedResponse<Profile>> fetchPage(int page) {
        return null;
    }

    @Override
    protected Observable<List<Profile>> fetchAll() {
        return null;
    }

    public interface View2 extends CursorListPresenter.CursorListView<Profile> {
    }

    public void onViewCreated() {
        // Logs an exposure event each time the fragment's onViewCreated calls this.
        logger.log("exposure", null, null);
    }

    public void connectAll() {
        logger.log("click", "allConnect", null);
        // Offline: only a toast is shown, and the view stays enabled because offView has not run
        // yet.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();
        // Errors go to the base class's fail handler.
        subscriptions.add(liveHelper.connectAll().subscribe(this::onConnectAllSuccess, this::fail));
    }

    private void onConnectAllSuccess(String message) {
        view.onView();
        // Shows the text returned by the server, then closes the screen.
        view.showToast(message);
        view.onFinish();
    }
}
