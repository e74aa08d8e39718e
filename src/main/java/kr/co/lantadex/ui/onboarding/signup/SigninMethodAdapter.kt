/*
 * Shows one row per sign-in method Argument and reports the tapped row's provider string through
 * the callback given at construction. Each holder gets its click listener once when created and is
 * then rebound per position, with all row styling left to SigninMethodViewHolder.
 */
package kr.co.lantadex.ui.onboarding.signup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.SigninMethodItemBinding

class SigninMethodAdapter(
    private val arguments: List<SigninSelectDialog.Argument>,
    private val onMethodClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = arguments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SigninMethodViewHolder(
            SigninMethodItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            itemView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created, so
                // a recycled holder reports the row it shows now.
                val argument = arguments[adapterPosition]
                onMethodClick(argument.provider)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SigninMethodViewHolder) {
            holder.bind(arguments[position])
        }
    }

}
