/*
 * Writes a post id into a Bundle as the Long "post_id".
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle

class NoticeParam(
    private val postId: Long
) : Param {
    override fun toBundle(bundle: Bundle) {
        bundle.putLong("post_id", postId)
    }
}
