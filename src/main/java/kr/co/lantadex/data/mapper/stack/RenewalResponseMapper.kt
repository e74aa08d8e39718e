/*
 * Fills a RenewalResponse from a JSON object: the stack through the injected stack mapper, plus
 * the message and viewed_at fields.
 */
package kr.co.lantadex.data.mapper.stack

import com.google.gson.JsonElement
import kr.co.lantadex.data.entity.live2.RenewalResponse
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.json.JsonMapper
import kr.co.lantadex.data.json.date
import kr.co.lantadex.data.json.isEmpty

class RenewalResponseMapper(private val stackMapper: StackMaterializer)
    : JsonMapper<RenewalResponse>() {

    override fun doMaterialize(json: JsonElement, value: RenewalResponse?) {
        materializeResponse(json, value as RenewalResponse?)
    }

    override fun newDomainObject(): RenewalResponse {
        return newResponse()
    }

    protected fun materializeResponse(element: JsonElement?, response: RenewalResponse?) {
        // A null element returns with no change. For a non-object element, Gson's asJsonObject
        // throws.
        val json = element?.asJsonObject ?: return

        // The stack is replaced only when the "stack" field's isEmpty is false and a response
        // exists; otherwise the existing stack is kept.
        if (!json["stack"].isEmpty && response != null)
            response.stack = stackMapper.materialize(json["stack"]) as Stack
        json["message"]?.let { response?.message = it.asString }
        response?.viewedAt = json["viewed_at"].date
    }

    protected fun newResponse(): RenewalResponse {
        return RenewalResponse()
    }
}
