/*
 * Carries a tag's optional id and name, parcelable through AbstractParcel and identifiable by id.
 */
package kr.co.lantadex.data.entity

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator

data class TagViewModel(
    var id: Long? = null,
    var name: String? = null
) : AbstractParcel(), IdentifiableLong {

    constructor(name: String?) : this(null, name)

    /**
     * A tag without an id, such as one built from the name-only constructor, reports identity -1.
     */
    override val identity get() = id ?: -1L

    /**
     * False for a null, empty or whitespace-only name.
     */
    fun isValid() = !name.isNullOrBlank()

    override fun toString() =
            "TagViewModel{" +
                    "id=" + id +
                    ", name='" + name + '\''.toString()

    companion object {
        @JvmField
        val CREATOR: GsonCreator<TagViewModel> = GsonCreator(TagViewModel::class.java)
    }

}
