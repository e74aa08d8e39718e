/*
 * Three member roles, with UNKNOWN as a value of its own beside ADMIN and MEMBER.
 */
package kr.co.lantadex.data.entity.community

enum class Role {
    ADMIN, MEMBER, UNKNOWN
}
