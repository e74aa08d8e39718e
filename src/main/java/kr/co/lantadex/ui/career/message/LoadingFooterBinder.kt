/*
 * Supplies a single footer row whose height and progress bar follow isLoading. The owner sets
 * isLoading and then has the adapter rebind this binder.
 */
package kr.co.lantadex.ui.career.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.util.ResourceUtil

class LoadingFooterBinder(private val context: Context) : ItemBinder {
    var isLoading: Boolean = false

    /**
     * Runs only when the view already has layout params, and otherwise leaves the height and
     * progress bar unchanged.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer collapses to zero height while nothing is loading
        holder.itemView.layoutParams?.also { layoutParams ->
            layoutParams.height = if(isLoading)ResourceUtil.getDimension(R.dimen.bottom_navigation_height).toInt() else 0
            // Assigning the params back makes the view apply the new height.
            holder.itemView.layoutParams = layoutParams
            holder.itemView.findViewById<View>(R.id.progress_bar).visibility = if(isLoading)View.VISIBLE else View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false)
        return FooterViewHolder(view)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The count stays one even while hidden, because the zero height is what hides the row.
     */
    override fun itemCount(): Int = 1
}
