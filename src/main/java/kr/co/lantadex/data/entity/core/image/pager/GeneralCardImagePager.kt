/*
 * Pager whose image taps open a photo viewer over the card's body images, starting at the position
 * of the tapped side. CREATOR exposes the Parcelable creator field, built with GsonCreator for
 * this class.
 */
package kr.co.lantadex.data.entity.core.image.pager

import android.view.View
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity

class GeneralCardImagePager(cardImage: CardImage, isFromEdit: Boolean) : AbstractCardImagePager(cardImage, isFromEdit) {

    companion object {

        @JvmField val CREATOR = GsonCreator(GeneralCardImagePager::class.java)
    }

    override fun newClickListener(env: DialogHost, direction: CardImage.Direction): View.OnClickListener {
        val images = cardImage.bodies()
        val parameter = PhotoImageActivity.Parameter(images, direction.position())
        return PhotoImageActivity.ImageLauncher(env, parameter)
    }
}
