/*
 * Shows one post image and, once it loads, lets a tap open the photo viewer across all the post's
 * images. Before loading finishes, a tap goes to the content-box callback. PostImageReadyListener
 * then replaces that click with the viewer launcher.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.binding.CommunityPostDetailImageBinding
import kr.co.lantadex.ui.photo.PhotoUrlActivity
import kr.co.lantadex.ui.photo.request.LoadOptions
import kr.co.lantadex.ui.photo.request.PathRequest
import kr.co.lantadex.ui.photo.vo.PhotoImage
import kr.co.lantadex.ui.photo.vo.PhotoUrlImage

class PostImagesViewHolder(
    private val binding: CommunityPostDetailImageBinding,
    private val onClickContentBox: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClickContentBox() }
    }

    fun bind(images: List<PostImage>, position: Int) {
        with(binding) {
            // Every image is converted on each bind, so the viewer can page through the full set
            // from the tapped one.
            val photoImages = images.map { PhotoUrlImage(it.url) }
            val launchParams = createPhotoLaunchParams(photoImages, position)

            // This resets the image's click to the content-box callback on each bind. A reused
            // holder therefore does not keep the previous image's viewer launcher while the new
            // image loads.
            binding.viewImage.setOnClickListener { onClickContentBox() }
            val options = createLoadOptions(binding.viewImage, launchParams)
            // img_default is shown until the load result arrives. Only on success does the ready
            // listener swap in the viewer click.
            PathRequest(images[position].url, options).render(binding.viewImage, R.drawable.img_default)
        }
    }

    private fun createLoadOptions(view: ImageView, clickListener: PhotoUrlActivity.LaunchClickListener): LoadOptions {
        val options = LoadOptions()
        options.onResourceReadyListener = PostImageReadyListener(view, clickListener)
        return options
    }

    private fun createPhotoLaunchParams(photos: List<PhotoImage>, position: Int): PhotoUrlActivity.LaunchClickListener {
        val launchParams = PhotoUrlActivity.Parameter(photos, position, false)
        return PhotoUrlActivity.LaunchClickListener(itemView.context, launchParams)
    }
}
