/*
 * Declares the email check: validate takes an email, possibly null, and emits whether it may be
 * used.
 */
package kr.co.lantadex.domain.interactor.auth

import rx.Observable

/**
 * 이메일 중복 체크 유효성 검사
 */
interface EmailValidateContract {
  fun validate(input: EmailValidateInput): Observable<Boolean>
  data class EmailValidateInput(val email: String?) {
    override fun toString() = "Input(email=$email)"
  }
}
