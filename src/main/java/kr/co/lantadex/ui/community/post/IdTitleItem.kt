package kr.co.lantadex.ui.community.post

/**
 * Both fields are nullable; toString prints a missing one as null.
 */
data class IdTitleItem(
	val id: Long?,
	val title: String?
) {
	// String form is labelled "OtherItem"
	override fun toString(): String = "OtherItem(id=$id, title=$title)"
}
