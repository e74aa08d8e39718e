/*
 * Declares signup validation over an optional email and a password, emitting whether the pair is
 * acceptable.
 */
package kr.co.lantadex.domain.interactor.auth

import rx.Observable

/**
 * 회원가입 유효성 검사
 */
interface ValidateContract {
  fun validate(input: ValidateInput): Observable<Boolean>
  data class ValidateInput(val email: String?, val password: String) {
    override fun toString() = "Input(email=$email, password=$password)"
  }
}
