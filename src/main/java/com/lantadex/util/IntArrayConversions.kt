/*
 * Converts each Int of an array to Float or Double, keeping order and size.
 */
package com.lantadex.util

fun IntArray.toFloat(): FloatArray = map(Int::toFloat).toFloatArray()

fun IntArray.toDouble(): DoubleArray = map(Int::toDouble).toDoubleArray()
