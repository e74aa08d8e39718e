/*
 * Lets a layout bind a NetworkingMemberListItem.Argument, including null, straight onto the item's
 * argument property.
 */
@file:JvmName("NetworkingMemberListItemBindingAdapter")

package kr.co.lantadex.common.bindingadapter.designsystem.networking

import androidx.databinding.BindingAdapter
import com.dranotra.designsystem.component.networking.NetworkingMemberListItem

@BindingAdapter("argument")
fun NetworkingMemberListItem.setArgument(argument: NetworkingMemberListItem.Argument?) {
    this.argument = argument
}
