/*
 * Picker item that is Parcelable, so lists of it fit in a Bundle, with toTitle giving a string for
 * it.
 */
package kr.co.lantadex.ui.common.dialog.picker

import android.os.Parcelable

interface PickerItem : Parcelable {
    fun toTitle(): String
}
