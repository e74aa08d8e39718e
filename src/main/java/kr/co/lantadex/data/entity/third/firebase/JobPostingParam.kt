/*
 * Writes a job posting id into a Bundle as the Int "post_id".
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle

class JobPostingParam constructor(
    private val postId: Int
) : Param {
    override fun toBundle(bundle: Bundle) {
        bundle.putInt("post_id", postId)
    }
}
