package kr.co.lantadex.domain.interactor.auth

/**
 * 이메일이 유효하지 않습니다.
 */
class InvalidEmailException(message: String?) : RuntimeException(message)
