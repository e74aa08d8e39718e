/*
 * Holds one banner's image URL, action, banner id and ad space as strings.
 */
package kr.co.lantadex.domain.entity.home

data class BannersEntity(
    val id: String,
    val imageUrl: String,
    val action: String,
    val bannerId: String,
    val bannerAdSpace: String
)
