/*
 * Index-guarded list edits. An index outside 0 until size makes replaceOrAdd append instead, so
 * index 5 on a 3-element list adds at the end. The same out-of-range index makes safeRemoveAt do
 * nothing.
 */
package com.lantadex.util

fun <T> MutableList<T>.replaceOrAdd(
    index: Int,
    element: T,
) {
    if (!isValidIndex(this, index)) add(element) else this[index] = element
}

fun <T> MutableList<T>.safeRemoveAt(index: Int) {
    if (!isValidIndex(this, index)) return
    removeAt(index)
}

private fun <T> isValidIndex(
    list: List<T>,
    index: Int,
) = index in 0..<list.size

// Lets callers write MutableListUtils.f(receiver, ...).
object MutableListUtils {
    fun <T> safeRemoveAt(list: MutableList<T>, index: Int) = list.safeRemoveAt(index)
}
