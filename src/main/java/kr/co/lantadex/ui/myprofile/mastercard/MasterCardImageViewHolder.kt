/*
 * Binds one card image into a list row, picking the scale mode per call and rendering through
 * CardImageRequest.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.MasterCardImageItemBinding
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.ui.photo.request.CardImageRequest

class MasterCardImageViewHolder(
    val binding: MasterCardImageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cardImage: Image, isFitCenter: Boolean) {
        // FIT_CENTER shows the whole image inside the view, while CENTER_CROP fills the view and
        // may trim the edges.
        binding.imageCard.scaleType =
            if (isFitCenter) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        // R.drawable.img_card_empty is passed to the request together with the image.
        val imageRequest = CardImageRequest(
            cardImage,
            R.drawable.img_card_empty
        )
        imageRequest.render(binding.imageCard)
    }
}
