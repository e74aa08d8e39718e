/*
 * Fetches promotions through a PromotionApi from RetrofitManager and reduces each response to its
 * first promotion. The observable path maps responses through firstPromotion, which parses
 * data.promotions with the shared Gson; the blocking variant waits for the first value. A
 * non-success code raises ResponseException, while an empty or missing list gives null.
 */
package kr.co.lantadex.data.helper

import com.google.gson.reflect.TypeToken
import kr.co.lantadex.data.entity.Promotion
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.PromotionApi
import rx.Observable

class PromotionRepository {
    private val promotionApi: PromotionApi = RetrofitManager.get().getInstance(PromotionApi::class.java)

    fun promotionInfo(): Observable<Promotion?> {
        return promotionApi.promotions().map { resp ->
            firstPromotion(resp)
        }
    }

    fun promotionInfoBlocking(): Promotion? {
        // Blocks the calling thread until the first emission, and an error in the stream surfaces
        // here as an exception.
        return promotionInfo().toBlocking().first()
    }

    private fun firstPromotion(response: Response): Promotion? {
        if (ResponseCode.isSuccess(response.code)) {
            val list = this.parsePromotions(response)
            return if (list != null && list.isNotEmpty()) {
                list[0]
            } else {
                null
            }
        }
        throw ResponseException(response)
    }

    private fun parsePromotions(response: Response): List<Promotion>? {
        // If data or promotions is absent the chain yields null, and Gson returns null for a null
        // element, so firstPromotion returns null.
        val e = response.data?.asJsonObject?.get("promotions")
        return GsonHolder.gson.fromJson<List<Promotion>>(e, PromotionListType().type)
    }

    /**
     * Subclassing TypeToken keeps the generic List<Promotion> type, which Gson needs to build the
     * list despite erasure.
     */
    class PromotionListType : TypeToken<List<Promotion>>()
}
