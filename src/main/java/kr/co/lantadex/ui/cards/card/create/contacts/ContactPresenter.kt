/*
 * Loads the device contacts once and caches them. Later loads return either that cache or a
 * filtered, highlighted subset that matches the search text. Checked contacts are tracked through
 * CheckableItemList, and canAddItem compares them against the Sharebook's stack limit, so setTeam
 * must run before canAddItem is called. Each loadContacts call hides the view, cancels the
 * previous load, and reveals the view again in showContacts.
 */
package kr.co.lantadex.ui.cards.card.create.contacts

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.subscriptions.CompositeSubscription
import kr.co.lantadex.data.entity.card.request.ContactCardRequest
import kr.co.lantadex.data.entity.card.request.DirectCardRequest
import kr.co.lantadex.data.entity.contact.Contact
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.CheckableItemList
import kr.co.lantadex.util.HighlightIndexUtils
import kr.co.lantadex.util.contact.ContactQuery
import kr.co.lantadex.util.text.StringUtils

class ContactPresenter(
        private val view: ContactListView,
        val searchModel: SearchModel
) : CheckableItemList<Contact>() {
    private lateinit var book: Sharebook
    /**
     * This is null until the first load finishes. After that it holds the full, unfiltered list,
     * so searches filter it instead of querying the device again.
     */
    private var contacts: List<Contact>? = null

    private val subscriptions = CompositeSubscription()

    fun setTeam(book: Sharebook) {
        this.book = book
    }

    fun loadContacts() {
        view.offView()

        // Clearing drops any load still running, so a stale result cannot replace a newer search.
        subscriptions.clear()
        subscriptions.add(
                loadSource()
                        .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                        .onBackpressureBuffer()
                        .subscribe(
                                { contacts -> showContacts(contacts) },
                                { throwable -> ErrorHandler.failToast(throwable, view) }
                        )
        )
    }

    fun importContacts() {
        // The capacity of 10 is only the starting size, and the list grows if more contacts are
        // checked.
        val list = ArrayList<DirectCardRequest>(10)
        for (contact in checkedItems()) {
            list.add(ContactCardRequest(contact))
        }

        view.openConfirmActivity(list)
    }

    fun canAddItem(): Boolean {
        // A null maximum means there is no limit, so a contact can always be added.
        val maxStackCount = book.maxStackCount ?: return true

        // The new contact is not yet counted. For example, with stackCount 8, one contact checked
        // and a maximum of 10, 9 < 10 allows one more. With two checked, 10 < 10 refuses.
        return (book.stackCount + checkedCount()) < maxStackCount
    }

    private fun loadSource(): Observable<List<Contact>> {
        // The device is queried only until the cache exists.
        if (!hasContacts()) return ContactQuery.getContacts()

        val searchText = searchModel.searchText
        if (StringUtils.isEmpty(searchText)) return Observable.just(contacts)

        // 검색할 때
        return Observable.just(searchContacts(searchText))
    }

    private fun searchContacts(query: String): List<Contact> {
        val output = ArrayList<Contact>()
        for (contact in contacts!!) {
            // A contact matches when getField(query) is non-empty. Highlight indexes are written
            // onto the cached Contact object itself before it is added.
            if (!StringUtils.isEmpty(contact.getField(query))) {
                HighlightIndexUtils.setHighlightIndexVo(contact, query)
                output.add(contact)
            }
        }

        return output
    }

    private fun showContacts(contacts: List<Contact>) {
        // Only the first, unfiltered result is cached, so filtered lists from later searches never
        // overwrite the full list.
        if (!hasContacts()) this.contacts = contacts

        reload(contacts)

        view.onView()
        view.onItemsLoaded()
    }

    private fun hasContacts(): Boolean {
        return contacts != null
    }

    interface ContactListView : BasePresenter.BaseView2 {
        fun onItemsLoaded()

        fun openConfirmActivity(list: List<DirectCardRequest>)
    }
}
