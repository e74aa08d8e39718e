/*
 * Contract for supplying the required step list, shaped by initialQuery, and the extra step list.
 */
package kr.co.lantadex.ui.expert.common

interface FlowProvider {
    fun getRequiredFlow(initialQuery: Boolean): FlowList
    val extraFlow: FlowList
}
