package kr.co.lantadex.domain.interactor.auth

/**
 * 비밀번호가 유효하지 않습니다.
 */
class InvalidPasswordException(message: String?) : RuntimeException(message)
