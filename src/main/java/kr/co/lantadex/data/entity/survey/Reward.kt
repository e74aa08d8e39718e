/*
 * Domain reward of a survey: optional image URL plus required description.
 */
package kr.co.lantadex.data.entity.survey

data class Reward(
    val imageUrl: String?,
    val description: String
)
