/*
 * Runs community Retrofit calls synchronously and decodes the data element into classType through
 * the shared Gson. execute turns any unsuccessful status into a ResponseException carrying the
 * HTTP code and the error body's meta message. single, singleWithMetaInfo and list each call
 * execute first. They then return one object, one object with its metadata, or a list wrapped in
 * CommunityListEntity.
 */
package kr.co.lantadex.data.retrofit.community

import com.google.gson.JsonSyntaxException
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ListParameterizedType
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.ui.community.common.ItemNotFoundException
import retrofit2.Call

class CommunityExecutor<R>(
    private val classType: Class<R>
) {
    fun execute(call: Call<CommunityApiResponse>): CommunityApiResponse? {
        val result = call.execute()
        if (result.isSuccessful.not()) {
            val body = result.errorBody()?.string()
            // If the error body is not valid JSON, the message is left null and the HTTP code is
            // still reported.
            val errorResponse = try {
                GsonHolder.gson.fromJson(body, CommunityApiResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }


            throw ResponseException(
                Response(
                    code = result.code().toString(),
                    message = errorResponse?.meta?.message
                )
            )
        }

        return result.body()
    }

    fun single(call: Call<CommunityApiResponse>): R {
        val result = execute(call)
        return result?.data?.let {
            GsonHolder.gson.fromJson(it, classType)
        } ?: run {
            throw ItemNotFoundException()
        }
    }

    /**
     * The returned metadata may be null here, unlike list, which substitutes a default.
     */
    fun singleWithMetaInfo(call: Call<CommunityApiResponse>): Pair<R, CommunityMetaInfo?> {
        val result = execute(call)
        return result?.data?.let {
            Pair(GsonHolder.gson.fromJson(it, classType), result.meta)
        } ?: run {
            throw ItemNotFoundException()
        }
    }

    fun list(call: Call<CommunityApiResponse>): CommunityListEntity<R> {
        val result = execute(call)
        if(result == null){
            throw IllegalStateException("response is null")
        }
        val type = ListParameterizedType(classType)

        // A null data element gives an empty list, so callers get an empty page rather than an
        // error.
        val items = GsonHolder.gson.fromJson<List<R>>(result.data, type) ?: listOf()
        val metaInfo = result.meta ?: CommunityMetaInfo()

        return CommunityListEntity(items, metaInfo)
    }
}
