/*
 * Supplies one footer row to a RecyclerView through ItemBinder. createViewHolder inflates the
 * footer layout, and bind then applies footerHeight and shows or hides the progress bar from
 * isLoading. Both properties are read only in bind, so the row must be rebound after they change.
 */
package kr.co.lantadex.ui.community.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.util.decoration.ViewUtils

class LoadingFooterAdapter(
    private val context: Context
) : ItemBinder {

    var isLoading: Boolean = false
    /**
     * Starts at 94 dp in pixels, and bind replaces the 92 dp height set at inflation with it.
     */
    var footerHeight = ViewUtils.dpToPx(94)

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // Mutating the existing params and assigning them back makes the view pick up the new
        // height.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.LayoutParams).also {
            it.height = footerHeight
        }
        // GONE frees the bar's space, but the row itself keeps footerHeight either way.
        holder.itemView.findViewById<View>(R.id.progress_bar).visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false)
                .also {
                    it.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(92))
                }
        return FooterViewHolder(emptyView)
    }

    /**
     * Always one row, so an idle footer still takes up footerHeight.
     */
    override fun itemCount(): Int = 1

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
