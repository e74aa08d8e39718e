/*
 * An Image copy whose remote request is built with the profile no-image drawable as its error
 * resource.
 */
package kr.co.lantadex.data.entity.card.image

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.ui.photo.request.CardImageRequest

class AvatarImage(image: Image) : Image(image) {

    companion object {
        const val ERROR = R.drawable.img_profile_noimage
    }

    override fun asRemoteImage(): CardImageRequest =
        CardImageRequest(this, ERROR)

}
