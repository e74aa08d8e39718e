/*
 * Sends team and sharebook delete, leave and inactivate requests through five helpers and reports
 * the outcome to TeamDeleteView. Each request first checks connectivity. When offline it calls
 * onView, shows an offline toast and sends nothing. When online it calls offView, subscribes, and
 * adds the subscription to the inherited subscriptions set. Every success and failure handler
 * calls onView before its view callback, so each offView is matched. Deletes report through
 * onDeleted, leaves toast and then call onSuccess, and inactivation calls onSuccess or passes
 * ErrorHandler's message and code.
 */
package kr.co.lantadex.ui.teams.team.settings.delete;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class TeamDeletePresenter extends BasePresenter {

    /**
     * Each helper field serves exactly one public method group: team delete, team leave,
     * inactivation, sharebook delete and sharebook leave.
     */
    private final TeamDeleteView view;
    private final TeamHelper teamDeleteHelper;
    private final TeamMemberHelper teamLeaveHelper;
    private final ContractHelper teamInactivateHelper;
    private final SharebookHelper sharebookDeleteHelper;
    private final SharebookMemberHelper sharebookLeaveHelper;

    /**
     * Implemented by the activity. onDeleted takes a string resource id to display; the error
     * callbacks take a message that may be null.
     */
    public interface TeamDeleteView extends BasePresenter.BaseView2 {
        void onDeleted(int resId);
        void onSuccess();
        void onInactivateError(String message, String code);
        void onDeleteError(String message, boolean isTeam);
        void onLeaveError(String message, boolean isTeam);
    }

    public TeamDeletePresenter(CompositeSubscription subscription,
                               TeamDeleteView view,
                               TeamHelper teamDeleteHelper,
                               TeamMemberHelper teamLeaveHelper,
                               ContractHelper teamInactivateHelper,
                               SharebookHelper sharebookDeleteHelper,
                               SharebookMemberHelper sharebookLeaveHelper) {
        super(subscription, view);
        this.view = view;
        this.teamDeleteHelper = teamDeleteHelper;
        this.teamLeaveHelper = teamLeaveHelper;
        this.teamInactivateHelper = teamInactivateHelper;
        this.sharebookDeleteHelper = sharebookDeleteHelper;
        this.sharebookLeaveHelper = sharebookLeaveHelper;
    }

    public void leave(long teamId) {

        // true marks a team-level request for onLeaveError; both leave overloads toast
        // destroy_success when they succeed.
        subscribeLeave(teamLeaveHelper.leave(teamId), R.string.destroy_success, true);
    }

    public void leave(long teamId, long sharebookId) {

        subscribeLeave(sharebookLeaveHelper.leave(teamId, sharebookId), R.string.destroy_success, false);
    }

    public void delete(long teamId) {

        // Team and sharebook deletes differ only in helper, success message and the isTeam flag.
        subscribeDelete(teamDeleteHelper.delete(teamId), R.string.team_delete_complete, true);
    }

    public void delete(long teamId, long sharebookId) {

        subscribeDelete(sharebookDeleteHelper.delete(teamId, sharebookId), R.string.sharebook_delete_complete, false);
    }

    /**
     * Shared by both delete overloads. The emitted Boolean is forwarded but never read, so any
     * emitted value leads to onDeleted.
     */
    private void subscribeDelete(Observable<Boolean> observable,
                                 int successStringResId,
                                 boolean isTeam) {

        // The offline early return skips offView, and no request is sent.
        if(!NetworkUtils.isOnline()) {
            view.onView();

            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();

        // Kept in the inherited subscriptions set alongside the presenter's other subscriptions.
        subscriptions.add(observable.subscribe(
                aBoolean -> onDeleteSuccess(successStringResId, aBoolean),
                throwable -> onDeleteFailure(isTeam, throwable)));
    }

    private void onDeleteSuccess(int successStringResId, Boolean aBoolean) {

        view.onView();

        view.onDeleted(successStringResId);
    }

    private void onDeleteFailure(boolean isTeam, Throwable throwable) {

        view.onView();

        // getMessage() can be null when the throwable carries no message.
        view.onDeleteError(throwable.getMessage(), isTeam);
    }

    /**
     * Same connectivity and subscription steps as subscribeDelete, but with the leave handlers.
     */
    private void subscribeLeave(Observable<Boolean> observable,
                                int successStringResId,
                                boolean isTeam) {

        if(!NetworkUtils.isOnline()) {
            view.onView();

            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();

        subscriptions.add(observable.subscribe(
                aBoolean -> onLeaveSuccess(successStringResId, aBoolean),
                throwable -> onLeaveFailure(isTeam, throwable)));
    }

    /**
     * Shows the toast before onSuccess, since the activity finishes in onSuccess.
     */
    private void onLeaveSuccess(int successStringResId, Boolean aBoolean) {

        view.onView();

        view.showToast(successStringResId);
        view.onSuccess();
    }

    private void onLeaveFailure(boolean isTeam, Throwable throwable) {

        view.onView();

        view.onLeaveError(throwable.getMessage(), isTeam);
    }

    /**
     * Unlike the other requests, this one gets a Contract from its helper, and its errors go
     * through ErrorHandler.
     */
    public void inactivate(long teamId) {

        if(!NetworkUtils.isOnline()) {
            view.onView();

            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();

        subscriptions.add(teamInactivateHelper.inactivate(teamId)
                .subscribe(
                        this::onInactivateSuccess,
                        this::onInactivateFailure));
    }

    private void onInactivateSuccess(Contract contract) {

        view.onView();

        view.onSuccess();
    }

    private void onInactivateFailure(Throwable throwable) {

        view.onView();

        // ErrorHandler supplies both the message and the code; the view gives the code
        // "payment_failed" its own dialog.
        view.onInactivateError(ErrorHandler.getMessage(throwable), ErrorHandler.getCode(throwable));
    }
}
