/*
 * Builds the multipart form parts for editing a post. toParts adds plain fields for title, text,
 * board id and profile visibility, then a file part per newly added image, then one id entry per
 * removed image.
 */
package kr.co.lantadex.data.helper.community.request

import java.io.File
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.ui.community.post.create.view.image.SavedImage
import okhttp3.MultipartBody

data class PostUpdateRequest(
    val title: String,
    val text: String,
    val profileVisibility: ProfileVisibility,
    val boardId: Long,
    val addedImages: List<SavedImage>,
    val deletedImages: List<PostImage>
) {
    fun toParts(): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()

        parts.add(getPart("title", title))
        parts.add(getPart("text", text))
        // The board id is turned into text because these form-data parts carry only strings.
        parts.add(getPart("board_id", boardId.toString()))
        parts.add(getPart("profile_visibility", profileVisibility.toParam()))

        addedImages.forEach {
            parts.add(getImagePart(File(it.path)))
        }

        // Removed images are sent by id only, not as files, so two removed images yield two
        // delete_image_ids[] entries.
        deletedImages.forEach {
            parts.add(getDeletedImagePart(it))
        }

        return parts
    }

    private fun getPart(name: String, value: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, value)
    }

    private fun getImagePart(file: File): MultipartBody.Part {
        return ApiClient.getImagePart("images[][file]", file)
    }

    private fun getDeletedImagePart(image: PostImage): MultipartBody.Part {
        return MultipartBody.Part.createFormData("delete_image_ids[]", image.id.toString())
    }
}
