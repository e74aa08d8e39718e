/*
 * Reads cursor columns by name instead of index. The OrNull variants return null when the column
 * is absent, which getColumnIndex signals with -1. getLong and getString pass the index straight
 * to the cursor, even when it is -1.
 */
package com.lantadex.util

import android.database.Cursor

fun Cursor.getIntOrNull(columnName: String) = getColumnIndex(columnName).takeIf { it >= 0 }?.let(::getInt)

fun Cursor.getLong(columnName: String) = getLong(getColumnIndex(columnName))

fun Cursor.getString(columnName: String) = getString(getColumnIndex(columnName))

fun Cursor.getStringOrNull(columnName: String) = getColumnIndex(columnName).takeIf { it >= 0 }?.let(::getString)

// Lets callers write CursorUtils.f(receiver, ...).
object CursorUtils {
    fun getIntOrNull(cursor: Cursor, columnName: String) = cursor.getIntOrNull(columnName)

    fun getLong(cursor: Cursor, columnName: String) = cursor.getLong(columnName)

    fun getString(cursor: Cursor, columnName: String) = cursor.getString(columnName)
}
