/*
 * Builds the authentication-related Retrofit service interfaces on demand by asking a builder for
 * an implementation of each interface class. The module keeps no state of its own. Every method
 * but provideEstimatedPositionGroupApi goes through RetrofitManager.get(). Whether repeated calls
 * return the same object depends on those builders, not on this class.
 */
package kr.co.lantadex.dagger.api.provider;

import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.factory.MainApiFactory;
import kr.co.lantadex.data.retrofit.service.AccountApi;
import kr.co.lantadex.data.retrofit.service.DeviceApi;
import kr.co.lantadex.data.retrofit.service.EmailAuthApi;
import kr.co.lantadex.data.retrofit.service.EstimatedPositionGroupApi;
import kr.co.lantadex.data.retrofit.service.OauthApi;
import kr.co.lantadex.data.retrofit.service.PhoneApi;
import kr.co.lantadex.data.retrofit.service.UserApi;

public class AuthApiModule {
    /**
     * AuthApiFactory calls this method by name, so the method name and the factory name differ;
     * renaming it means updating that factory's call as well.
     */
    public AccountApi provideAuthApi() {
        return RetrofitManager.get().getInstance(AccountApi.class);
    }

    public OauthApi provideOauthApi() {
        return RetrofitManager.get().getInstance(OauthApi.class);
    }

    public PhoneApi providePhoneApi() {
        return RetrofitManager.get().getInstance(PhoneApi.class);
    }

    public UserApi provideUserApi() {
        return RetrofitManager.get().getInstance(UserApi.class);
    }

    public DeviceApi provideDeviceApi() {
        return RetrofitManager.get().getInstance(DeviceApi.class);
    }

    public EmailAuthApi provideEmailAPi() {
        return RetrofitManager.get().getInstance(EmailAuthApi.class);
    }

    // Built by MainApiFactory rather than the shared RetrofitManager
    public EstimatedPositionGroupApi provideEstimatedPositionGroupApi() {
        return MainApiFactory.INSTANCE.getInstance(EstimatedPositionGroupApi.class);
    }
}
