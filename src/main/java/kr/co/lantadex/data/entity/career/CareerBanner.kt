/*
 * Plain banner value with image URL, action and campaign, all defaulting empty.
 */
package kr.co.lantadex.data.entity.career

data class CareerBanner (
    val imageUrl: String = "",
    val action: String = "",
    val campaign: String = "",
)
