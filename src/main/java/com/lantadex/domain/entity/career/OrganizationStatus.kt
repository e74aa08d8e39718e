/*
 * Names organization states, each paired with a lowercase string value.
 */
package com.lantadex.domain.entity.career

enum class OrganizationStatus(val value: String) {
  REQUESTED("requested"),
  REFUSED("refused"),
  DEFERRED("deferred"),
  APPROVED("approved"),
  LOCKED("locked"),
  UNVERIFIED("unverified");

  companion object {
    /**
     * Scans every constant for an exact value match; null or unknown input returns null.
     */
    fun from(value: String?): OrganizationStatus? {
      var result: OrganizationStatus? = null
      OrganizationStatus.values().forEach {
        if (it.value == value) {
          result = it
        }
      }
      return result
    }
  }
}
