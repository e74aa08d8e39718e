/*
 * Builds an OkHttpClient from the caller's builder and changes that builder: debug builds add full
 * body logging and a Flipper network interceptor, and every build applies ApiClient's SSL setup
 * before build().
 */
package kr.co.lantadex.data.retrofit

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import kr.co.lantadex.util.AppInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory {
    companion object {
        @JvmStatic
        fun createClient(builder: OkHttpClient.Builder): OkHttpClient {
            if (AppInfo.isDebugMode()) {
                val logger = HttpLoggingInterceptor()
                logger.setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(logger)
                builder.addNetworkInterceptor(FlipperOkhttpInterceptor(ApiClient.networkFlipperPlugin))
            }
            ApiClient.setSSLFactory(builder)
            return builder.build()
        }
    }
}
