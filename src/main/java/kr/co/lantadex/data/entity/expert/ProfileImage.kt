/*
 * Holds a profile image's id and url. Its companion builds three request shapes for the image: a
 * multipart file upload, a url reference, or a delete by id.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.data.retrofit.ApiClient
import okhttp3.MultipartBody
import java.io.File

class ProfileImage : AbstractParcel(), Destroyable, IdentifiableLong
{
    var id: Long = 0
    override val identity: Long
        get() = id
    override var destroy: Boolean? = null
    @SerializedName("url")
    var original: String? = null

    companion object {
        @JvmField
        val CREATOR = GsonCreator(ProfileImage::class.java)

        /**
         * The part name nests under the prefix; for example, prefix "expert" gives
         * "expert[profile_image][file]". The returned list always holds exactly one part.
         */
        fun toMultipartParams(path: String, prefix: String): List<MultipartBody.Part>
        {
            val params = mutableListOf<MultipartBody.Part>()

            val profileImagePart = ApiClient.getImagePart(prefix + "[profile_image][file]", File(path))
            params.add(profileImagePart)

            return params
        }

        fun toUrlParams(url: String): HashMap<String, Any>
        {
            // The nested map yields {profile_image: {url: ...}}, which sets the image by its
            // address.
            return hashMapOf("profile_image" to hashMapOf("url" to url))
        }

        fun destroyParams(id: Long): HashMap<String, Any>
        {
            // Marks the image with _destroy set to true under its id so it is removed.
            return hashMapOf("profile_image" to hashMapOf("id" to id, "_destroy" to true))
        }
    }
}
