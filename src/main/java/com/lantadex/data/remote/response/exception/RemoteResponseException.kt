/*
 * Unchecked exception carrying a RemoteError; no message or cause is set.
 */
package com.lantadex.data.remote.response.exception

import com.lantadex.data.remote.response.RemoteError

class RemoteResponseException(val error: RemoteError) : RuntimeException()
