/*
 * Handles gathering invitation codes through the invite service as RxJava Observables. Both calls
 * subscribe on the IO scheduler and observe on the Android main thread, so the mapping step, Gson
 * parsing included, runs on the main thread. A response whose code is not a success becomes a
 * ResponseException delivered through onError. Otherwise the gathering object under the data's
 * "gathering" key is parsed.
 */
package kr.co.lantadex.data.helper.gathering

import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService
import kr.co.lantadex.data.store.GatheringStore
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GatheringInviteRepository(
    private val api: GatheringInviteService
) {

    fun confirm(code: String): Observable<String?> {
        return api.confirm(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                // Only the gathering's name is emitted, and GatheringStore is left untouched.
                GsonHolder.gson.fromJson(
                    it.data?.asJsonObject?.get("gathering"),
                    Gathering::class.java
                ).also {
                    val intentMap = HashMap<String, Any>()
                    intentMap["GATHERING_INTENT_KEY"] = it
                }.name
            }
    }

    fun join(code: String): Observable<Gathering?> {
        return api.join(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                GsonHolder.gson.fromJson(
                    it.data?.asJsonObject?.get("gathering"),
                    Gathering::class.java
                ).also {
                    // Joining adds the gathering to GatheringStore so local lists include it.
                    GatheringStore.addGathering(it)
                }
            }
    }

}
