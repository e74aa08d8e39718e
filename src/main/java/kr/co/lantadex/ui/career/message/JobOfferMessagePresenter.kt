/*
 * Loads one job offer's message thread page by page into an in-memory list that the view reads by
 * position, and sends new messages. The first load starts from cursor "0" with pages of 10, and
 * each response's next cursor is stored for the following call. A null next cursor marks the last
 * page, and later load calls then return at once. Each page has its first post-acceptance message
 * flagged before it is appended. jobOffer must be assigned before load runs, and every request's
 * subscription joins the shared CompositeSubscription.
 */
package kr.co.lantadex.ui.career.message

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.career.JobOfferResponse
import kr.co.lantadex.data.helper.career.JobOfferMessageSource
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobOfferMessagePresenter(
        private val scheduler: SchedulerProvider,
        private val interactor: JobOfferMessageSource,
        subscription: CompositeSubscription,
        private val view: JobOfferMessageView)
    : BasePresenter(subscription, view) {

    /**
     * Must be set before onCreate or load; its id selects the thread, and its response status and
     * respondedAt decide which message gets the post-acceptance flag.
     */
    lateinit var jobOffer: JobOffer

    private val initialCursor = "0"
    private val pageSize = 10

    private var isLastPage = false
    /**
     * Becomes null after the last page; resetState puts it back to initialCursor.
     */
    private var cursor: String? = initialCursor
    /**
     * Loaded pages are appended at the end, while addMessage inserts at index 0, so getItem(0) is
     * the message most recently passed to addMessage.
     */
    private val messages = ArrayList<JobOfferMessage>()

    // 수락 이후 첫 메시지를 이미 표시했는지 여부
    private var firstMarked = false

    fun load(isInitialLoad: Boolean = false) {

        // Set once a response carries no next cursor, so scroll-triggered calls stop sending
        // requests until resetState clears it.
        if (isLastPage) {
            return
        }

        // The list state is switched off for the request; success always turns it back on, and
        // failure turns it back on only for non-initial loads.
        view.offViewAtList()

        Observable.fromCallable {
            interactor.messages(jobOffer.id, pageSize, null, cursor)
        }.toNetworkObservable(scheduler)
                .subscribe({ response ->

                    view.onViewAtList()
                    cursor = response.metaInfo.nextCursor

                    if (cursor == null) {
                        isLastPage = true
                    }

                    // An empty page, such as the first page of a new thread, brings up the soft
                    // keyboard so the user can start writing.
                    if (response.list.isEmpty()) {
                        view.showSoftKeyBoard()
                    }

                    // Runs before addAll, so a clear inside it only resets messages already held
                    // and never touches the new page.
                    markFirstMessageAfterAccepted(response.list)

                    messages.addAll(response.list)
                    view.onItemsLoaded()

                }) {
                    it.printStackTrace()
                    fail(it)

                    // A failed first load finishes the screen rather than leaving it on an empty
                    // thread.
                    if (isInitialLoad) {
                        view.onFinish()
                    } else {
                        view.onViewAtList()
                    }
                }
                .add(subscription)
    }

    /**
     * Acts only on accepted offers. It scans the page from its last element backward and flags the
     * first message created after respondedAt, then stops. For a page [m3, m2, m1] where only m2
     * and m3 are after respondedAt, m1 is skipped and m2 is flagged. If an earlier page already
     * flagged one, all held flags are cleared first, so only one message keeps the flag.
     */
    private fun markFirstMessageAfterAccepted(list: List<JobOfferMessage>) {
        if (jobOffer.response.status != JobOfferResponse.Status.ACCEPTED) return

        list.reversed().forEach { message ->
            if (jobOffer.response.respondedAt != null && jobOffer.response.respondedAt!!.before(message.createdAt)) {
                if (firstMarked) {
                    clearFirstMessageFlags(messages)
                }

                message.firstMessageAfterJobOfferAccepted = true
                firstMarked = true
                return
            }
        }
    }

    private fun clearFirstMessageFlags(list: List<JobOfferMessage>) {
        list.forEach {
            it.firstMessageAfterJobOfferAccepted = false
        }
    }

    interface JobOfferMessageView : BasePresenter.BaseView2 {
        fun initializeView(isEditable: Boolean)
        fun initMessageEditorView()
        fun addKeyboardListener()
        fun onViewAtList()
        fun offViewAtList()
        fun onItemsLoaded()
        fun logInquiry()
        fun logSendBtn()
        fun showSoftKeyBoard()
        fun clearMessage()
        fun setJobOfferEditorEnabled(enabled: Boolean)
    }

    /**
     * Empty text returns before any request. The editor stays disabled while sending and is
     * re-enabled on both success and failure. The messages list is not changed here.
     */
    fun sendMessage(jobOfferId: Long, message: String) {
        if (message.isEmpty()) return

        view.offView()
        view.setJobOfferEditorEnabled(false)

        Observable.fromCallable {
            interactor.send(jobOfferId, message)
        }.toNetworkObservable(scheduler)
                .subscribe({
                    view.clearMessage()
                    view.logSendBtn()
                    view.onView()
                    view.setJobOfferEditorEnabled(true)
                }) {
                    view.setJobOfferEditorEnabled(true)
                    fail(it)
                }
                .add(subscription)
    }

    /**
     * Clears paging and the list, then loads as an initial load, so a failure finishes the screen.
     */
    private fun reload() {
        resetState()
        load(true)
    }

    fun addMessage(message: JobOfferMessage) {
        messages.add(0, message)
    }

    private fun resetState() {
        isLastPage = false
        cursor = initialCursor
        messages.clear()
        // Notifies the view after clearing, so the list shows as empty before the first page
        // arrives.
        view.onItemsLoaded()
    }

    fun getItemCount() = messages.size

    fun getItem(position: Int) = messages[position]

    /**
     * The list is reloaded before the view sets up its keyboard listener and editor.
     */
    fun onCreate(isEditable: Boolean, isInquiry: Boolean) {
        reload()
        with(view) {
            addKeyboardListener()
            initializeView(isEditable)
            initMessageEditorView()
            if (isInquiry) logInquiry()
        }
    }
}
