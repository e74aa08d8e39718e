/*
 * Holds paging metadata parsed from JSON, with snake_case keys mapped by SerializedName. The
 * optional constructor argument only seeds nextCursor, and @JvmOverloads also gives Java a
 * no-argument constructor.
 */
package kr.co.lantadex.data.entity

import com.google.gson.annotations.SerializedName

class MetaInfo @JvmOverloads constructor(nextCursor: String? = null) {
	var page = 0
	var per = 0
	@SerializedName("previous_cursor")
	var previousCursor: String? = null
	@SerializedName("next_cursor")
	var nextCursor: String? = null
	@SerializedName("total_pages")
	var totalPages = 0
	@SerializedName("total_count")
	var totalCount = 0
	var message: String? = null
	/**
	 * Cursors are quoted in the output, so a null cursor prints as 'null'.
	 */
	override fun toString(): String {
		return "MetaInfo(page=$page, per=$per, previousCursor='$previousCursor', nextCursor='$nextCursor', totalPages=$totalPages, totalCount=$totalCount )"
	}

	init {
		this@MetaInfo.nextCursor = nextCursor
	}
}
