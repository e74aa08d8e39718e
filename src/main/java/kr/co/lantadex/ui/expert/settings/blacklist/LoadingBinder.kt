/*
 * Provides one progress-bar row whose visibility is controlled by its height: the adapter sets
 * isLoading, and each bind sets the row to wrap content while loading or to the collapsed height
 * otherwise.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.common.view.component.ColorProgressBar
import kr.co.lantadex.util.ResourceUtil

class LoadingBinder(private val context: Context) : ItemBinder {

    // Height used while not loading; the progress bar is collapsed.
    private var height: Int = 0
    private val loadingHeight: Int = LinearLayout.LayoutParams.WRAP_CONTENT

    /**
     * Read only in bind, so a change shows up only the next time this row is rebound.
     */
    var isLoading: Boolean = false

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is always counted, even at height 0, so positions of the rows after it never
        // shift when loading toggles.
        holder.itemView.layoutParams.height = if (isLoading) loadingHeight else height
        // Editing layoutParams in place does not trigger a relayout by itself; this applies the
        // new height.
        holder.itemView.requestLayout()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val loadingView = ColorProgressBar(context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        lp.topMargin = ResourceUtil.getDimension(R.dimen.default_margin).toInt()
        loadingView.layoutParams = lp

        return LoadingHolder(loadingView)
    }

    override fun itemCount() = 1

    private class LoadingHolder(view: ColorProgressBar) : RecyclerView.ViewHolder(view)
}
