/*
 * Not java.io.Serializable; serialize returns a String-keyed HashMap of non-null values.
 */
package kr.co.lantadex.data.entity.interfaces

interface Serializable {
    fun serialize(): HashMap<String, Any>
}
