/*
 * Fills CallService's injected fields from three Providers that are held since construction.
 * injectMembers takes one value from each provider at the moment it is called. It passes the
 * Context to BaseServiceMembersInjector.injectContext for the base-class field, then assigns
 * searchHelper and stackHelper directly, so those two fields must stay non-private in CallService.
 * create and the constructor build the same injector, and the static inject methods set a single
 * field without needing an instance.
 */
package kr.co.lantadex.background.service;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.background.service.base.BaseServiceMembersInjector;

public final class CallServiceMembersInjector implements MembersInjector<CallService> {
    private final Provider<Context> contextProvider;

    private final Provider<SearchHelper> searchHelperProvider;

    private final Provider<StackApiHelper> stackHelperProvider;

    public CallServiceMembersInjector(
            Provider<Context> contextProvider,
            Provider<SearchHelper> searchHelperProvider,
            Provider<StackApiHelper> stackHelperProvider) {
        this.contextProvider = contextProvider;
        this.searchHelperProvider = searchHelperProvider;
        this.stackHelperProvider = stackHelperProvider;
    }

    public static MembersInjector<CallService> create(
            Provider<Context> contextProvider,
            Provider<SearchHelper> searchHelperProvider,
            Provider<StackApiHelper> stackHelperProvider) {
        return new CallServiceMembersInjector(
                contextProvider, searchHelperProvider, stackHelperProvider);
    }

    @Override
    public void injectMembers(CallService instance) {
        // The Context goes in first, through the base injector, before the two CallService fields
        // are set.
        BaseServiceMembersInjector.injectContext(instance, contextProvider.get());
        injectSearchHelper(instance, searchHelperProvider.get());
        injectStackHelper(instance, stackHelperProvider.get());
    }

    /**
     * Plain field assignments, so a null helper is stored as is.
     */
    public static void injectSearchHelper(CallService instance, SearchHelper searchHelper) {
        instance.searchHelper = searchHelper;
    }

    public static void injectStackHelper(CallService instance, StackApiHelper stackHelper) {
        instance.stackHelper = stackHelper;
    }
}
