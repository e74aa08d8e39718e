/*
 * Reads one organization row's company and job title from a contacts cursor, using the COMPANY and
 * TITLE entries of the column-index map.
 */
package kr.co.lantadex.data.entity.contact.attributes

import android.database.Cursor

class ContactOrganization(cursor: Cursor, indices: Map<Column, Int>) {

    val company: String? = cursor.getString(indices[Column.COMPANY]!!)

    val position: String? = cursor.getString(indices[Column.TITLE]!!)

    override fun toString(): String {
        return "ContactOrganization(company='$company', position='$position')"
    }
}
