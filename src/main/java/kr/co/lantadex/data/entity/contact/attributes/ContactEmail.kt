/*
 * Wraps one email row from a contacts cursor, reading its type code and address through a
 * column-index map that must contain EMAIL and EMAIL_TYPE. A code matching no Type constant
 * becomes CUSTOM, so every instance has a non-null type. Emails sort by Type declaration order:
 * WORK, HOME, OTHER, MOBILE, then CUSTOM.
 */
package kr.co.lantadex.data.entity.contact.attributes

import android.database.Cursor
import android.provider.ContactsContract

class ContactEmail(cursor: Cursor, indices: Map<Column, Int>) : Comparable<ContactEmail> {

    enum class Type(val value: Int) {
        WORK(ContactsContract.CommonDataKinds.Email.TYPE_WORK),
        HOME(ContactsContract.CommonDataKinds.Email.TYPE_HOME),
        OTHER(ContactsContract.CommonDataKinds.Email.TYPE_OTHER),
        MOBILE(ContactsContract.CommonDataKinds.Email.TYPE_MOBILE),
        CUSTOM(ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);

        companion object {
            @JvmStatic
            fun find(value: Int): Type? {
                values().forEach { eachType ->
                    if (eachType.value == value) {
                        return eachType
                    }
                }
                return null
            }
        }
    }

    val type = initType(cursor, indices)

    val address: String? = cursor.getString(indices[Column.EMAIL]!!)

    override fun compareTo(other: ContactEmail): Int {
        return type.compareTo(other.type)
    }

    override fun toString(): String {
        return "ContactEmail(type=$type, address='$address')"
    }

    private fun initType(cursor: Cursor, indices: Map<Column, Int>): Type {
        val value = cursor.getInt(indices[Column.EMAIL_TYPE]!!)
        val type = Type.find(value)
        // Unknown codes fall back to CUSTOM here, not OTHER, so they sort last.
        return type?: Type.CUSTOM
    }
}
