/*
 * Turns a contacts data cursor, where each row holds one data item tagged with a MIME type, into
 * one Contact per contact id. Column indices are looked up once at construction. contacts() then
 * walks the cursor, creates a Contact on the first row of each id and adds organization, email,
 * phone or postal details from each row. The result is sorted by Contact's own ordering.
 */
package kr.co.lantadex.util.contact

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log

import kr.co.lantadex.data.entity.contact.Contact
import kr.co.lantadex.data.entity.contact.attributes.Column
import kr.co.lantadex.data.entity.contact.attributes.ContactAddress
import kr.co.lantadex.data.entity.contact.attributes.ContactEmail
import kr.co.lantadex.data.entity.contact.attributes.ContactOrganization
import kr.co.lantadex.data.entity.contact.attributes.ContactPhone

/**
 * 전화번호부 Cursor 를 읽어 연락처 목록을 만드는 Factory 클래스
 */
class ContactFactory(val cursor: Cursor) {

    /**
     * getColumnIndex returns -1 for a column the cursor lacks; that value is stored as is.
     */
    private val columnIndices = HashMap<Column, Int>()
    /**
     * Merges rows, so a contact with two phones spans two rows with one id and yields one entry.
     */
    private val contactsById = HashMap<Long, Contact>()

    init {
        Column.values().forEach {
            columnIndices[it] = cursor.getColumnIndex(it.columnName)
        }
    }

    fun contacts(): List<Contact> {

        // Reading starts from the cursor's current position, so rows already passed are skipped.
        while (cursor.moveToNext()) {
            readRow()
        }

        val contacts = contactsById.values.sorted()

        contacts.forEach {
            Log.d("ContactFactory", it.toString())
        }

        return contacts
    }

    private fun readRow() {

        val id = cursor.getLong(columnIndices[Column.ID]!!)

        // Name, phonetic name and photo come only from the first row seen for each id.
        if (!contactsById.containsKey(id)) {
            createContact(id)
        }

        val contact = contactsById[id]!!

        // Rows of any other MIME type add nothing to the contact.
        when (cursor.getString(columnIndices[Column.MIME_TYPE]!!)) {
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> readOrganization(contact)
            CommonDataKinds.Email.CONTENT_ITEM_TYPE -> readEmail(contact)
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> readPhone(contact)
            CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> readAddress(contact)
            else -> {}
        }
    }

    private fun createContact(id: Long) {
        contactsById[id] = Contact().apply {
            this.id = id
            displayName = cursor.getString(columnIndices[Column.NAME]!!)
            phoneticName = cursor.getString(columnIndices[Column.PHONETIC_NAME]!!)
            photoUri = cursor.getString(columnIndices[Column.PHOTO]!!)
        }
    }

    private fun readOrganization(contact: Contact) {
        // Each organization row replaces the previous one, so the last one read wins.
        contact.organization = ContactOrganization(cursor, columnIndices)
    }

    private fun readEmail(contact: Contact) {
        contact.addEmail(ContactEmail(cursor, columnIndices))
    }

    private fun readPhone(contact: Contact) {
        contact.addPhone(ContactPhone(cursor, columnIndices))
    }

    private fun readAddress(contact: Contact) {
        contact.addAddress(ContactAddress(cursor, columnIndices))
    }

}
