/*
 * Wraps an already mapped domain list together with this response's meta paging fields. A null
 * list becomes empty, and a missing meta leaves every paging field null.
 */
package com.lantadex.data.remote.response

import com.lantadex.domain.entity.ListEntity

fun <DATA, DOMAIN> Response<List<DATA>>.toListEntity(
    list: List<DOMAIN>?
) = ListEntity(
    list = list ?: emptyList(),
    page = this.meta?.page,
    per = this.meta?.per,
    previousCursor = this.meta?.previousCursor,
    nextCursor = this.meta?.nextCursor,
    totalPages = this.meta?.totalPages,
    totalCount = this.meta?.totalCount,
    message = this.meta?.message,
)
