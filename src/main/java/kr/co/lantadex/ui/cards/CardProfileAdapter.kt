/*
 * ViewPager adapter that creates one CardProfileItemView per page, tracks the live views by
 * position in a SparseArray, and has each view render its page from the shared pager.
 */
package kr.co.lantadex.ui.cards

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kr.co.lantadex.data.entity.core.image.pager.AbstractCardImagePager
import kr.co.lantadex.ui.base.DialogHost

class CardProfileAdapter constructor(
    private val clientEnvironment: DialogHost,
    private val pager: AbstractCardImagePager
) : PagerAdapter() {

    private val views: SparseArray<CardProfileItemView> = SparseArray()

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // An identity check is enough because instantiateItem returns the item view itself as the
        // page key.
        return view === any
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val itemView = CardProfileItemView(viewGroup.context).also {
            viewGroup.addView(it)
        }

        views.put(position, itemView)
        renderItem(position)

        return itemView
    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, any: Any) {
        val itemView = any as CardProfileItemView

        itemView.clear()
        viewGroup.removeView(itemView)
        // Removes the entry so views holds only pages that are currently attached.
        views.remove(position)
    }

    override fun getCount(): Int {
        return pager.size()
    }

    private fun renderItem(position: Int) {
        // A position with no entry in pager is left unrendered.
        pager.get(position) ?: return
        views[position]?.render(position, pager, clientEnvironment)
    }
}
