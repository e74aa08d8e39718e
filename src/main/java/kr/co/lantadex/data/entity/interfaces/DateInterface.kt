/*
 * Contract for entities exposing nullable creation and update timestamps.
 */
package kr.co.lantadex.data.entity.interfaces

import java.util.Date

interface DateInterface {
    val createdAt : Date?
    val updatedAt : Date?
}
