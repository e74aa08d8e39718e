/*
 * Dagger factory for GroupHelper whose get() passes a GroupApi from its provider into
 * HelperModule.provideGroupHelper and returns the result after a non-null check.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.GroupHelper;
import kr.co.lantadex.data.retrofit.service.GroupApi;

/**
 * Builds a GroupHelper from HelperModule. The GroupApi is resolved on every get().
 */
public final class GroupHelperFactory implements Factory<GroupHelper> {
    private final HelperModule module;
    private final Provider<GroupApi> provider;

    public GroupHelperFactory(HelperModule helperModule, Provider<GroupApi> provider) {
        this.module = helperModule;
        this.provider = provider;
    }

    @Override
    public GroupHelper get() {
        return provideGroupHelper(this.module, this.provider.get());
    }

    /**
     * Stores the module and provider without resolving either; nothing is built until get().
     */
    public static GroupHelperFactory create(HelperModule helperModule, Provider<GroupApi> provider) {
        return new GroupHelperFactory(helperModule, provider);
    }

    /**
     * A null from the module throws NullPointerException, so an injected GroupHelper is never
     * null.
     */
    public static GroupHelper provideGroupHelper(HelperModule instance, GroupApi groupApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideGroupHelper(groupApi));
    }
}
