/*
 * Runtime exception for community navigation errors, built from a message, a string resource or
 * nothing.
 */
package kr.co.lantadex.ui.community.deeplink

import androidx.annotation.StringRes
import kr.co.lantadex.util.ResourceUtil

class CommunityNavigationException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(@StringRes resId: Int) : this(ResourceUtil.getString(resId))
    /**
     * Gives an empty message.
     */
    constructor() : this("")
}
