/*
 * An immutable snapshot of reachability with optional error text, whose string form uses the
 * RemoteConnectionStatus label.
 */
package kr.co.lantadex.util.network

data class NetworkStatus(val isOnline: Boolean, val errorMessage: String? = null) {
    override fun toString(): String {
        return "RemoteConnectionStatus(isOnline=$isOnline, errorMessage=$errorMessage)"
    }
}
