/*
 * Builds the show-again arguments for the induce and add-career deep links from the showAgainTag
 * and showAgainInterval query values. The tag may be null. A missing or non-integer interval
 * becomes 0, e.g. showAgainInterval=7 gives 7 and showAgainInterval=abc gives 0.
 */
@file:JvmName("ShowAgainUriParser")

package kr.co.lantadex.util.deeplink

import android.net.Uri
import kr.co.lantadex.ui.expert.navigation.EditShowAgainArgument
import kr.co.lantadex.ui.expert.navigation.InduceShowAgainArgument

fun Uri.toInduceShowAgainArgument(): InduceShowAgainArgument {
    return InduceShowAgainArgument(
        getQueryParameter("showAgainTag"),
        getQueryParameter("showAgainInterval")?.toIntOrNull() ?: 0
    )
}

fun Uri.toEditShowAgainArgument(): EditShowAgainArgument {
    return EditShowAgainArgument(
        getQueryParameter("showAgainTag"),
        getQueryParameter("showAgainInterval")?.toIntOrNull() ?: 0
    )
}
