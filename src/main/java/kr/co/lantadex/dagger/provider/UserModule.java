/*
 * Builds user and account helpers: each provide method takes its API dependencies and returns a
 * newly constructed helper, and the module keeps no fields or shared state. Several factories in
 * this package call these methods from get, and the Preconditions check there rejects any null
 * they return.
 */
package kr.co.lantadex.dagger.provider;

import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.helper.user.EstimatedPositionHelper;
import kr.co.lantadex.data.helper.user.EstimatedPositionSource;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.retrofit.service.AccountApi;
import kr.co.lantadex.data.retrofit.service.DeviceApi;
import kr.co.lantadex.data.retrofit.service.EmailAuthApi;
import kr.co.lantadex.data.retrofit.service.EstimatedPositionGroupApi;
import kr.co.lantadex.data.retrofit.service.OauthApi;
import kr.co.lantadex.data.retrofit.service.PhoneApi;
import kr.co.lantadex.data.retrofit.service.UserApi;
import kr.co.lantadex.domain.auth.account.AccountExistenceRepository;

public class UserModule {

    /**
     * Returns a new UserAuthService on each call, so whether injection sites share one instance
     * depends on scope applied outside this method.
     */
    public UserAuthService provideAuthHelper(AccountApi accountApi, OauthApi oauthApi,
                                             PromotionRepository deviceRepository) {
        return new UserAuthService(accountApi, oauthApi, deviceRepository);
    }

    /**
     * Builds a second, separate UserAuthService from the same kinds of arguments and returns it as
     * AccountExistenceRepository; it is not the instance returned by provideAuthHelper.
     */
    public AccountExistenceRepository provideAuthRepository(AccountApi accountApi,
                                                            OauthApi oauthApi, PromotionRepository deviceRepository) {
        return new UserAuthService(accountApi, oauthApi, deviceRepository);
    }

    public OauthHelper provideOauthHelper(OauthApi oauthApi) {
        return new OauthHelper(oauthApi);
    }

    public PhoneAuthHelper providePhoneHelper(PhoneApi phoneApi) {
        return new PhoneAuthHelper(phoneApi);
    }

    /**
     * AccountHelper receives the UserApi and then the StackApiHelper, in that order.
     */
    public AccountHelper provideUserHelper(UserApi userApi, StackApiHelper stackApiHelper) {
        return new AccountHelper(userApi, stackApiHelper);
    }

    public DeviceHelper provideDeviceHelper(DeviceApi deviceApi) {
        return new DeviceHelper(deviceApi);
    }

    public EmailAuthHelper provideEmailHelper(EmailAuthApi emailAuthApi) {
        return new EmailAuthHelper(emailAuthApi);
    }

    /**
     * Returns the concrete EstimatedPositionHelper typed as EstimatedPositionSource, so callers
     * see only that type.
     */
    public EstimatedPositionSource provideEstimatedPositionGroupHelper(
            EstimatedPositionGroupApi estimatedPositionGroupApi) {
        return new EstimatedPositionHelper(estimatedPositionGroupApi);
    }
}
