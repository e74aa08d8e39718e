/*
 * Shows a single image from an ImagesWidget and reports its action string when tapped. Assigning
 * the entity loads the first item's imageUrl with Glide and attaches a click listener. The
 * callback comes from onActionClickListener and is read at click time.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import kr.co.lantadex.binding.WidgetImagesBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.ImagesEntity
import kr.co.lantadex.ui.base.view.BaseView

class WidgetImages(context: Context) : BaseView(context) {
    private val binding: WidgetImagesBinding =
        WidgetImagesBinding.inflate(LayoutInflater.from(context), this, true)

    private var onActionClick: ((action: String) -> Unit)? = null

    fun onActionClickListener(onActionClick: ((action: String) -> Unit)) {
        this.onActionClick = onActionClick
    }

    var imagesEntity: HomeWidget.ImagesWidget? = null
        set(value) {
            field = value
            value?.apply {
                setImages(items)
            }
        }

    private fun setImages(list: List<ImagesEntity>) {
        // Only the first item is used; an empty list loads nothing and sets no listener, so any
        // earlier image and listener remain.
        list.firstOrNull()?.apply {
            Glide.with(binding.root)
                .load(imageUrl)
                .into(binding.imgWidgetImage)

            binding.imgWidgetImage.setOnClickListener {
                onActionClick?.invoke(action)
            }
        }
    }
}
