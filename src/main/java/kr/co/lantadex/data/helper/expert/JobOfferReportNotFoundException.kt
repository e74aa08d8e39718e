/*
 * Raised when the server answers a job-offer report request with "conflict".
 */
package kr.co.lantadex.data.helper.expert

class JobOfferReportNotFoundException(cause: Throwable) : IllegalArgumentException(cause)
