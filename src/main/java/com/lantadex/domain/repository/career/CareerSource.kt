/*
 * Loads the career Dashboard, non-null by type; may throw IOException.
 */
package com.lantadex.domain.repository.career

import com.lantadex.domain.entity.career.Dashboard
import java.io.IOException

interface CareerSource {
    @Throws(IOException::class)
    fun get(): Dashboard
}
