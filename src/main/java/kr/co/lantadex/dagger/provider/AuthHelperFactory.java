/*
 * Supplies a UserAuthService by pulling an AccountApi, an OauthApi and a PromotionRepository from
 * three providers and passing them to UserModule.provideAuthHelper, which builds a new
 * UserAuthService on each call. The static create builds the factory. The static provideAuthHelper
 * makes the same module call for callers that hold a module but no factory.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.retrofit.service.AccountApi;
import kr.co.lantadex.data.retrofit.service.OauthApi;

public final class AuthHelperFactory implements Factory<UserAuthService> {
    private final UserModule module;

    private final Provider<AccountApi> apiProvider;

    /**
     * Despite its name, this provider supplies the OauthApi.
     */
    private final Provider<OauthApi> tokenProvider;

    /**
     * Supplies the PromotionRepository that the module hands to UserAuthService.
     */
    private final Provider<PromotionRepository> deviceProvider;

    public AuthHelperFactory(UserModule module, Provider<AccountApi> apiProvider,
                             Provider<OauthApi> tokenProvider, Provider<PromotionRepository> deviceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.tokenProvider = tokenProvider;
        this.deviceProvider = deviceProvider;
    }

    /**
     * Java evaluates the three provider calls left to right before the module runs, so if any of
     * them throws, no UserAuthService is made.
     */
    @Override
    public UserAuthService get() {
        return provideAuthHelper(module, apiProvider.get(), tokenProvider.get(), deviceProvider.get());
    }

    public static AuthHelperFactory create(UserModule module, Provider<AccountApi> apiProvider,
                                           Provider<OauthApi> tokenProvider, Provider<PromotionRepository> deviceProvider) {
        return new AuthHelperFactory(module, apiProvider, tokenProvider, deviceProvider);
    }

    public static UserAuthService provideAuthHelper(UserModule instance, AccountApi apiProvider,
                                                    OauthApi tokenProvider, PromotionRepository deviceProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // this binding never hands out null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideAuthHelper(apiProvider, tokenProvider, deviceProvider));
    }
}
