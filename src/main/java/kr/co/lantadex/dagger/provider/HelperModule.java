/*
 * Constructs app-wide helpers: API-backed ones for status, support, groups, contact sync, auth
 * codes and search, plus three with no dependencies. provideStatusHelper is the only one that
 * needs another helper, taking the MasterCardHelper that CardHelperModule builds from
 * StackApiHelper and RequestCardApiHelper. Each method constructs a new object per call.
 */
package kr.co.lantadex.dagger.provider;

import kr.co.lantadex.data.helper.AuthCodeHelper;
import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.GroupHelper;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.helper.app.AppInfo;
import kr.co.lantadex.data.helper.app.AppInfoProvider;
import kr.co.lantadex.data.helper.version.OsVersionChecker;
import kr.co.lantadex.data.helper.version.SdkVersionChecker;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.mapper.searchlog.SearchLogMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.retrofit.service.GroupApi;
import kr.co.lantadex.data.retrofit.service.OpenApiAuthApi;
import kr.co.lantadex.data.retrofit.service.SearchApi;
import kr.co.lantadex.data.retrofit.service.StatusApi;
import kr.co.lantadex.data.retrofit.service.SupportApi;
import kr.co.lantadex.data.retrofit.service.SyncApi;

public class HelperModule {
    /**
     * Parameter names differ from their types; HandshakeHelper receives them in constructor order
     * StatusApi, MasterCardHelper, StackMaterializer, RequestCardMapper, so go by the types when
     * editing.
     */
    public HandshakeHelper provideStatusHelper(StatusApi cardApi, MasterCardHelper masterCardHelper, StackMaterializer cardFactory, RequestCardMapper idFactory) {
        return new HandshakeHelper(cardApi, masterCardHelper, cardFactory, idFactory);
    }

    public SupportHelper provideSupportHelper(SupportApi supportApi) {
        return new SupportHelper(supportApi);
    }

    public GroupHelper provideGroupHelper(GroupApi groupApi) {
        return new GroupHelper(groupApi);
    }

    public ContactHelper provideContactSyncHelper(SyncApi contactSyncApi) {
        return new ContactHelper(contactSyncApi);
    }

    /**
     * The parameter is an OpenApiAuthApi despite its name.
     */
    public AuthCodeHelper provideOpenApiHelper(OpenApiAuthApi contactSyncApi) {
        return new AuthCodeHelper(contactSyncApi);
    }

    /**
     * Unlike its siblings, this method lacks the provide prefix; callers must use the name
     * searchHelper.
     */
    public SearchHelper searchHelper(SearchApi cardSearchApi, SearchLogMapper mapper, SharebookStackMapper sharebookStackMapper) {
        return new SearchHelper(cardSearchApi, mapper, sharebookStackMapper);
    }

    public PromotionRepository providePromotionEventHelper() {
        return new PromotionRepository();
    }

    /**
     * The declared return types are the AppInfoProvider and OsVersionChecker interfaces, so the
     * concrete AppInfo and SdkVersionChecker can be swapped here without touching consumers.
     */
    public AppInfoProvider provideAppInfoHelper() {
        return new AppInfo();
    }

    public OsVersionChecker provideDeviceInfoHelper() {
        return new SdkVersionChecker();
    }
}
