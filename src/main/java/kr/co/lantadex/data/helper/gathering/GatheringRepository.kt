/*
 * Wraps the gathering REST service. Each Observable method subscribes on IO, switches to the
 * Android main thread, rejects non-success response codes with a ResponseException, and then keeps
 * GatheringStore in step with the server result. Creating adds an entry, fetching and editing
 * update one, listing refreshes the store, and deleting or leaving removes the local entry.
 * Exporting members instead uses a blocking Retrofit call and a different success check, with no
 * Rx.
 */
package kr.co.lantadex.data.helper.gathering

import com.google.gson.reflect.TypeToken
import com.lantadex.data.remote.response.isSuccess
import com.lantadex.domain.exception.ResultStatus
import com.lantadex.domain.exception.ResultStatusException
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.gathering.GatheringService
import kr.co.lantadex.data.store.GatheringStore
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type

class GatheringRepository(
    private val api: GatheringService =
        RetrofitManager.get().getInstance(GatheringService::class.java)
) {

    fun create(name: String): Observable<Gathering?> {
        // Sends the name as a bracket-nested form field, the same key that update uses.
        val params = hashMapOf<String, Any>(
            "gathering[name]" to name,
        )
        return api.create(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                GsonHolder.gson.fromJson(
                    it.data?.asJsonObject?.get("gathering"),
                    Gathering::class.java
                ).also {
                    GatheringStore.addGathering(it)
                }
            }
    }

    fun get(gatheringId: Long): Observable<Gathering?> {
        return api.get(gatheringId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                GsonHolder.gson.fromJson(
                    it.data?.asJsonObject?.get("gathering"),
                    Gathering::class.java
                ).also {
                    // Uses updateGathering rather than addGathering, the same way edits are
                    // stored.
                    GatheringStore.updateGathering(it)
                }
            }
    }

    fun list(): Observable<List<Gathering>> {
        return api.list()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                // TypeToken keeps the List element type at runtime so Gson can build Gathering
                // objects instead of generic maps.
                val type: Type = object : TypeToken<List<Gathering?>>() {}.getType()
                GsonHolder.gson.fromJson<List<Gathering>>(
                    it.data?.asJsonObject?.get("gatherings"),
                    type
                ).also {
                    // The whole server list is handed to GatheringStore.refresh.
                    GatheringStore.refresh(it)
                }
            }
    }

    fun delete(gatheringId: Long): Observable<String> {
        return api.delete(gatheringId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                // The local entry is dropped only after a success code, and the server message is
                // emitted.
                GatheringStore.deleteGathering(gatheringId)
                it.message
            }
    }


    fun leave(gatheringId: Long): Observable<String?> {
        return api.leave(gatheringId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                // Leaving is handled locally the same way as deleting, so the gathering disappears
                // from GatheringStore.
                GatheringStore.deleteGathering(gatheringId)
                it.message
            }
    }


    fun update(
        gatheringId: Long,
        name: String = "",
    ): Observable<Gathering?> {
        val params = hashMapOf<String, Any>()
        // An empty name is left out, so a call with the default sends an empty parameter map.
        if (name.isNotEmpty()) {
            params["gathering[name]"] = name
        }
        return api.update(gatheringId, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                GsonHolder.gson.fromJson(
                    it.data?.asJsonObject?.get("gathering"),
                    Gathering::class.java
                ).also {
                    GatheringStore.updateGathering(it)
                }
            }
    }

    fun exportToMyBook(
        gatheringId: Long,
        bookId: Long
    ): Observable<String> {
        return api.exportToMyBook(gatheringId, bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!ResponseCode.isSuccess(it.code))
                    throw ResponseException(it)

                // Export changes nothing locally, and only the server message is emitted.
                it.message
            }
    }

    @Throws(IOException::class)
    fun exportMembersToMyBook(
        gatheringId: Long
    ): Boolean {
        // Retrofit's execute blocks the calling thread and throws IOException on transport
        // failure, so this must run off the Android main thread.
        val response = api.exportMembersToMyBook(gatheringId).execute()

        // A non-2xx HTTP status becomes a RuntimeException rather than an IOException.
        if (response.isSuccessful.not())
            throw RuntimeException("Network Exception")

        // A successful status with no body yields false instead of an error.
        val returnData = response.body() ?: return false
        // A body whose own result reports failure raises ResultStatusException carrying the server
        // message, and only a successful result returns true.
        if (returnData.isSuccess().not())
            throw ResultStatusException(ResultStatus.ResultStatusErrorMessage(returnData.message))

        return true
    }

}
