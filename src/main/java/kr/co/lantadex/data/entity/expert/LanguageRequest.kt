/*
 * Builds request parameters for a language entry step by step. Each put call writes straight into
 * the map that serialize returns.
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.data.entity.interfaces.Serializable

class LanguageRequest : Serializable
{
    private var id: Long? = null
    private var destroy: Boolean? = null

    private val requestMap = hashMapOf<String, Any>()

    // Stays true until putId receives a non-null id.
    fun isCreateRequest(): Boolean {
        return id == null
    }

    fun isDestroyRequest(): Boolean {
        return destroy == true
    }

    fun putId(id: Long?) {
        this.id = id
        id?.let { requestMap["id"] = it }
    }

    fun putCode(code: String) {
        requestMap["language_code"] = code
    }

    fun putLevel(level: String) {
        requestMap["level"] = level
    }

    fun putDestroy(destroy: Boolean) {
        this.destroy = destroy
        requestMap["_destroy"] = destroy
    }

    // Returns the map itself rather than a copy, so later put calls also change what an earlier
    // caller holds.
    override fun serialize(): HashMap<String, Any> {
        return requestMap
    }
}
