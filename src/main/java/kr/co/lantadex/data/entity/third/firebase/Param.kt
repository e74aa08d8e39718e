/*
 * Implementations write their values into a caller-supplied Bundle rather than creating one.
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle

interface Param {
    fun toBundle(bundle: Bundle)
}
