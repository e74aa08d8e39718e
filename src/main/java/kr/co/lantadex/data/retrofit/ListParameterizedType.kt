package kr.co.lantadex.data.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * [ParameterizedType] #getRawType()을 [List] 로 처리하고 #getActualTypeArguments()에서 [wrapped] 를 반환한다.
 *
 */
class ListParameterizedType<T>(private val wrapped: Class<T>) : ParameterizedType {
    /**
     * Lets a runtime Class describe List<wrapped>, for example List<String> from
     * String::class.java.
     */
    override fun getActualTypeArguments(): Array<Type> = arrayOf<Type>(wrapped)
    /**
     * List is a top-level type, so there is no owner.
     */
    override fun getOwnerType(): Type? = null
    override fun getRawType(): Type = List::class.java
}
