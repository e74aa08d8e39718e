/*
 * Lets a view expose an error flag and build its drawable-state array.
 */
package com.dranotra.designsystem.component

interface ErrorStateHolder {

    var isErrorState: Boolean

    fun onCreateDrawableState(extraSpace: Int): IntArray

}
