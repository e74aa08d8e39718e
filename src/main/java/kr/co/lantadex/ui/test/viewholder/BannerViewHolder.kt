/*
 * Binds the campaign, top and bottom banner rows to one shared layout. Each bind loads the banner
 * image through Glide and sets a click listener that hands the banner to the callbacks. Holders
 * are recycled, so a null top or bottom banner clears both the image and the listener. Otherwise a
 * previous row's picture and click target would stay.
 */
package kr.co.lantadex.ui.test.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import kr.co.lantadex.binding.CareerBannerItemTestBinding
import kr.co.lantadex.ui.test.adapter.CareerListActions
import kr.co.lantadex.ui.test.item.CareerListItem

class BannerViewHolder(
    val binding: CareerBannerItemTestBinding,
    private val listener: CareerListActions.Callbacks
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    /**
     * The Glide request manager is tied to the view's context and reused across every bind.
     */
    private val glide = Glide.with(context)

    fun bind(modelBeautiful: CareerListItem.CampaignBanner) {
        // Campaign banners are non-null, so this path never clears. Clicks go to
        // goToCampaignBanner instead of goToUriBanner.
        modelBeautiful.banner.let {
            loadImage(it.imageUrl) {
                listener.goToCampaignBanner(it)
            }
        }
    }

    fun bind(modelBeautiful: CareerListItem.TopBanner) {
        // A null banner clears the image and click listener.
        modelBeautiful.banner?.let {
            loadImage(it.imageUrl) {
                listener.goToUriBanner(it)
            }
        } ?: clearImage()
    }

    fun bind(modelBeautiful: CareerListItem.BottomBanner) {
        modelBeautiful.banner?.let {
            loadImage(it.imageUrl) {
                listener.goToUriBanner(it)
            }
        } ?: clearImage()
    }

    private fun clearImage() {
        glide.clear(binding.imgBanner)
        binding.imgBanner.setOnClickListener(null)
    }

    private fun loadImage(url: String, onClickItem: () -> Unit) {
        // SIZE_ORIGINAL asks Glide for the image at its own size. fitCenter then scales it to fit
        // the view, keeping its aspect ratio.
        glide.load(url).override(Target.SIZE_ORIGINAL).fitCenter().into(binding.imgBanner)
        // Setting a listener replaces any left over from the holder's previous bind.
        binding.imgBanner.setOnClickListener {
            onClickItem()
        }
    }
}
