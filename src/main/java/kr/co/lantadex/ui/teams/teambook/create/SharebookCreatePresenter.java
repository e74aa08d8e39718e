/*
 * Wraps sharebook creation in checks and view feedback, and returns the helper's Observable for
 * the caller to subscribe to. Offline and empty-name requests fail at once as error Observables
 * without calling the helper.
 */
package kr.co.lantadex.ui.teams.teambook.create;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.exception.NetworkException;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SharebookCreatePresenter extends BasePresenter {

    private final CreateView view;

    private SharebookHelper repository;

    public SharebookCreatePresenter(CompositeSubscription subscription, CreateView view, SharebookHelper teamHelper) {
        super(subscription, view);

        this.view = view;
        this.repository = teamHelper;
    }

    public Observable<Sharebook> create(long teamId, String name, List<Long> memberIds) {

        if (!NetworkUtils.isOnline()) {
            // Offline gets a toast and a NetworkException. An empty name gets a bare
            // RuntimeException with no toast. offView is not called in either case.
            view.showToast(R.string.alert_offline_mode);
            return Observable.error(new NetworkException());
        }

        if (StringUtils.isEmpty(name))
            return Observable.error(new RuntimeException());

        view.offView();

        // On success, doOnNext re-enables the view and shows the created toast before the
        // subscriber's own onNext runs. Errors go to fail.
        return repository.create(teamId, name, memberIds)
                .doOnNext(this::showCreatedMessage)
                .doOnError(this::fail);
    }

    private void showCreatedMessage(Sharebook sharebook) {
        view.onView();
        view.showToast(R.string.sharebook_created);
    }

    public interface CreateView extends BasePresenter.BaseView2 {
    }

}
