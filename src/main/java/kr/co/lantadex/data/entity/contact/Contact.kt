/*
 * Holds one address-book contact with its emails, phones and addresses. Each add re-sorts that
 * list, so the single-value getters read the entry its sort order puts first. Search indexes are
 * built from those getters on the first getField or getFieldData call and then kept, so later
 * edits do not change them. Contacts order by display name through NameAscComparator.
 */
package kr.co.lantadex.data.entity.contact

import java.util.Locale

import kr.co.lantadex.common.sort.NameAscComparator
import kr.co.lantadex.data.db.entity.stack.SearchIndex
import kr.co.lantadex.data.entity.contact.attributes.ContactAddress
import kr.co.lantadex.data.entity.contact.attributes.ContactEmail
import kr.co.lantadex.data.entity.contact.attributes.ContactOrganization
import kr.co.lantadex.data.entity.contact.attributes.ContactPhone
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.interfaces.IndexInterface
import kr.co.lantadex.util.text.StringUtils

class Contact : Comparable<Contact>, IdentifiableLong, IndexInterface {
    /* Id of contact.*/
    var id: Long? = null

    /* Display name being used for contact. */
    var displayName: String? = null

    /* Phonetic name of contact. */
    var phoneticName: String? = null

    /* Organization of contact. */
    var organization: ContactOrganization? = null

    /* Collection of email. */
    private val emails = ArrayList<ContactEmail>()

    /* Collection of phone. */
    private val phones = ArrayList<ContactPhone>()

    /* Collection of address. */
    private val addresses = ArrayList<ContactAddress>()

    /* Photo URI. */
    var photoUri: String? = null

    val indexes = ArrayList<Index>()
    override var indexVo: SearchIndex? = null

    /**
     * Falls back to 0 when id is unset, so every unsaved contact has identity 0.
     */
    override val identity: Long
        get() = id ?: 0

    /**
     * Sorting after each add keeps the list in element order, so email reads index 0 by that
     * order.
     */
    fun addEmail(email: ContactEmail) {
        emails.add(email)
        emails.sort()
    }

    fun addPhone(phone: ContactPhone) {
        phones.add(phone)
        phones.sort()
    }

    fun addAddress(address: ContactAddress) {
        addresses.add(address)
        addresses.sort()
    }

    val email: String?
        get() = if (emails.isEmpty()) null else emails[0].address

    /**
     * Mobile, phone and fax each take the first matching phone in sorted order, or null when none
     * matches.
     */
    val mobile: String?
        get() = phones.firstOrNull { it.isMobile }?.number

    val phone: String?
        get() = phones.firstOrNull { it.isPhone }?.number

    val fax: String?
        get() = phones.firstOrNull { it.isFax }?.number

    val address: String?
        get() = if (addresses.isEmpty()) null else addresses[0].address

    /**
     * Returns the field name of the first index whose value contains text, ignoring case, or an
     * empty string; e.g. 'SEOUL' returns address when no earlier field contains seoul.
     */
    override fun getField(text: String): String {
        initIndexes().let {
            val searchText = text.lowercase(Locale.US)
            return indexes.firstOrNull { it.isMatched(searchText) }?.field ?: ""
        }
    }

    /**
     * Finds the index by exact field name and returns its value; searchText is unused and a
     * missing field gives an empty string.
     */
    override fun getFieldData(field: String, searchText: String): String {
        initIndexes().let {
            return indexes.firstOrNull { it.field == field }?.value ?: ""
        }
    }

    /**
     * The order of initIndex calls sets the match priority getField uses.
     */
    private fun initIndexes() {
        if (indexes.isNotEmpty()) return

        initIndex("name", this.displayName)
        this.organization?.let {
            initIndex("company", it.company)
            initIndex("position", it.position)
        }
        initIndex("phone", this.mobile)
        initIndex("tel", this.phone)
        initIndex("fax", this.fax)
        initIndex("email", this.email)
        initIndex("address", this.address)
    }

    private fun initIndex(fieldName: String, fieldData: String?) {
        if (StringUtils.isEmpty(fieldData)) return

        indexes.add(Index(fieldName, fieldData!!))
    }

    override fun compareTo(other: Contact): Int {
        return NameAscComparator.compareAsc(this.displayName, other.displayName)
    }

    /**
     * Only the value is lowercased here, so callers must pass text already lowercased, as getField
     * does.
     */
    class Index(val field: String, val value: String) {
        fun isMatched(text: String): Boolean {
            return value.lowercase(Locale.US).contains(text)
        }
    }

    override fun toString(): String {
        return "RawContact(id=$id, displayName=$displayName, phoneticName=$phoneticName, organization=$organization, emails=$emails, phones=$phones, addresses=$addresses, photoUri=$photoUri)"
    }

}
