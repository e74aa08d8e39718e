/*
 * Doubly linked chain of FlowNode steps, tracked by head and tail. add either appends one new node
 * or splices in a whole other list by relinking that list's own nodes rather than copying them.
 */
package kr.co.lantadex.ui.expert.common

class FlowList {

    var head: FlowNode? = null
    var tail: FlowNode? = null

    val isEmpty: Boolean
        get() = head == null

    fun add(clazz: Class<out FragmentFactory>, progress: ProgressArgument = ProgressArgument()) {
        val node = FlowNode(clazz, progress)
        if (head == null || tail == null) {
            head = node
            tail = node
        } else {
            node.prev = tail
            tail?.next = node
            tail = node
        }
    }

    /**
     * After this call, both lists hold the same node objects, so appending to either one also
     * changes the chain seen through the other.
     */
    fun add(linkedList: FlowList) {
        if (head == null || tail == null) {
            head = linkedList.head
            tail = linkedList.tail
        } else {
            linkedList.head?.prev = tail
            tail?.next = linkedList.head
            tail = linkedList.tail
        }
    }
}
