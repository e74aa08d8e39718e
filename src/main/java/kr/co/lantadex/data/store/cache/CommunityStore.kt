/*
 * Caches communities and recent posts. updateItems keeps only posts created at or after the stored
 * shown-at time. It then replaces the cache and passes the new size to update, which sets count
 * and notifies subscribers. clearItems empties posts but leaves count unchanged.
 */
package kr.co.lantadex.data.store.cache

import java.util.Date
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.preferences.SessionPreferences2

object CommunityStore: StoreBase() {
    private var communities: List<Community> = emptyList()

    private var count: Int = 0
    override fun getCount() = count
    override fun setCount(count: Int) {
        this.count = count
    }

    private val posts = ArrayList<Post>()
    override fun clearItems() {
        posts.clear()
    }

    fun updateCommunities(communities: List<Community>) {
        this.communities = communities
    }

    fun updateItems(items: List<Post>) {
        // A missing value defaults to 0, which is the epoch, so no post is dropped.
        val filtered = items.filter {
            val shownAt = SessionPreferences2.getLong("COMMUNITY_MAIN_SHOWN_AT", 0L)

            it.createdAt >= Date(shownAt)
        }

        posts.clear()
        posts.addAll(filtered)

        update(posts.size)
    }
}
