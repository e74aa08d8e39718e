/*
 * Runs career Retrofit calls synchronously and turns the response envelope into typed results.
 * execute throws ResponseException for any status outside 200–299. single and list both call
 * execute first. They then decode the data element into classType with the shared Gson, either as
 * one object or as a list paired with metadata in PagedResponse.
 */
package kr.co.lantadex.data.retrofit.career

import com.google.gson.JsonSyntaxException
import kr.co.lantadex.data.entity.MetaInfo
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ListParameterizedType
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.ui.community.common.ItemNotFoundException
import retrofit2.Call

class CareerExecutor<R>(
    private val classType: Class<R>
) {
    /**
     * Blocks the calling thread. A successful response with no body returns null.
     */
    fun execute(call: Call<CareerApiResponse>): CareerApiResponse? {
        val result = call.execute()
        if (result.isSuccessful.not()) {
            val body = result.errorBody()?.string()
            // If the error body is not valid JSON, errorResponse becomes null, so the HTTP code is
            // still reported but with a null message.
            val errorResponse = try {
                GsonHolder.gson.fromJson(body, CareerApiResponse::class.java)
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

    /**
     * A null body and a null data element both end in ItemNotFoundException.
     */
    fun single(call: Call<CareerApiResponse>): R {
        val result = execute(call)
        return result?.data?.let {
            GsonHolder.gson.fromJson(it, classType)
        } ?: run {
            throw ItemNotFoundException()
        }
    }

    fun list(call: Call<CareerApiResponse>): PagedResponse<R> {
        val result = execute(call)
        if(result == null){
            throw IllegalStateException("response is null")
        }
        val type = ListParameterizedType(classType)

        // A null data element decodes to null, which is replaced by an empty list. Missing meta
        // becomes a default MetaInfo.
        val items = GsonHolder.gson.fromJson<List<R>>(result.data, type) ?: listOf()
        val metaInfo = result.meta ?: MetaInfo()

        return PagedResponse(items, metaInfo)
    }
}
