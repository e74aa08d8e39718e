/*
 * Outcome of the master section's bind, as computed by its presenter.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

enum class MasterRequestStatus {
    NONE, WAITING, ERROR
}
