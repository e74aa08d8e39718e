/*
 * Fills OfflineView's two injectable fields from Dagger providers. create builds an injector
 * around the providers, and injectMembers takes one value from each provider per call and passes
 * it to the static inject methods, which assign the fields directly. The fields are
 * package-private in OfflineView, which lets this same-package class write them. Nothing else in
 * OfflineView is set here, so injection must run before the view uses its checker.
 */
package kr.co.lantadex.ui.common.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;

public final class OfflineView_MembersInjector implements MembersInjector<OfflineView> {
    private final Provider<HandshakeHelper> statusHelperProvider;

    private final Provider<ServerStatusChecker> statusCheckUseCaseProvider;

    public OfflineView_MembersInjector(Provider<HandshakeHelper> statusHelperProvider, Provider<ServerStatusChecker> statusCheckUseCaseProvider) {
        this.statusHelperProvider = statusHelperProvider;
        this.statusCheckUseCaseProvider = statusCheckUseCaseProvider;
    }

    public static MembersInjector<OfflineView> create(Provider<HandshakeHelper> statusHelperProvider, Provider<ServerStatusChecker> statusCheckUseCaseProvider) {
        return new OfflineView_MembersInjector(statusHelperProvider, statusCheckUseCaseProvider);
    }

    @Override
    public void injectMembers(OfflineView instance) {
        injectStatusHelper(instance, statusHelperProvider.get());
        injectStatusCheckUseCase(instance, statusCheckUseCaseProvider.get());
    }

    public static void injectStatusHelper(OfflineView instance, HandshakeHelper statusHelper) {
        instance.statusHelper = statusHelper;
    }

    public static void injectStatusCheckUseCase(OfflineView instance, ServerStatusChecker statusCheckUseCase) {
        instance.statusCheckUseCase = statusCheckUseCase;
    }
}
