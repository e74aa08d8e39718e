/*
 * Builds the card, stack, memo, live and map Retrofit service interfaces that this package's
 * factories call for. The module keeps no state; each method asks a builder for an implementation
 * of the given interface class. Every method except provideDaumMapApi goes through
 * RetrofitManager.get(). Whether repeated calls return the same object depends on that builder,
 * not on this class.
 */
package kr.co.lantadex.dagger.api.provider;

import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.factory.DaumApiFactory;
import kr.co.lantadex.data.retrofit.service.CardApi;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;
import kr.co.lantadex.data.retrofit.service.LiveApi;
import kr.co.lantadex.data.retrofit.service.StackApi;
import kr.co.lantadex.data.retrofit.service.StackMemoApi;
import kr.co.lantadex.data.retrofit.service.MapApi;
import kr.co.lantadex.data.retrofit.service.map.DaumMapApi;
import kr.co.lantadex.data.retrofit.research.CardRawImageService;

public class ServiceApiModule {
    public StackApi provideStackApi() {
        return RetrofitManager.get().getInstance(StackApi.class);
    }

    public CardApi provideCardApi() {
        return RetrofitManager.get().getInstance(CardApi.class);
    }

    public CardForwardApi provideForwardCardApi() {
        return RetrofitManager.get().getInstance(CardForwardApi.class);
    }

    public CardRequestApi provideRequestCardApi() {
        return RetrofitManager.get().getInstance(CardRequestApi.class);
    }

    public CardRawImageService provideResearchAPI() {
        return RetrofitManager.get().getInstance(CardRawImageService.class);
    }

    public StackMemoApi provideMemoApi() {
        return RetrofitManager.get().getInstance(StackMemoApi.class);
    }

    public LiveApi provideLiveHelper() {
        return RetrofitManager.get().getInstance(LiveApi.class);
    }

    // Built by DaumApiFactory rather than the shared RetrofitManager
    public DaumMapApi provideDaumMapApi() {
        return DaumApiFactory.INSTANCE.getInstance(DaumMapApi.class);
    }

    /**
     * Fully qualified because the simple name MapApi is imported as the service-package type that
     * provideMybookMapApi uses. Writing plain MapApi here would change which interface is built,
     * and DramaMapApiFactory's map-package return type would no longer match.
     */
    public kr.co.lantadex.data.retrofit.service.map.MapApi provideDramaMapApi() {
        return RetrofitManager.get().getInstance(kr.co.lantadex.data.retrofit.service.map.MapApi.class);
    }

    /**
     * Returns MapApi, which is a separate type from DaumMapApi and the map package MapApi above.
     */
    public MapApi provideMybookMapApi() {
        return RetrofitManager.get().getInstance(MapApi.class);
    }
}
