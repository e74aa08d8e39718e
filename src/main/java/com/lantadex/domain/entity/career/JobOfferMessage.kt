/*
 * Immutable value wrapping a single integer unread count, compared by value.
 */
package com.lantadex.domain.entity.career

data class JobOfferMessage(
    val unread: Int,
)
