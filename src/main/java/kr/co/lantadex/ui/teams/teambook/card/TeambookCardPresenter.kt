/*
 * Drives a dialog where the user picks the books a new card goes into. onViewCreated loads the
 * books, puts the entry from Sharebook.createMybook() in front, and preselects ids either from the
 * ids saved in SessionPreferences2 or from the caller's bookIds. Checking or unchecking id -2L
 * inserts or removes the salesforceGroup row right after it, and the sharebooks list is kept in
 * step with the view's rows. onClickComplete may first send the user to the team terms dialog.
 * completeSelection then saves the choice, folds id -3L into id -2L, logs the result and hands the
 * books back to the view.
 */
package kr.co.lantadex.ui.teams.teambook.card

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.log.FromPayload
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.card.CameraBookPayload
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.group2.GroupQueries
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class TeambookCardPresenter(
        subscription: CompositeSubscription,
        view: CardView,
        private val resources: ResourceProvider,
        private val scheduler: SchedulerProvider,
        private val teamDownloader: SharebookDownloader
) : ListPresenter<Sharebook>(subscription, view) {
    private val cardView = view

    private var fromPayload: FromPayload? = null
    private var sharebooks: List<Sharebook> = emptyList()
    private var salesforceGroup: Sharebook? = null
    private val memorizedBookIds = ArrayList<Long>()

    /**
     * stackCount leaves out books where isStackOver is true. bookIds are preselected only when
     * shouldMemorize is false. fromPayload is kept for the log in completeSelection, and isFileBox
     * true means no salesforceGroup is ever built.
     */
    fun onViewCreated(stackCount: Int, bookIds: Array<Long>, shouldMemorize: Boolean, fromPayload: FromPayload?, isFileBox: Boolean) {
        this.fromPayload = fromPayload

        // Until the load finishes, the button shows a count of 0 and the memorize box stays
        // hidden.
        cardView.setCompleteButtonText(getSelectedBooksText(0))
        cardView.setBoxMemorizeSelectedBookVisible(false)

        // Failures go to onFailList. Adding the subscription to the shared CompositeSubscription
        // keeps it with the presenter's other subscriptions.
        val loadSubscription = NetworkObservables.toNetworkObservable(teamDownloader.loadSharebooks(true), scheduler)
                .subscribe(
                        { sharebooks ->
                            showItems(sharebooks)

                            if (!isFileBox) {
                                // Only the first group found is used. If none is found,
                                // salesforceGroup stays null and every later insert or remove of
                                // that row returns early.
                                GroupQueries.findSalesforceGroups().firstOrNull()?.let {
                                    salesforceGroup = Sharebook.createSalesforceGroup(it.stackCount, it.id, it.name)
                                }
                            }

                            // addItemSalesforceGroup finds its insert point by searching this list
                            // for id -2L.
                            this.sharebooks = ArrayList<Sharebook>().apply {
                                add(Sharebook.createMybook())
                                addAll(sharebooks)
                            }
                            cardView.addListItems(this.sharebooks)

                            if (shouldMemorize) {
                                val memorizedBookIds = SessionPreferences2.getStringSet("CREATE_CARD_CHECK_BOOK_DIALOG_MEMORIZE_BOOK_IDS").mapNotNull { it.toLongOrNull() }

                                // A saved id is kept only if it is not over the stack limit,
                                // appears in this list and has an active team contract. If none
                                // survive, the selection falls back to -2L alone.
                                this@TeambookCardPresenter.memorizedBookIds.addAll(this.sharebooks.filter { !it.isStackOver(stackCount) }.filter { memorizedBookIds.contains(it.id) }.filter { it.team?.contract?.isActive == true }.map { it.id }.ifEmpty { listOf(-2L) })
                                // This reads the local set loaded from preferences, not the field.
                                // So the box is checked whenever anything was saved, even if every
                                // saved id was filtered out.
                                cardView.checkMemorizeSelectedBook(memorizedBookIds.isNotEmpty())

                                // Saved id -3L cannot pass the filter above, because the
                                // salesforceGroup is not yet in the list. It is restored here, and
                                // only when the group exists.
                                if (memorizedBookIds.contains(-3L) && salesforceGroup != null) {
                                    this@TeambookCardPresenter.memorizedBookIds.add(-3L)
                                }

                                cardView.setBoxMemorizeSelectedBookVisible(true)
                            } else {
                                this@TeambookCardPresenter.memorizedBookIds.addAll(this.sharebooks.filter { !it.isStackOver(stackCount) }.filter { bookIds.contains(it.id) }.map { it.id })
                            }

                            // This runs before checkBookIds, so the inserted -3L row is already in
                            // the list when the ids are checked.
                            if (this@TeambookCardPresenter.memorizedBookIds.contains(-2L)) {
                                addItemSalesforceGroup()
                            }

                            cardView.setCompleteButtonText(getSelectedBooksText(this@TeambookCardPresenter.memorizedBookIds.size))
                            cardView.checkBookIds(this@TeambookCardPresenter.memorizedBookIds)
                        },
                        ::onFailList
                )
        SubscriptionUtils.add(loadSubscription, subscription)
    }

    /**
     * Only a newly checked -2L changes the list. Checking any other id just updates the count.
     */
    fun onCheckBook(checkedSharebooks: List<Sharebook>, id: Long) {
        cardView.setCompleteButtonText(getSelectedBooksText(checkedSharebooks.size))
        if (id == -2L) {
            addItemSalesforceGroup()
        }
    }

    /**
     * The group goes one slot after id -2L. For example, with -2L at index 0, it is inserted at 1
     * and the view is told about index 1. A new list is built rather than changed in place.
     */
    fun addItemSalesforceGroup() {
        val salesforceGroup = salesforceGroup ?: return
        val mybookIndex = sharebooks.indexOfFirst { it.id == -2L }
        if (mybookIndex < 0) return

        val salesforceGroupIndex = mybookIndex + 1

        sharebooks = sharebooks
                .toMutableList()
                .apply {
                    add(salesforceGroupIndex, salesforceGroup)
                }
        cardView.notifyItemInsert(salesforceGroupIndex, salesforceGroup)
    }

    /**
     * Only unchecking -2L removes the group row. Its position is found with indexOf, which relies
     * on Sharebook equality. If the row is not present, nothing happens.
     */
    fun onUncheckBook(checkedSharebooks: List<Sharebook>, id: Long) {
        cardView.setCompleteButtonText(getSelectedBooksText(checkedSharebooks.size))

        if (id == -2L) {
            val salesforceGroup = salesforceGroup ?: return
            val salesforceGroupIndex = sharebooks.indexOf(salesforceGroup)

            if (salesforceGroupIndex < 0) return

            sharebooks = sharebooks
                    .toMutableList()
                    .apply {
                        removeAt(salesforceGroupIndex)
                    }
            cardView.notifyItemRemove(salesforceGroupIndex)
        }
    }

    fun onClickBoxMemorizeSelectedBook(checked: Boolean) {
        // The box state is flipped by sending back the negation of its current value.
        cardView.checkMemorizeSelectedBook(!checked)
    }

    fun onClickComplete(checkedSharebooks: List<Sharebook>, shouldMemorize: Boolean, memorizeSelectedBooks: Boolean) {
        if (checkedSharebooks.isEmpty()) {
            cardView.showToast(R.string.add_card_select_book_empty)
            return
        }

        // The terms check below applies only when a team book (Sharebook.isSharebook) is checked.
        val hasSharebook = checkedSharebooks.any { Sharebook.isSharebook(it.id) }

        // 팀북 정책 동의 - 팀북을 선택하지 않은 경우 바로 진행
        if (hasSharebook && !SessionPreferences2.getBoolean("TEAMBOOK_POLICY_AGREE", false)) {
            // Completion is deferred here. onDismissTeamTermsDialog resumes it with the same
            // arguments.
            cardView.showTeamTermsDialog()
            return
        }

        completeSelection(checkedSharebooks, shouldMemorize, memorizeSelectedBooks)
    }

    /**
     * If the user closed the dialog without agreeing, nothing happens and the selection stays
     * open.
     */
    fun onDismissTeamTermsDialog(checkedSharebooks: List<Sharebook>, shouldMemorize: Boolean, memorizeSelectedBooks: Boolean) {
        // 팀북 정책에 동의되었으면 진행
        if (SessionPreferences2.getBoolean("TEAMBOOK_POLICY_AGREE", false)) {
            completeSelection(checkedSharebooks, shouldMemorize, memorizeSelectedBooks)
        }
    }

    private fun getSelectedBooksText(count: Int): String {
        return String.format(resources.getString(R.string.create_card_book_check_dialog_selected_team_book_count), count)
    }

    private fun completeSelection(checkedBooks: List<Sharebook>, shouldMemorize: Boolean, memorizeSelectedBooks: Boolean) {
        if (shouldMemorize) {
            // Saving an empty set when the box is off clears the old choice. The ids are saved
            // before the -3L merge below, so -3L can be stored, and onViewCreated restores it.
            val memorizeBookIds = if (memorizeSelectedBooks) checkedBooks.map { it.id }.toSet() else emptySet()

            SessionPreferences2.put("CREATE_CARD_CHECK_BOOK_DIALOG_MEMORIZE_BOOK_IDS", memorizeBookIds)
        }

        // If -3L is checked, its groupIds are moved onto the -2L book and the -3L entry is
        // dropped. If no -2L is checked, a new Sharebook.createMybook() is appended in its place.
        // For example, [-3, 7] becomes [7, newMybook]. The existing -2L object is changed in
        // place.
        val books: MutableList<Sharebook> = checkedBooks.toMutableList().apply {
            val salesforceGroup = firstOrNull { it.id == -3L }
            if (salesforceGroup != null) {
                val mybook = firstOrNull { it.id == -2L }
                if (mybook != null) {
                    mybook.groupIds = salesforceGroup.groupIds
                    remove(salesforceGroup)
                    // 마이북과 세일즈포스 그룹 모두 선택시, 마이북으로 통일
                } else {
                    val newMybook = Sharebook.createMybook()
                    newMybook.groupIds = salesforceGroup.groupIds
                    add(newMybook)
                    remove(salesforceGroup)
                }
            }
        }

        // 카드 추가 후 선택한 북 리스트
        val loggerData = LoggerData("scan", "selectBook", "selectButton")

        fromPayload?.let {
            loggerData.data.addPayload(it)
        }

        val bookIds = books.map { it.id }
        // This is list equality, so the same ids in a different order count as a change.
        val isChangeSelectedBooks = bookIds != memorizedBookIds
        // The value is null when memorizing was not offered, so the log can tell "not offered"
        // apart from "off".
        val memorizeBookType = if (shouldMemorize) memorizeSelectedBooks else null
        val hasMybook = books.any { it.id == -2L }
        val hasBooks = books.any { it.id != -2L }
        loggerData.data.addPayload(CameraBookPayload(isChangeSelectedBooks, shouldMemorize, memorizeBookType, hasMybook, hasBooks))
        AnalyticsLogger.log(loggerData)

        cardView.notifyCompleted(books)
        cardView.dismissDialog()
    }

    /**
     * Both fetch methods return null. Items are loaded directly by onViewCreated instead.
     */
    override fun fetchAll(): Observable<List<Sharebook>>? {
        return null
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Sharebook>>? {
        return null
    }

    interface CardView : ListPresenter.ListView<Sharebook> {
        fun addListItems(sharebooks: List<Sharebook>)
        fun showTeamTermsDialog()
        fun setCompleteButtonText(text: String)
        fun setBoxMemorizeSelectedBookVisible(visible: Boolean)
        fun checkMemorizeSelectedBook(checked: Boolean)
        fun checkBookIds(bookIds: List<Long>)
        fun dismissDialog()
        fun notifyCompleted(checkedBooks: List<Sharebook>)
        fun notifyItemInsert(index: Int, sharebook: Sharebook)
        fun notifyItemRemove(index: Int)
    }
}
