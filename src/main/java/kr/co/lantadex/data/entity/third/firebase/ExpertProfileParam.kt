/*
 * Puts an entry point, by default EntryPointHolder.point when constructed, into a Bundle as
 * "source".
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle
import kr.co.lantadex.data.analytics.EntryPointHolder

class ExpertProfileParam constructor(
    private val entry: String? = EntryPointHolder.point
) : Param {
    override fun toBundle(bundle: Bundle) {
        // Skips null or empty entries.
        if (entry.isNullOrEmpty().not()) bundle.putString("source", entry)
    }
}
