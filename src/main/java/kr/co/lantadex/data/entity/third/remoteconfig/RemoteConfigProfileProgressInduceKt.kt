/*
 * Turns the remote induce item keys into Strength objects, keeping the remote list's order and
 * dropping keys it does not recognise.
 */
@file:JvmName("RemoteConfigProfileProgressInduceKt")

package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.ui.career.profile.CareerStrength
import kr.co.lantadex.ui.career.profile.CertificateStrength
import kr.co.lantadex.ui.career.profile.SkillStrength
import kr.co.lantadex.ui.career.profile.Strength
import kr.co.lantadex.ui.career.profile.TitleStrength

/**
 * Each entry makes a new instance, so duplicate keys give duplicate entries, and an empty list
 * gives an empty result.
 */
fun RemoteConfigProfileProgressInduce.getSortedStrengths(): List<Strength> = induceItems.mapNotNull {

    // Keys match exactly and are case-sensitive, so [skills, Skills, skills] yields two
    // CertificateStrength entries.
    val strength: Strength? = when(it) {
        "academic_histories" -> TitleStrength()
        "skills" -> CertificateStrength()
        "career_year" -> SkillStrength()
        "career_description" -> CareerStrength()
        else -> null
    }

    // A null here is what makes mapNotNull drop the item.
    strength
}
