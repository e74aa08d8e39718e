/*
 * Writes a job-seeking status into a Bundle under "status"; a null status writes nothing.
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle

class ExpertProfileJobSeekingStatusParam constructor(
    private val jobSeekingStatus: String?
) : Param {
    override fun toBundle(bundle: Bundle) {
        jobSeekingStatus?.let { bundle.putString("status", it) }
    }
}
