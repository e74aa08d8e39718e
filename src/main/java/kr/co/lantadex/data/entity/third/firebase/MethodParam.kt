/*
 * Writes a non-null method string into a Bundle under the "method" key.
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle

class MethodParam constructor(
    private val method: String
) : Param {
    override fun toBundle(bundle: Bundle) {
        bundle.putString("method", method)
    }
}
