package com.lantadex.domain.entity.career

/**
 * Has no string value field, so only constant names identify states.
 */
enum class JobApplicationStatus {
  /** 応募済み */
  APPLIED,

  /** 書類選考通過 */
  RESUME_ACCEPTED,

  /** 最終合格 */
  FINAL_ACCEPTED,

  /** 不採用 */
  REJECTED
}
