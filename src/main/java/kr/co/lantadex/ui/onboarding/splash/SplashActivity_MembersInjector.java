package kr.co.lantadex.ui.onboarding.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;

/**
 * Fills the status checker field, taking a fresh value from the provider on each injectMembers call.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<ServerStatusChecker> statusCheckerProvider;

    public SplashActivity_MembersInjector(Provider<ServerStatusChecker> statusCheckerProvider) {
        this.statusCheckerProvider = statusCheckerProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<ServerStatusChecker> statusCheckerProvider) {
        return new SplashActivity_MembersInjector(statusCheckerProvider);
    }

    @Override
    public void injectMembers(SplashActivity splashActivity) {
        injectStatusChecker(splashActivity, this.statusCheckerProvider.get());
    }

    public static void injectStatusChecker(SplashActivity splashActivity, ServerStatusChecker statusChecker) {
        splashActivity.statusChecker = statusChecker;
    }
}
