/*
 * Builds the blacklist screen from binders registered as header, present careers, blacklist
 * entries, loading row and add button, and exposes the loading flag and change notifications. The
 * value each addBinder call returns is kept and compared with itemBinders keys, so entry-local
 * positions can be turned into adapter positions.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.os.Handler
import kr.co.lantadex.ui.common.adapter.BinderAdapter

class SearchBlacklistAdapter(context: Context,
                             presenter: SearchBlacklistPresenter,
                             itemListener: ExpertSearchBlacklistItemView.DeleteListener,
                             btnAddListener: ExpertSearchBlacklistAddView.Listener) : BinderAdapter() {

    private val loadingBinder = LoadingBinder(context)
    /**
     * countItemsBefore relies on binders registered earlier having smaller keys than itemPosition.
     */
    private val headerPosition = addBinder(HeaderBinder())
    private val careerPosition = addBinder(PresentCareerBinder(context, presenter))
    private val itemPosition = addBinder(SearchBlacklistItemBinder(context, presenter, itemListener))
    private val loadingPosition: Int = addBinder(loadingBinder)
    private val addButtonPosition = addBinder(AddButtonBinder(context, btnAddListener))
    private val handler = Handler()

    var isLoading: Boolean = false
        set(value) {
            field = value
            // Only stores the flag on the loading binder; the row changes height when it is
            // rebound.
            loadingBinder.isLoading = value
        }

    fun notifySearchBlacklistRemoved(position: Int) {
        // Example: one header row and two present careers give an offset of 3, so entry 0 maps to
        // adapter position 3.
        val adapterPosition = position + countItemsBefore(itemPosition)
        // The offset is computed now, before posting; the post delays the notification to a later
        // pass of this thread's looper.
        handler.post { notifyItemRemoved(adapterPosition) }
    }

    fun notifySearchBlacklist() {
        handler.post { notifyBinderAtPosition(itemPosition) }
    }

    val lastPosition: Int
        get() = itemCount - 1

    // Sum of the item counts of all binders registered before the given binder position.
    private fun countItemsBefore(binderPosition: Int): Int {
        return itemBinders.entries
            .filter { it.key < binderPosition }
            .sumOf { it.value.itemCount() }
    }
}
