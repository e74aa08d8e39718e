/*
 * Sets one click listener on every view a ConstraintLayout Group references, finding each id from
 * the root view.
 */
package com.lantadex.util

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: View.OnClickListener) {
    referencedIds.forEach { id -> rootView.findViewById<View>(id).setOnClickListener(listener) }
}
