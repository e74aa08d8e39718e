/*
 * Builds Retrofit service proxies against the subclass's apiUrl, keeping one Retrofit for each of
 * ApiClient's client, basicClient and longClient. Each Retrofit is built on its first use and then
 * kept, so apiUrl is read at most once per client kind.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import retrofit2.Retrofit

abstract class BaseApiFactory : ApiFactory {

    /**
     * Lazy so that apiUrl is not read while this base constructor runs, before the subclass's own
     * apiUrlLazy field is set; an eager read would find it not yet initialized.
     */
    private val retrofit: Retrofit by lazy {
        RetrofitManager.createRetrofitBuilder(ApiClient.get().client)
            .baseUrl(apiUrl)
            .build()
    }

    private val basicRetrofit: Retrofit by lazy {
        RetrofitManager.createRetrofitBuilder(ApiClient.get().basicClient)
            .baseUrl(apiUrl)
            .build()
    }
    private val longRetrofit: Retrofit by lazy {
        RetrofitManager.createRetrofitBuilder(ApiClient.get().longClient)
            .baseUrl(apiUrl)
            .build()
    }

    override fun <S : Any?> getInstance(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    override fun <S : Any?> getBasicInstance(serviceClass: Class<S>): S {
        return basicRetrofit.create(serviceClass)
    }

    override fun <S : Any?> getLongInstance(serviceClass: Class<S>): S {
        return longRetrofit.create(serviceClass)
    }
}
