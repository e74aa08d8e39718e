package kr.co.lantadex.util.contact

/**
 * 연락처 중복을 나타내는 에러
 */
class ContactDuplicateException : RuntimeException()
