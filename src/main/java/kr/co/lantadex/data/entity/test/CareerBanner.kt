/*
 * Holds one banner's image URL, action and campaign strings, all defaulting to empty.
 */
package kr.co.lantadex.data.entity.test

data class CareerBanner(
    val imageUrl: String = "",
    val action: String = "",
    val campaign: String = "",
)
