/*
 * Exposes a companion constant EMPTY, typed Nothing? and always null.
 */
package kr.co.lantadex.ui.networking.requested

class RequestedEmptyHolder {
    companion object {
        val EMPTY = null
    }
}
