/*
 * Wraps a single total count as a nullable Long value.
 */
package kr.co.lantadex.data.entity.community

data class ProfilePostsCount(val totalCount: Long?)
