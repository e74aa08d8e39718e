/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package kr.co.lantadex.domain.usecase.live

class ContactNotFoundException : RuntimeException()
