/*
 * Binds BannerPerformanceLogger to a BannerHelper that wraps the injected AdBannerApi, so logger
 * consumers receive a banner helper built new for each injection.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.banner.BannerHelper
import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger
import kr.co.lantadex.data.retrofit.service.AdBannerApi

@Module
class NotificationLoggerModule {
    @Provides
    fun provideNotificationLoggerHelper(bannerApi: AdBannerApi): BannerPerformanceLogger {
        return BannerHelper(bannerApi)
    }
}
