/*
 * Contract for a per-server factory: one base URL and three service builders, one for each HTTP
 * client kind.
 */
package kr.co.lantadex.data.retrofit.factory

interface ApiFactory {

    val apiUrl: String
    fun <S> getInstance(serviceClass: Class<S>): S
    fun <S> getBasicInstance(serviceClass: Class<S>): S
    fun <S> getLongInstance(serviceClass: Class<S>): S
}
