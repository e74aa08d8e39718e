/*
 * Shows the accept-guide row of the job offer list, sending any tap on the row to the given
 * callback.
 */
package kr.co.lantadex.ui.career.offer.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferAcceptGuideBinding

class AcceptGuideViewHolder(
    private val binding: JobOfferAcceptGuideBinding,
    private val onClickItem: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onClickItem.invoke()
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes up no space.
     */
    fun bind(isVisibleBadge: Boolean) {
        binding.imgBadge.visibility = if (isVisibleBadge) View.VISIBLE else View.GONE
    }
}
