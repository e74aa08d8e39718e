/*
 * Drives the team activation screen through the TeamActivateView callbacks. onClickMore picks one
 * of two product guide screens based on client config. activate sends an activation request for a
 * given id. Around that request, offView is called before it starts and onView after it ends; the
 * result is then reported as onActivated or onActivateError.
 */
package kr.co.lantadex.ui.teams.team.settings;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.clientconfig.TeamContractPolicyConfig;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey;
import kr.co.lantadex.util.clientconfig.ClientConfigManager;
import kr.co.lantadex.util.validation.NetworkUtils;

public class TeamActivatePresenter extends BasePresenter {
    private final TeamActivateView view;
    private final ContractHelper contractHelper;

    public TeamActivatePresenter(CompositeSubscription compositeSubscription, TeamActivateView teamActivateView
            , ContractHelper contractHelper) {
        super(compositeSubscription, teamActivateView);
        this.view = teamActivateView;
        this.contractHelper = contractHelper;
    }

    public void onClickMore() {
        // A missing config entry counts the same as updates not being allowed, so a null here
        // falls through to the web view guide.
        TeamContractPolicyConfig teamContractPolicyConfig = ClientConfigManager.getConfig(ClientConfigArgumentKey.TEAM_CONTRACT_POLICY, TeamContractPolicyConfig.class);
        if(teamContractPolicyConfig != null && teamContractPolicyConfig.isUpdateAllowed()){
            view.showProductGuideFragment();
        } else {
            view.showWebViewProductGuideActivity();
        }
    }

    public void activate(long id) {
        // When offline, no request is made. onView is still called, even though offView was never
        // called on this path, and then the offline toast is shown.
        if (!NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }
        view.offView();
        // The subscription is added to the presenter's inherited subscriptions, which were
        // supplied to the constructor through super.
        subscriptions.add(contractHelper.activate(id)
                .subscribe(this::onActivateSuccess, this::onActivateFailure));
    }

    /**
     * The returned Contract is not read. Success only restores the view and signals onActivated.
     */
    private void onActivateSuccess(Contract contract) {
        view.onView();
        view.onActivated();
    }

    private void onActivateFailure(Throwable throwable) {
        view.onView();
        view.onActivateError(throwable);
    }



    public interface TeamActivateView extends BaseView2 {
        void onActivated();
        void onActivateError(Throwable throwable);
        void showProductGuideFragment();

        void showWebViewProductGuideActivity();
    }
}
