/*
 * Maps the nullable response, turning a null valid into false and null reasons into an empty list.
 */
package kr.co.lantadex.data.entity.user

class UnregisterVerifyMapper {

    fun convert(unregisterVerifyResponse: UnregisterVerifyResponse): UnregisterVerify =
        UnregisterVerify(
            unregisterVerifyResponse.valid == true,
            unregisterVerifyResponse.invalidReasons ?: emptyList()
        )

}
