/*
 * Wraps one postal-address row from a contacts cursor, reading its type code and address text
 * through a column-index map that must hold ADDRESS and ADDRESS_TYPE, or construction throws on
 * the non-null assertions. A code matching no Type constant becomes OTHER, so type is never null.
 * Addresses sort by Type declaration order: WORK, then HOME, then OTHER.
 */
package kr.co.lantadex.data.entity.contact.attributes

import android.database.Cursor
import android.provider.ContactsContract

class ContactAddress(cursor: Cursor, indices: Map<Column, Int>) : Comparable<ContactAddress> {

    enum class Type(val value: Int) {
        WORK(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK),
        HOME(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME),
        OTHER(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER);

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

    val address: String? = cursor.getString(indices[Column.ADDRESS]!!)

    override fun compareTo(other: ContactAddress): Int {
        return type.compareTo(other.type)
    }

    override fun toString(): String {
        return "ContactAddress(type=$type, address='$address')"
    }

    private fun initType(cursor: Cursor, indices: Map<Column, Int>): Type {
        val value = cursor.getInt(indices[Column.ADDRESS_TYPE]!!)
        val type = Type.find(value)
        return type?: Type.OTHER
    }
}
