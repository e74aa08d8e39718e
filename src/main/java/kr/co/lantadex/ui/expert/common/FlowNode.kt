/*
 * One step in a flow: the FragmentFactory class, its progress data, and the links that FlowList
 * sets. The factory is created through its no-arg constructor and is given the profile and this
 * node, so the fragment can move on to the next step.
 */
package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.fragment.BaseFragment

data class FlowNode(
    val clazz: Class<out FragmentFactory>,
    val progressArgument: ProgressArgument,
    var next: FlowNode? = null,
    var prev: FlowNode? = null
) {
    fun hasNext(): Boolean = next != null

    fun getCurrentFragment(profile: ExpertProfile): BaseFragment =
        clazz.newInstance().newInstance(profile, this)

    fun getNextFragment(profile: ExpertProfile): BaseFragment =
        next?.let {
            it.clazz.newInstance().newInstance(profile, it)
        } ?: throw FragmentNotExistsException()

    /**
     * Only the classes of the neighbours are printed. The generated data class toString would
     * recurse without end through next and prev, which point back at each other.
     */
    override fun toString(): String =
        "ExpertCreateNode(clazz=$clazz, progressArgument=$progressArgument, next=${next?.clazz}, prev=${prev?.clazz})"
}
