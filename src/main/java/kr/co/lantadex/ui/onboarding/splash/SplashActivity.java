package kr.co.lantadex.ui.onboarding.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;
import kr.co.lantadex.R;
import kr.co.lantadex.common.network.NetworkObservables;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.ToastQueue;
import kr.co.lantadex.util.deeplink.DeepLink;
import kr.co.lantadex.util.deeplink.DeepLinkRegistry;
import kr.co.lantadex.util.deeplink.OpenDeepLink;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.ui.main.MainTabStore;
import rx.Observable;

/**
 * The launcher. Checks the server status and the app version, then opens the screen of the deep
 * link it was started with, or the main screen when logged in and the walkthrough otherwise.
 */
public class SplashActivity extends BaseActivity implements ServerStatusChecker.ServerStatusListener {

    ServerStatusChecker statusChecker;
    HandshakeHelper statusHelper;
    DeviceHelper deviceHelper;
    IsHomeAvailableUseCase checkHomeUsableUseCase;
    SchedulerProvider scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        statusChecker.checkServerStatus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        statusChecker.destroy();
    }

    /**
     * Runs once the status check lets the app start, and again from the optional update dialog's
     * "later": it routes instead of logging out the signed-out user as the base class does.
     */
    @Override
    protected void injectSelf() {
        startActivity(nextIntent(getIntent().getData()));
        finish();
    }

    /**
     * A deep link that needs a login is only followed when logged in. Others go through
     * ActivityStarter.getExternalIntent, which marks the screen as opened from outside and asks for
     * an update on a host this version doesn't know; when it gives nothing, the open link leads.
     */
    Intent nextIntent(Uri uri) {
        if (uri != null && uri.getHost() != null) {
            DeepLink deepLink = DeepLinkRegistry.findDeepLink(uri.getHost());
            if (deepLink == null || !deepLink.isLoginRequired() || SessionPreferences.IS_LOGGED_IN()) {
                Intent intent = ActivityStarter.getExternalIntent(this, uri);
                if (intent != null) {
                    return intent;
                }
            }
        }
        return new OpenDeepLink().toIntent(this, Uri.EMPTY);
    }

    /**
     * The startup tasks that the push splash (NotiPresenter) runs too: remote config with its
     * defaults, the device registration, whether the home tab is used, and the handshake. Routing
     * follows when they finish, fail or take longer than 3000 ms.
     */
    private void prepare() {
        subscription().add(NetworkObservables.toNetworkObservable(
                Observable.zip(
                        RemoteConfigManager.initialize(),
                        deviceHelper.register(),
                        checkHomeUsableUseCase.invoke().doOnNext(MainTabStore::setHomeUsed),
                        statusHelper.basicHandshake(),
                        (a, b, c, d) -> true)
                        .timeout(3000L, TimeUnit.MILLISECONDS, scheduler.computation()),
                scheduler, false)
                .subscribe(done -> injectSelf(), error -> injectSelf()));
    }

    @Override
    public void onStatusChecked() {
        prepare();
    }

    @Override
    public void onUpdateRequired() {
        showUpdateDialog(false);
    }

    @Override
    public void onUpdateRecommended() {
        showUpdateDialog(true);
    }

    @Override
    public void onServerMaintenance(String message) {
        ToastQueue.show(message);
        prepare();
    }

    @Override
    public void onServerError() {
        prepare();
    }

    @Override
    public void onComplete() {
    }
}
