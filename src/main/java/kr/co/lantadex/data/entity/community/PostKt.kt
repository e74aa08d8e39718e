/*
 * Declares a string constant that Java code reaches through the PostKt class name.
 */
@file:JvmName("PostKt")

package kr.co.lantadex.data.entity.community

const val COMMUNITY_POST_INTENT_KEY = "COMMUNITY_POST_INTENT_KEY"
