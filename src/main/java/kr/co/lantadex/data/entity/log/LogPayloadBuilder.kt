/*
 * Collects ad-hoc key/value pairs in one hash map and turns them into a Payload. Each add method
 * returns the builder so calls can be chained, and a repeated key keeps only its latest value.
 */
package kr.co.lantadex.data.entity.log

class LogPayloadBuilder {
    private val payloadMap = hashMapOf<String, Any>()

    fun add(key: String, value: Any): LogPayloadBuilder {
        payloadMap[key] = value
        return this
    }

    /**
     * A null value is stored as an empty string, so the key is still logged.
     */
    fun addOrEmpty(key: String, value: Any?): LogPayloadBuilder {
        payloadMap[key] = value ?: ""
        return this
    }

    /**
     * A null value adds nothing and leaves any earlier value for the key in place.
     */
    fun addOrReturn(key: String, value: Any?): LogPayloadBuilder {
        value?.let { payloadMap[key] = it }
        return this
    }

    // Stores the value as is, even when it is null
    @Suppress("UNCHECKED_CAST")
    fun addOrNull(key: String, value: Any?): LogPayloadBuilder {
        (payloadMap as MutableMap<String, Any?>)[key] = value
        return this
    }

    /**
     * The returned payload reads payloadMap each time it runs rather than a copy, so adds made
     * after build still appear.
     */
    fun build(): Payload {
        return object : Payload {
            override fun parameterize(params: MutableMap<String, Any>) {
                payloadMap.forEach {
                    params[it.key] = it.value
                }
            }
        }
    }
}
