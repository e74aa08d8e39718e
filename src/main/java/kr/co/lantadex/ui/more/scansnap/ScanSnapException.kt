/*
 * Carries the numeric error code that the activity's failure callbacks branch on.
 */
package kr.co.lantadex.ui.more.scansnap

class ScanSnapException(val errorCode: Int) : RuntimeException()
