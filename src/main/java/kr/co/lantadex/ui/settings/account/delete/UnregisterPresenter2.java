/*
 * Runs the account-deletion request. destroy checks that the device is online, locks the view,
 * then subscribes to the user service's destroy call. On success it unlocks the view, shows a
 * toast and tells the view the account is gone. The subscription joins the CompositeSubscription
 * handed to BasePresenter, and errors go to the inherited fail handler.
 */
package kr.co.lantadex.ui.settings.account.delete;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.NetworkUtils;
import rx.subscriptions.CompositeSubscription;

public class UnregisterPresenter2 extends BasePresenter {

    /**
     * UI callbacks
     */
    public interface UnregisterView extends BaseView2 {
        void onSuccessDestroyed();
    }

    private final UnregisterView view;

    private final UserAuthService userRepository;

    /**
     * Constructor
     */
    public UnregisterPresenter2(
            CompositeSubscription subscription,
            UnregisterView view,
            UserAuthService userRepository) {
        super(subscription, view);
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * APIs
     */

    public void destroy(String reason, String reasonMsg) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        // Offline calls return before this line, so the view is only locked when a request is
        // actually sent.
        view.offView();

        subscriptions.add(userRepository.destroy(reason, reasonMsg)
                .subscribe(this::onDestroySuccess, this::fail));
    }

    private void onDestroySuccess(Boolean aBoolean) {
        view.onView();
        view.showToast(R.string.destroy_success);
        view.onSuccessDestroyed();
    }
}
