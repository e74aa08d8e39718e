/*
 * Redeems an invite code under a chosen nickname and reports the outcome to an InviteView.
 * useInviteCode checks connectivity, then the nickname, then disables the view and subscribes to
 * InviteHelper.use. The subscription joins the presenter's CompositeSubscription. On success, and
 * on errors that are a ResponseException, the view is re-enabled before the result is reported.
 */
package kr.co.lantadex.ui.teams.team.invite;

import androidx.annotation.StringRes;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subscriptions.CompositeSubscription;

public class TeamInviteNicknamePresenter extends BasePresenter {

    public static final String TAG = "a";

    private final InviteView view;

    private final InviteHelper repository;

    /////////////////////////////////////////////////////

    public TeamInviteNicknamePresenter(CompositeSubscription subscription, InviteView view, InviteHelper repository) {
        super(subscription, view);
        this.view = view;
        this.repository = repository;
    }

    /////////////////////////////////////////////////////

    public void useInviteCode(String inviteCode, String nickname) {
        // Offline is checked first, so an offline user with an empty nickname sees the offline
        // toast, not the nickname error.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (StringUtils.isEmpty(nickname)) {
            view.inputToast(R.string.team_create_nickname_alert);
            return;
        }

        // The view stays disabled until a handler below calls onView.
        view.offView();

        subscriptions.add(repository
                .use(inviteCode, nickname)
                .subscribe(this::handleInviteSuccess, this::handleInviteError));
    }

    private void handleInviteSuccess(Team team) {
        view.onView();
        view.onInviteSuccess(team);
    }

    private void handleInviteError(Throwable throwable) {
        // A ResponseException is re-enabled and its message shown through ErrorHandler. Any other
        // error goes to the base fail method, with no onView call here.
        if (throwable instanceof ResponseException) {
            view.onView();
            view.onInviteFail(ErrorHandler.getMessage(throwable));
        } else {
            fail(throwable);
        }
    }

    /////////////////////////////////////////////////////

    public interface InviteView extends BasePresenter.BaseView2 {
        /**
         * Reports a nickname input problem as a string resource id.
         */
        void inputToast(@StringRes int text);

        void onInviteSuccess(Team team);

        void onInviteFail(String message);
    }
}
