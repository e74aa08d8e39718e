/*
 * Dagger members injector that writes five fields of SplashActivity directly. The constructor or
 * create stores one Provider per field; injectMembers then calls get() on each provider and hands
 * the value to a matching static inject method, which assigns a single field. Because the
 * assignments are direct, those SplashActivity fields must be visible within this package. The
 * static methods can also set one field without an injector instance.
 */
package kr.co.lantadex.ui.onboarding.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

/**
 * Fills the status checker and the startup tasks' helpers, taking a fresh value from each provider on
 * each injectMembers call.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * Providers are kept unresolved here; get() runs only inside injectMembers, once per provider
     * per call.
     */
    private final Provider<ServerStatusChecker> statusCheckerProvider;
    private final Provider<HandshakeHelper> statusHelperProvider;
    private final Provider<DeviceHelper> deviceHelperProvider;
    private final Provider<IsHomeAvailableUseCase> checkHomeUsableUseCaseProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public SplashActivity_MembersInjector(Provider<ServerStatusChecker> statusCheckerProvider,
            Provider<HandshakeHelper> statusHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
            Provider<IsHomeAvailableUseCase> checkHomeUsableUseCaseProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.statusCheckerProvider = statusCheckerProvider;
        this.statusHelperProvider = statusHelperProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.checkHomeUsableUseCaseProvider = checkHomeUsableUseCaseProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Builds a new injector each time, with the providers in the same order as the constructor;
     * nothing is cached.
     */
    public static MembersInjector<SplashActivity> create(Provider<ServerStatusChecker> statusCheckerProvider,
            Provider<HandshakeHelper> statusHelperProvider, Provider<DeviceHelper> deviceHelperProvider,
            Provider<IsHomeAvailableUseCase> checkHomeUsableUseCaseProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new SplashActivity_MembersInjector(statusCheckerProvider, statusHelperProvider, deviceHelperProvider,
                checkHomeUsableUseCaseProvider, schedulerProvider);
    }

    @Override
    public void injectMembers(SplashActivity splashActivity) {
        // Fields are filled in declaration order, so if a provider's get() throws, every field
        // after it stays unassigned.
        injectStatusChecker(splashActivity, this.statusCheckerProvider.get());
        injectStatusHelper(splashActivity, this.statusHelperProvider.get());
        injectDeviceHelper(splashActivity, this.deviceHelperProvider.get());
        injectCheckHomeUsableUseCase(splashActivity, this.checkHomeUsableUseCaseProvider.get());
        injectScheduler(splashActivity, this.schedulerProvider.get());
    }

    /**
     * Each setter assigns with no null check, so a null argument leaves the field null.
     */
    public static void injectStatusChecker(SplashActivity splashActivity, ServerStatusChecker statusChecker) {
        splashActivity.statusChecker = statusChecker;
    }

    public static void injectStatusHelper(SplashActivity splashActivity, HandshakeHelper statusHelper) {
        splashActivity.statusHelper = statusHelper;
    }

    public static void injectDeviceHelper(SplashActivity splashActivity, DeviceHelper deviceHelper) {
        splashActivity.deviceHelper = deviceHelper;
    }

    public static void injectCheckHomeUsableUseCase(SplashActivity splashActivity, IsHomeAvailableUseCase checkHomeUsableUseCase) {
        splashActivity.checkHomeUsableUseCase = checkHomeUsableUseCase;
    }

    public static void injectScheduler(SplashActivity splashActivity, SchedulerProvider scheduler) {
        splashActivity.scheduler = scheduler;
    }
}
