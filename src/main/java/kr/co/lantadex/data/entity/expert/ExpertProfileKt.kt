/*
 * Limits for expert profile fields: name truncation length and caps on list counts.
 */
@file:JvmName("ExpertProfileKt")

package kr.co.lantadex.data.entity.expert

const val NAME_MAX_LENGTH: Int = 100
const val JOB_CATEGORIES_MAX_COUNT: Int = 5
const val CAREER_MAX_COUNT: Int = 50
const val LANGUAGE_MAX_COUNT: Int = 30
const val ACADEMIC_HISTORY_MAX_COUNT: Int = 20
