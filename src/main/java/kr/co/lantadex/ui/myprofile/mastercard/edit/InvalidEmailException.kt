/*
 * Exception type carrying a message for an invalid email.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

class InvalidEmailException(message: String) : RuntimeException(message)
