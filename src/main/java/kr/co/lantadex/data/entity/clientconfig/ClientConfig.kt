/*
 * Wraps a config value of type T with an optional condition.
 */
package kr.co.lantadex.data.entity.clientconfig

data class ClientConfig<T>(
    val condition: ClientConfigCondition?,
    val value: T
)
