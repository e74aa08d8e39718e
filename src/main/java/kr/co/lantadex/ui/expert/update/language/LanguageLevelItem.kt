/*
 * Wraps a Level as a picker entry whose title is the level's localized string. It is parcelable
 * through a Gson-based CREATOR.
 */
package kr.co.lantadex.ui.expert.update.language

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.expert.Level
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.common.dialog.picker.PickerItem
import kr.co.lantadex.util.ResourceUtil

data class LanguageLevelItem(
    val level: Level
) : AbstractParcel(), PickerItem {

    companion object {
        @JvmField
        val CREATOR = GsonCreator(LanguageLevelItem::class.java)
    }

    override fun toTitle(): String {
        return ResourceUtil.getString(level.localizedString)
    }

}
