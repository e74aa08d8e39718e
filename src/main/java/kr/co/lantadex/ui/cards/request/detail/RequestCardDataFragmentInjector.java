/*
 * Dagger members injector that sets the request card helper on a RequestCardDataFragment, taking a
 * value from the provider on each injectMembers call. Its static setter is also called by the
 * defer fragment's injector to fill the same field.
 */
package kr.co.lantadex.ui.cards.request.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;

public final class RequestCardDataFragmentInjector implements MembersInjector<RequestCardDataFragment> {
    private final Provider<RequestCardApiHelper> helperProvider;

    public RequestCardDataFragmentInjector(Provider<RequestCardApiHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<RequestCardDataFragment> create(
            Provider<RequestCardApiHelper> helperProvider) {
        return new RequestCardDataFragmentInjector(helperProvider);
    }

    @Override
    public void injectMembers(RequestCardDataFragment instance) {
        injectRequestCardHelper(instance, helperProvider.get());
    }

    /**
     * Writes the field directly, so the field must stay non-private and visible within this
     * package.
     */
    public static void injectRequestCardHelper(RequestCardDataFragment instance,
            RequestCardApiHelper requestRepository) {
        instance.requestRepository = requestRepository;
    }
}
