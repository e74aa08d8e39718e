package kr.co.lantadex.ui.expert.create

/**
 * Thrown when the flow node cannot be restored from the fragment arguments.
 */
class ExpertLinkedListException : RuntimeException()
