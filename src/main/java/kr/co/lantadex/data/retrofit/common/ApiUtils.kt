/*
 * An empty class with no members, used as the type of ApiResponse's meta field.
 */
package kr.co.lantadex.data.retrofit.common

class ApiUtils
