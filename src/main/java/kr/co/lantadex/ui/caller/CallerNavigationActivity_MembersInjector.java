/*
 * Dagger members injector that gives CallerNavigationActivity its HandshakeHelper, DeviceHelper
 * and ServerStatusChecker. injectMembers reads each provider once and assigns the results in a
 * fixed order through the static inject methods. Those methods can also be called directly with
 * instances already in hand.
 */
package kr.co.lantadex.ui.caller;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;

public final class CallerNavigationActivity_MembersInjector implements MembersInjector<CallerNavigationActivity> {
    /**
     * Field names follow the activity's fields, not the provided types: statusHelperProvider
     * supplies a HandshakeHelper and statusCheckUseCaseProvider a ServerStatusChecker.
     */
    private final Provider<HandshakeHelper> statusHelperProvider;
    private final Provider<DeviceHelper> deviceHelperProvider;
    private final Provider<ServerStatusChecker> statusCheckUseCaseProvider;

    public CallerNavigationActivity_MembersInjector(
            Provider<HandshakeHelper> statusHelperProvider,
            Provider<DeviceHelper> deviceHelperProvider,
            Provider<ServerStatusChecker> statusCheckUseCaseProvider
    ) {
        this.statusHelperProvider = statusHelperProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.statusCheckUseCaseProvider = statusCheckUseCaseProvider;
    }

    public static MembersInjector<CallerNavigationActivity> create(
            Provider<HandshakeHelper> statusHelperProvider,
            Provider<DeviceHelper> deviceHelperProvider,
            Provider<ServerStatusChecker> statusCheckUseCaseProvider
    ) {
        return new CallerNavigationActivity_MembersInjector(
                statusHelperProvider, deviceHelperProvider, statusCheckUseCaseProvider);
    }

    @Override
    public void injectMembers(CallerNavigationActivity instance) {
        // Assignment order is statusHelper, deviceHelper, then statusCheckUseCase, and a provider
        // that throws leaves the later fields unset.
        injectStatusHelper(instance, statusHelperProvider.get());
        injectDeviceHelper(instance, deviceHelperProvider.get());
        injectStatusCheckUseCase(instance, statusCheckUseCaseProvider.get());
    }

    /**
     * Writes the field directly, so these activity fields must not be private.
     */
    public static void injectStatusHelper(CallerNavigationActivity instance, HandshakeHelper statusHelper) {
        instance.statusHelper = statusHelper;
    }

    public static void injectDeviceHelper(CallerNavigationActivity instance, DeviceHelper deviceHelper) {
        instance.deviceHelper = deviceHelper;
    }

    public static void injectStatusCheckUseCase(CallerNavigationActivity instance, ServerStatusChecker statusCheckUseCase) {
        instance.statusCheckUseCase = statusCheckUseCase;
    }
}
