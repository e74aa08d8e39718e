/*
 * Converts a parsed label response into the Label entity, copying all three strings unchanged.
 */
package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.Label

fun LabelResponse.toEntity(): Label {
    return Label(
        text = text,
        accentColor = accentColor,
        backgroundColor = backgroundColor
    )
}
