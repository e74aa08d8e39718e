/*
 * Represents one language entry of a profile, read from JSON and turned back into request
 * parameters by serialize. serialize sends the code and level, plus the id and destroy flag when
 * they are set.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.interfaces.Serializable
import kr.co.lantadex.data.json.GsonCreator

class Language(@SerializedName("id") val id: Long? = null,
               @SerializedName("name") val name: String,
               @SerializedName("language_code") val code: String,
               @SerializedName("level") val level: String) : AbstractParcel(), Destroyable, IdentifiableLong, Serializable
{
    override var destroy: Boolean? = null
    // A language not yet saved, with a null id, reports identity 0.
    override val identity: Long get() = id ?: 0

    // The name is never sent. id and _destroy appear only when non-null, so a new entry yields
    // just language_code and level.
    override fun serialize(): HashMap<String, Any> {
        var params = hashMapOf<String, Any>()
        if(id != null) {
            params["id"] = id
        }

        destroy?.let {
            params["_destroy"] = it
        }

        params["language_code"] = code
        params["level"] = level

        return params
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(Language::class.java)
        const val LANGUAGE_INTENT_KEY = "LANGUAGE_INTENT_KEY"
    }
}
