/*
 * Kotlin shortcuts that delegate to GsonHolder, so Kotlin and Java code share one Gson and one
 * date parser.
 */
package kr.co.lantadex.data.json

import com.google.gson.Gson
import com.google.gson.JsonElement

/** Kotlin forms of GsonHolder's members. */
val gson: Gson
    get() = GsonHolder.gson

val JsonElement?.isEmpty
    get() = GsonHolder.isEmpty(this)

val JsonElement?.date
    get() = GsonHolder.getDate(this)

@JvmName("toDate")
fun JsonElement?.getDate() = GsonHolder.getDate(this)
