/*
 * A list cell that renders one attached image and reports taps on its delete icon, together with
 * the item currently bound, to the ItemListener.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.CommunityPostCreateImageItemBinding
import kr.co.lantadex.ui.base.view.BaseView

class PostImageItemView(context: Context, itemListener: ItemListener) : BaseView(context) {

    interface ItemListener {
        fun onClickDelete(imageItem: PostImageItem)
    }

    private val listener: ItemListener = itemListener
    private val binding: CommunityPostCreateImageItemBinding
    /**
     * Replaced on every bind, because the row is recycled for different positions.
     */
    private lateinit var imageItem: PostImageItem

    init {
        binding = CommunityPostCreateImageItemBinding.inflate(LayoutInflater.from(context), this, true)
        bindClicks()
    }

    fun bind(imageItem: PostImageItem) {
        this.imageItem = imageItem
        // Local and remote images are drawn through the same asRenderImage call.
        imageItem.photoImage
            .asRenderImage()
            .render(binding.imgAttached)
    }

    private fun bindClicks() {
        // The listener is set once, but it reads imageItem at click time, so it always reports the
        // item most recently bound.
        binding.imgDelete.setOnClickListener { listener.onClickDelete(imageItem) }
    }
}
