/*
 * Binds ClientConfigSource to a ClientConfigFetcher that wraps the injected ClientConfigService,
 * building a new fetcher for every injection because the provider is unscoped.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.config.ClientConfigFetcher
import kr.co.lantadex.data.helper.config.ClientConfigSource
import kr.co.lantadex.data.retrofit.service.config.ClientConfigService

@Module
class ClientConfigModule {
    @Provides
    fun provideClientConfigHelper(api: ClientConfigService): ClientConfigSource {
        return ClientConfigFetcher(api)
    }
}
