/*
 * Signals a missing required callback field; its message quotes the field name.
 */
package kr.co.lantadex.ui.social.apple

class AppleRequiredFieldException(field: String = "") :
    IllegalArgumentException("\"$field\" is required")
