/*
 * Builds the multipart form parts for creating a community post. toParts adds title, text and
 * profile visibility as plain fields, then one file part per saved image, then the poll fields if
 * a poll is attached, keeping that order in the list.
 */
package kr.co.lantadex.data.helper.community.request

import java.io.File
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.ui.community.post.create.view.image.SavedImage
import okhttp3.MultipartBody

data class PostCreateRequest(
    val title: String,
    val text: String,
    val profileVisibility: ProfileVisibility,
    val images: List<SavedImage>,
    val pollData: PollData?,
) {
    fun toParts(): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()

        parts.add(getPart("title", title))
        parts.add(getPart("text", text))
        parts.add(getPart("profile_visibility", profileVisibility.toParam()))

        // Each image is read from its saved path and sent under the shared images[][file] name, so
        // an empty list adds no image parts.
        images.forEach {
            parts.add(getImagePart(File(it.path)))
        }

        pollData?.let { poll ->
            parts.add(getPart("poll[title]", poll.title))
            // The repeated poll[choices][] name sends each choice as one array entry, so choices A
            // and B give two parts.
            poll.choices.forEach { choice ->
                parts.add(getPart("poll[choices][]", choice))
            }
            parts.add(getPart("poll[allow_choice_duplicates]", poll.allowChoiceDuplicates.toString()))
            parts.add(getPart("poll[duration_day]", poll.durationDay.toString()))
        }

        return parts
    }

    private fun getPart(name: String, value: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, value)
    }

    private fun getImagePart(file: File): MultipartBody.Part {
        return ApiClient.getImagePart("images[][file]", file)
    }
}
