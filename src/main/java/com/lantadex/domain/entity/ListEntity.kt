/*
 * Holds one page of results with paging numbers, cursors and an optional message.
 */
package com.lantadex.domain.entity

data class ListEntity<T>(
  val list: List<T> = listOf(),
  val page: Int?,
  val per: Int?,
  val previousCursor: String?,
  val nextCursor: String?,
  val totalPages: Int?,
  val totalCount: Int?,
  val message: String?
)
