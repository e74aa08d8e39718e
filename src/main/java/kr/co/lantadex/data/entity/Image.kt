/*
 * Holds an image URL and action string, both empty by default, with a GsonCreator-built CREATOR
 * for parceling.
 */
package kr.co.lantadex.data.entity

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class Image(
	val url: String = "",
	val action: String = ""
) : AbstractParcel() {
	companion object {
		@JvmField
		val CREATOR = GsonCreator(Image::class.java)
	}
}
