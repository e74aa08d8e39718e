/*
 * Declares one operation, scale, that receives a Float; implementers decide what it changes.
 */
package kr.co.lantadex.ui.common.view.component

interface Scalable {

    fun scale(scale: Float)

}
