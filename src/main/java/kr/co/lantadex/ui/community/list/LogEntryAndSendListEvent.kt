/*
 * Logs entry only while shouldLogEntry is false, then sets the flag and sends the list event.
 */
package kr.co.lantadex.ui.community.list

fun logEntryAndSendListEvent(presenter: CommunityMainPresenter) {
        if (!presenter.shouldLogEntry) {
            presenter.logEntry()
        }
        presenter.shouldLogEntry = true
        presenter.sendCommunityListEvent()
    }
