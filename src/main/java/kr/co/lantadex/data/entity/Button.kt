/*
 * Holds a button's text and action string, both empty by default, with a GsonCreator-built CREATOR
 * for parceling.
 */
package kr.co.lantadex.data.entity

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class Button(
	val text: String = "",
	val action: String = ""
) : AbstractParcel() {
	companion object {
		@JvmField
		val CREATOR = GsonCreator(Button::class.java)
	}
}
