/*
 * Runs Retrofit calls synchronously and turns the app's Response wrapper into typed results with
 * Gson: either a list of elements with MetaInfo, or a single element. Each path first checks for a
 * non-null body and a success flag and throws if either fails. Callers therefore block on the
 * network and must handle these exceptions.
 */
package kr.co.lantadex.ui.community.common

import kr.co.lantadex.data.entity.MetaInfo
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ListParameterizedType
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import retrofit2.Call

internal class ItemListLoader<R>(private val classType: Class<R>) {
    /**
     * list repeats execute's checks inline before it reads both the named element and metainfo.
     */
    fun list(call: Call<Response>, elementName: String): ItemList<R> {
        val response = call.execute().body() ?: throw IllegalStateException("response is null")
        if (!response.isSuccess) {
            throw ResponseException(response)
        }

        // If elementName is absent, Gson receives null here and returns null, which becomes an
        // empty list.
        val itemsJson =
            response.data?.asJsonObject?.get(elementName)
        val items = GsonHolder.gson.fromJson<List<R>>(
            itemsJson,
            ListParameterizedType(classType)
        ) ?: listOf()

        val metaInfoJson = response.data?.asJsonObject?.get("metainfo")
        // Empty or missing metainfo gives a default MetaInfo instead of null.
        val metaInfo = (if (GsonHolder.isEmpty(metaInfoJson)) {
            MetaInfo()
        } else {
            GsonHolder.gson.fromJson(metaInfoJson, MetaInfo::class.java)
        })

        return ItemList(items, metaInfo)
    }

    /**
     * Only a missing element becomes null; failed responses and other errors still throw.
     */
    fun get(call: Call<Response>, elementName: String): R? {
        return try {
            execute(call, elementName)
        } catch (e: ItemNotFoundException) {
            null
        }
    }

    fun execute(call: Call<Response>, elementName: String): R {
        val data = execute(call).data
        // A missing data object or element throws ItemNotFoundException, which get turns into
        // null.
        val element = data?.asJsonObject?.get(elementName) ?: throw ItemNotFoundException()
        return GsonHolder.gson.fromJson(element, classType)
    }

    fun execute(call: Call<Response>): Response {
        val response = call.execute().body() ?: throw IllegalStateException("response is null")
        if (!response.isSuccess) {
            throw ResponseException(response)
        }
        return response
    }

    data class ItemList<R>(val items: List<R>, val metaInfo: MetaInfo)
}
