/*
 * A runtime exception with a fixed message, thrown when clearing authentication fails.
 */
package kr.co.lantadex.util

class AuthClearException : RuntimeException("Clearing authentication failed")
