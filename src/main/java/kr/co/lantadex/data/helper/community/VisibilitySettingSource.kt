package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.ContentVisibilitySetting

/**
 * The user's content visibility setting: whether their posts are public and partial by default.
 */
interface VisibilitySettingSource {
    fun get(): ContentVisibilitySetting?

    fun set(publicPost: Boolean, partialPost: Boolean): ContentVisibilitySetting?
}
