/*
 * Holds the post fields the user entered and turns them into request objects. Create requests
 * carry the title, text, visibility, saved images and poll data. Update requests carry the post id
 * plus added and removed images, but no poll data.
 */
package kr.co.lantadex.ui.community.post.create.presenter

import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.helper.community.request.PostCreateRequest
import kr.co.lantadex.data.helper.community.request.PostUpdateRequest
import kr.co.lantadex.ui.community.post.create.view.image.SavedImage

data class PostRequest(val title: String, val text: String, val profileVisibility: ProfileVisibility, val pollData: PollData?) {
    fun toCreateRequest(images: List<SavedImage>): PostCreateRequest {
        return PostCreateRequest(title, text, profileVisibility, images, pollData)
    }

    fun toUpdateRequest(postId: Long, addedImages: List<SavedImage>, removedImages: List<PostImage>): PostUpdateRequest {
        return PostUpdateRequest(title, text, profileVisibility, postId, addedImages, removedImages)
    }
}
