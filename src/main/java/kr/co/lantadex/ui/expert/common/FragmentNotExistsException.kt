/*
 * Thrown by FlowNode.getNextFragment when a node has no following step.
 */
package kr.co.lantadex.ui.expert.common

class FragmentNotExistsException : RuntimeException()
