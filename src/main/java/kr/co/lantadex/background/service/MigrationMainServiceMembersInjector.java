/*
 * Sets MigrationMainService's injected fields from three Providers. injectMembers takes one value
 * from each provider at call time and hands the Context to
 * BaseServiceMembersInjector.injectContext for the base-class field. It then assigns liveHelper
 * and stackHelper directly, so those fields must stay non-private in MigrationMainService. The
 * static inject methods let a single field be set without an injector instance.
 */
package kr.co.lantadex.background.service;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.background.service.base.BaseServiceMembersInjector;

public final class MigrationMainServiceMembersInjector implements MembersInjector<MigrationMainService> {
    private final Provider<Context> contextProvider;
    private final Provider<LiveCandidateHelper> liveHelperProvider;
    private final Provider<StackApiHelper> stackHelperProvider;

    public MigrationMainServiceMembersInjector(
            Provider<Context> contextProvider,
            Provider<LiveCandidateHelper> liveHelperProvider,
            Provider<StackApiHelper> stackHelperProvider) {
        this.contextProvider = contextProvider;
        this.liveHelperProvider = liveHelperProvider;
        this.stackHelperProvider = stackHelperProvider;
    }

    public static MembersInjector<MigrationMainService> create(
            Provider<Context> contextProvider,
            Provider<LiveCandidateHelper> liveHelperProvider,
            Provider<StackApiHelper> stackHelperProvider) {
        return new MigrationMainServiceMembersInjector(
                contextProvider, liveHelperProvider, stackHelperProvider);
    }

    @Override
    public void injectMembers(MigrationMainService instance) {
        BaseServiceMembersInjector.injectContext(instance, contextProvider.get());
        injectLiveHelper(instance, liveHelperProvider.get());
        injectStackHelper(instance, stackHelperProvider.get());
    }

    public static void injectLiveHelper(MigrationMainService instance, LiveCandidateHelper liveHelper) {
        instance.liveHelper = liveHelper;
    }

    public static void injectStackHelper(MigrationMainService instance, StackApiHelper stackHelper) {
        instance.stackHelper = stackHelper;
    }
}
