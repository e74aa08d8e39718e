/*
 * Supplies an AccountHelper by passing a UserApi and a StackApiHelper, fetched from two providers,
 * to UserModule.provideUserHelper, which builds a new AccountHelper from them on every call.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.retrofit.service.UserApi;

public final class UserHelperFactory implements Factory<AccountHelper> {
    private final UserModule module;

    private final Provider<UserApi> apiProvider;

    /**
     * Supplies the StackApiHelper, the same type that is also fed to LiveHelperFactory,
     * MasterCardHelperFactory and MemoHelperFactory.
     */
    private final Provider<StackApiHelper> helperProvider;

    public UserHelperFactory(UserModule module, Provider<UserApi> apiProvider,
                             Provider<StackApiHelper> helperProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * The UserApi is fetched before the StackApiHelper on each call.
     */
    @Override
    public AccountHelper get() {
        return provideUserHelper(module, apiProvider.get(), helperProvider.get());
    }

    public static UserHelperFactory create(UserModule module, Provider<UserApi> apiProvider,
                                           Provider<StackApiHelper> helperProvider) {
        return new UserHelperFactory(module, apiProvider, helperProvider);
    }

    /**
     * A null from the module becomes a NullPointerException; the UserModule shown always returns a
     * new object, so this check passes with it.
     */
    public static AccountHelper provideUserHelper(UserModule instance, UserApi apiProvider,
                                                  StackApiHelper helperProvider) {
        return Preconditions
                .checkNotNullFromProvides(instance.provideUserHelper(apiProvider, helperProvider));
    }
}
