/*
 * Pairs a Career with display options for its row; each option is off or null unless given.
 */
package kr.co.lantadex.ui.expert.detail

import kr.co.lantadex.data.entity.expert.Career

data class ExpertProfileCareerItem(val career: Career,
                                   val showCardRegistrationInducement: Boolean = false,
                                   val cardImage: String? = null,
                                   val showTooltip: Boolean = false)
