package com.lantadex.domain.exception

/**
 * Carries a ResultStatus; its message is the status's server message.
 */
class ResultStatusException(val resultStatus: ResultStatus) : RuntimeException(resultStatus.message)
