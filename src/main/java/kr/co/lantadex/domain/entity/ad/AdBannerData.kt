/*
 * One targeting flag: a boolean value filed under a category and tag.
 */
package kr.co.lantadex.domain.entity.ad

data class AdBannerData(
    val category: String,
    val tag: String,
    val value: Boolean
)
