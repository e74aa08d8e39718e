/*
 * Keeps paged blacklist entries for one expert profile plus the profile's main or present careers.
 * loadFirst resets the cursor and list. load then fetches the next page, appends it, and marks the
 * end when no next cursor comes back. delete removes an entry through the repository and reports
 * its former index.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.SearchBlackListItem
import kr.co.lantadex.data.helper.career.SearchBlackListRepository
import kr.co.lantadex.ui.career.main.CareerInteractorProvider

class SearchBlacklistPresenter(private val profile: ExpertProfile) {

    private var reachedEnd = false

    private val initialCursor = "0"
    private val blacklistRepository: SearchBlackListRepository
    private var cursor: String? = null

    private val items = ArrayList<SearchBlackListItem>()
    private val presentCareers: List<Career>

    val mainCareer: Career?
        get() = profile.getMainCareer()

    init {
        this.blacklistRepository = CareerInteractorProvider.searchBlacklistInteractor
        this.cursor = initialCursor
        // Filtered once at construction. A main career is kept even when present is false or null.
        presentCareers = profile.careers.filter { it.isMain || it.present == true }
    }

    fun load(): List<SearchBlackListItem> {
        if (reachedEnd) {
            return emptyList()
        }
        val response = blacklistRepository.list(profile.id, cursor, null, null)
        cursor = response.metaInfo.nextCursor
        // A null nextCursor ends paging; after that, load returns an empty list and does not call
        // the repository.
        if (cursor == null) {
            reachedEnd = true
        }
        val list = response.list
        this.items.addAll(list)
        return list
    }

    fun loadFirst(): List<SearchBlackListItem> {
        reachedEnd = false
        this.cursor = initialCursor
        this.items.clear()
        return load()
    }

    fun addAll(newItems: List<SearchBlackListItem>) {
        this.items.addAll(newItems)
    }

    fun delete(item: SearchBlackListItem): Int? {
        blacklistRepository.delete(profile.id, item)
        val index = this.items.indexOf(item)
        this.items.remove(item)

        // The index is taken before removal, so it names the slot the entry occupied. The result
        // is null when the entry was not in the list, although the repository delete has still
        // run.
        return if (index >= 0) index else null
    }

    fun hasNextPage(): Boolean {
        return !reachedEnd
    }

    fun getItemCount() = items.size

    fun getItem(position: Int) = items[position]

    val presentCareerItemCount: Int
        get() = presentCareers.size

    fun getPresentCareerItem(position: Int): Career {
        return presentCareers[position]
    }

}
