/*
 * Declares fetching new post counts, with no parameters.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.NewPostCount

interface NewPostCountRepository {
    fun list(): List<NewPostCount>
}
