/*
 * Tracks how the book selection changes during one session and writes the result as log
 * parameters. Callers record the starting book ids, bump the added and deleted counters, and call
 * updateBookChanged with the current ids before parameterize reads the flags.
 */
package kr.co.lantadex.ui.cards.card.create.confirm.log

import kr.co.lantadex.data.entity.log.Payload
import java.util.ArrayList
import java.util.Date

class GroupChangePayload : Payload {
    private val initialBookIds: MutableList<Long> = ArrayList<Long>()
    private var isSwitchBook = false
    private var selectGroup = false
    private var deleteScan = 0
    private var addScan = 0

    private val startTime = Date()

    fun increaseDeletedCount() {
        deleteScan ++
    }

    fun increaseAddedCount() {
        addScan ++
    }

    /**
     * This appends rather than replaces, so calling it twice merges both lists into the baseline.
     */
    fun setInitialBookIds(bookIds: List<Long>) {
        this.initialBookIds.addAll(bookIds)
    }

    fun setSelectGroup(selected: Boolean) {
        this.selectGroup = selected
    }

    fun updateBookChanged(bookIds: List<Long>) {
        // Only the latest call counts, so changing the selection and then restoring it leaves
        // isSwitchBook false.
        isSwitchBook = !isSameBookIds(bookIds)

    }

    private fun isSameBookIds(bookIds: List<Long>): Boolean {
        // Order is ignored. With initial [1,2], the list [2,1] has the same size and is fully
        // contained, so it counts as the same selection.
        return initialBookIds.size == bookIds.size && initialBookIds.containsAll(bookIds)
    }

    override fun parameterize(params: MutableMap<String, Any>) {
        params["isSwitchBook"] = isSwitchBook
        params["isSelectGroup"] = selectGroup
        params["deleteScan"] = deleteScan
        params["addScan"] = addScan

        // 객체 생성 이후 경과한 시간
        params["completionTime"] = Date().time - startTime.time
    }
}
