/*
 * Holds a caller's nullable id together with email id, region, language, service domain and OS
 * strings.
 */
package kr.co.lantadex.data.provider

data class CallerUserInfo(val id: Long?,
                          val emailId: String,
                          val region: String,
                          val language: String,
                          val serviceDomain: String,
                          val os: String)
