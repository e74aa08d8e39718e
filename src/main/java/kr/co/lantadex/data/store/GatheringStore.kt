/*
 * Keeps an in-memory list of gatherings and mirrors each change onto the DataBus. A null list
 * means nothing is loaded; size then reports 0. Every mutating call except clear notifies the bus
 * after the list has changed.
 */
package kr.co.lantadex.data.store

import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.util.IdentifiableUtils

object GatheringStore {
    private var gatherings: MutableList<Gathering>? = null

    @JvmStatic
    fun clear() {
        gatherings = null
    }

    @JvmStatic
    fun size(): Int {
        return gatherings?.size ?: 0
    }

    val sortedGatheringList: List<Gathering>?
        get() {
            val gatherings = gatherings ?: return null
            // Sorts the stored list in place, so the caller gets the store's own list and later
            // reads keep this order; this needs Gathering to be comparable.
            gatherings.sort()
            return gatherings
        }

    fun refresh(gatheringList: List<Gathering>) {
        clear()

        // Copies the input so later edits to the caller's list leave the store alone; each
        // gathering is then announced as updated, not added.
        gatherings = gatheringList.toMutableList()

        for (gathering in gatheringList) {
            DataBus.get().notify(DataResult.updated(gathering))
        }
    }

    fun getGathering(gatheringId: Long): Gathering? {
        return IdentifiableUtils.getObjectById(gatherings, gatheringId)
    }

    fun addGathering(gathering: Gathering) {
        // When nothing is loaded yet, the first added gathering starts a new list.
        gatherings?.add(gathering) ?: let {
            gatherings = mutableListOf(gathering)
        }

        DataBus.get().notify(DataResult.added(gathering))
    }

    /**
     * Replaces the entry with a matching id, otherwise appends. On an empty store the new list
     * already holds the gathering, so it is found at index 0 and replaced with itself.
     */
    fun updateGathering(updatedGathering: Gathering) {
        gatherings ?: let {
            gatherings = mutableListOf(updatedGathering)
        }

        gatherings?.apply {
            val index = IdentifiableUtils.getPositionById(this, updatedGathering.id)
            if (index >= 0) {
                set(index, updatedGathering)
            } else {
                add(updatedGathering)
            }
        }

        DataBus.get().notify(DataResult.updated(updatedGathering))
    }

    fun deleteGathering(gatheringId: Long) {
        gatherings?.apply {
            val deletedGathering = IdentifiableUtils.getObjectById(this, gatheringId)
            remove(deletedGathering)
        }

        // The deletion is announced even when no match was found or the list is null, using an
        // instance built from the id alone.
        DataBus.get().notify(DataResult.deleted(Gathering.newDataObserverInstance(gatheringId)))
    }
}
