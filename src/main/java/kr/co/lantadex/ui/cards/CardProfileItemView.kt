/*
 * Renders one card image page. It sets side margins from the page's direction, shows the empty
 * placeholder for empty images, and loads the bitmap through CardImageRequest, rotated 90 degrees
 * for portrait images. The click handler is attached only from the load-success callback, so a
 * page whose image fails to load gets no handler from that load. clear releases the displayed
 * bitmap when the adapter destroys the page.
 */
package kr.co.lantadex.ui.cards

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import kr.co.lantadex.R
import kr.co.lantadex.binding.CardProfileItemBinding
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.core.image.pager.AbstractCardImagePager
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.photo.request.CardImageRequest
import kr.co.lantadex.ui.photo.request.LoadOptions

class CardProfileItemView constructor(context: Context) : BaseView(context) {

    /**
     * Carries the page position, pager and host so that the click listener can be built once the
     * bitmap is ready.
     */
    private class BitmapReadyListener constructor(
        private val position: Int,
        private val pager: AbstractCardImagePager,
        private val clientEnvironment: DialogHost,
        private val view: CardProfileItemView
    ) : LoadOptions.ResourceReadyListener {

        override fun onResourceReady(bitmap: Bitmap) {
            val direction =
                CardImage.getDirectionByPosition(position)
            // The listener comes from pager and is given the face (direction) that this position
            // shows.
            val clickListener = pager.newClickListener(clientEnvironment, direction)
            view.binding.boxContent.setOnClickListener(clickListener)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Do Nothing
        }
    }

    fun clear() {
        binding.imgCard.setImageBitmap(null)
    }

    fun render(
        position: Int,
        pager: AbstractCardImagePager,
        clientEnvironment: DialogHost
    ) {
        // With one page no margins are applied; with two or more pages, each face gets a gap on
        // one side only.
        val isMultipleCount = pager.size() > 1

        applyMargins(position, ITEM_MARGIN, isMultipleCount)

        with(pager.get(position)) {
            binding.boxEmptyImage.isVisible = this.empty

            CardImageRequest(this, R.drawable.img_card_empty)
                .apply {
                    option = LoadOptions().apply {
                        rotationAngle = if (this@with.isPortrait()) 90 else 0
                        onResourceReadyListener = BitmapReadyListener(position, pager, clientEnvironment, this@CardProfileItemView)
                    }
                }
                .render(binding.imgCard)
        }
    }

    private fun applyMargins(
        position: Int,
        horizontalMargin: Int,
        isMultipleCount: Boolean
    ) {
        val boxContentLayoutParams = binding.boxContent.layoutParams as RelativeLayout.LayoutParams
        val direction = CardImage.getDirectionByPosition(position)

        // Single page: zero margin on every side.
        if (isMultipleCount.not()) {
            boxContentLayoutParams.setMargins(0, 0, 0, 0)
        } else {
            when (direction) {
                // Front gets only a right margin and back only a left margin; with several pages,
                // any other direction throws.
                CardImage.Direction.FRONT -> {
                    boxContentLayoutParams.setMargins(
                        0,
                        0,
                        horizontalMargin,
                        0
                    )
                }

                CardImage.Direction.BACK -> {
                    boxContentLayoutParams.setMargins(
                        horizontalMargin,
                        0,
                        0,
                        0
                    )
                }

                else -> throw IllegalStateException("Card direction must be either front or back.")
            }
        }

        // The layout params are changed in place, so a relayout has to be requested for the new
        // margins to take effect.
        binding.boxContent.requestLayout()
    }

    /**
     * Inflated and attached to this view during construction, so it exists before the adapter
     * calls render.
     */
    private val binding: CardProfileItemBinding =
        CardProfileItemBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Pixel size of spacing_6, read once from the application resources the first time the
        // companion object is accessed.
        val ITEM_MARGIN = BaseApplication.get()
            .resources
            .getDimensionPixelSize(R.dimen.spacing_6)
    }
}
