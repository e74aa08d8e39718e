/*
 * Wraps one phone row from a contacts cursor, reading the numeric type code and the number through
 * a column-index map that must contain PHONE and PHONE_TYPE. Each Type pairs its Android code with
 * a coarser Category, and the isMobile, isPhone and isFax flags only test that category. Codes
 * that no constant matches become UNDEFINED. Phones sort by Type declaration order, so mobile
 * numbers come first, then work, home and other lines, then faxes, then undefined.
 */
package kr.co.lantadex.data.entity.contact.attributes

import android.database.Cursor
import android.provider.ContactsContract

class ContactPhone(cursor: Cursor, indices: Map<Column, Int>) : Comparable<ContactPhone> {

    /**
     * Groups the detailed types, so callers can filter by kind without checking each code.
     */
    enum class Category {
        MOBILE, PHONE, FAX, UNDEFINED
    }

    enum class Type(val value: Int, val category: Category) {

        MOBILE(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, Category.MOBILE),
        PHONE_WORK(ContactsContract.CommonDataKinds.Phone.TYPE_WORK, Category.PHONE),
        PHONE_HOME(ContactsContract.CommonDataKinds.Phone.TYPE_HOME, Category.PHONE),
        PHONE_OTHER(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER, Category.PHONE),
        FAX_WORK(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK, Category.FAX),
        FAX_HOME(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME, Category.FAX),
        FAX_OTHER(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX, Category.FAX),
        /**
         * UNDEFINED carries the custom type code and is also the fallback for every unmatched
         * code.
         */
        UNDEFINED(ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM, Category.UNDEFINED);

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

    val type: Type = initType(cursor, indices)

    val number: String? = cursor.getString(indices[Column.PHONE]!!)

    val isMobile: Boolean
        get() = type.category == Category.MOBILE

    val isPhone: Boolean
        get() = type.category == Category.PHONE

    val isFax: Boolean
        get() = type.category == Category.FAX

    override fun compareTo(other: ContactPhone): Int {
        return type.compareTo(other.type)
    }

    override fun toString(): String {
        return "ContactPhone(type=$type, number='$number')"
    }

    private fun initType(cursor: Cursor, indices: Map<Column, Int>): Type {
        val value = cursor.getInt(indices[Column.PHONE_TYPE]!!)
        val type = Type.find(value)
        return type?: Type.UNDEFINED
    }
}
