/*
 * intersects reports whether any element of one list equals one in the other, comparing with == in
 * nested loops. subListFrom returns the part of the list from index to the end, or an empty list
 * once index reaches size.
 */
package com.lantadex.util

infix fun <T> List<T>.intersects(other: List<T>): Boolean {
    if (isNotEmpty() && other.isNotEmpty()) {
        forEach { elem -> if (other.any { it == elem }) return true }
    }

    return false
}

fun <T> List<T>.subListFrom(index: Int): List<T> {
    if (index >= size) return emptyList()
    return subList(index, size)
}

// Lets callers write ListUtils.f(receiver, ...).
object ListUtils {
    fun <T> intersects(list: List<T>, other: List<T>) = list intersects other

    fun <T> subListFrom(list: List<T>, index: Int) = list.subListFrom(index)
}
