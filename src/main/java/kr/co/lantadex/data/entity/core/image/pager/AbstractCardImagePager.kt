/*
 * Base for parcels that page through a card's images: the front always, and the back only when the
 * card says the back is shown. The image list is built by reload during construction and can be
 * rebuilt after cardImage changes; get and size index into that list. Subclasses decide what
 * tapping an image does by supplying newClickListener.
 */
package kr.co.lantadex.data.entity.core.image.pager

import android.view.View
import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.ui.base.DialogHost

abstract class AbstractCardImagePager(

    @SerializedName("cardImage") val cardImage: CardImage,

    @SerializedName("isFromEdit") val isFromEdit: Boolean

) : AbstractParcel() {

    companion object {

        const val PAGER_INTENT_KEY = "PAGER_INTENT_KEY"
    }

    @SerializedName("images")
    private var images: MutableList<Image> = ArrayList()

    /**
     * Runs after images is assigned, because that property is declared above this block.
     */
    init {
        reload()
    }

    operator fun get(position: Int): Image {
        return images[position]
    }

    fun size(): Int {
        return images.size
    }

    abstract fun newClickListener(
        env: DialogHost, direction: CardImage.Direction): View.OnClickListener

    fun reload() {
        // Clearing first keeps repeated calls from adding the same images twice.
        this.images.clear()
        this.images.add(cardImage.front)
        if (cardImage.isShowBack) {
            this.images.add(cardImage.back)
        }
    }

    fun hasPortrait(): Boolean {
        images.forEach { image ->
            if (image.isPortrait()) {
                return true
            }
        }
        return false
    }
}
