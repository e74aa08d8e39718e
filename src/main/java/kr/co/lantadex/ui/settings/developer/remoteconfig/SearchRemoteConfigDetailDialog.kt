/*
 * Shows one remote config key as its title and that key's values as a divided list, with a confirm
 * button that closes it. Callers build it through the companion function, which packs the key and
 * values into a Parcelable Argument stored in the fragment arguments. onViewCreated reads that
 * Argument back and fills the title, list and button in that order. The view binding exists only
 * between onCreateView and onDestroyView, so b must not be read outside that span.
 */
package kr.co.lantadex.ui.settings.developer.remoteconfig

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogSearchRemoteConfigDetailBinding
import kr.co.lantadex.util.decoration.DividerDecoration

class SearchRemoteConfigDetailDialog : AppCompatDialogFragment() {
    data class Argument(
        val key: String,
        val values: List<String>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The key is written first and then the list, and createFromParcel must read them back in
         * the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(key)
            out.writeStringList(values)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // A null string or list in the parcel throws here instead of producing an
                // Argument.
                return Argument(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var binding: DialogSearchRemoteConfigDetailBinding? = null
    private val b get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DialogSearchRemoteConfigDetailBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(arguments?.getParcelable<Argument>(SEARCH_REMOTE_CONFIG_DETAIL_ARGUMENT_KEY)) {
            // With no argument there is nothing to show, so the dialog closes at once. The
            // state-loss variant lets this run even after state has been saved.
            if (this == null) {
                dismissAllowingStateLoss()
                return
            }

            setKeyTitle(key)
            setupList(values)
            setupConfirmButton()
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs after super.onStart, so the shown dialog's window spans the full width and
        // sizes its height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setKeyTitle(key: String) {
        b.txtTitle.text = key
    }

    private fun setupList(values: List<String>) {
        val adapter = RemoteConfigValueAdapter()

        b.list.adapter = adapter
        b.list.addItemDecoration(DividerDecoration(requireContext()))
        // A new list instance is submitted, and an empty values list leaves only the title and
        // button visible.
        adapter.submitList(values.toMutableList())
    }

    private fun setupConfirmButton() {
        b.btnConfirm.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object {
        private const val SEARCH_REMOTE_CONFIG_DETAIL_ARGUMENT_KEY = "SEARCH_REMOTE_CONFIG_DETAIL_ARGUMENT_KEY"

        fun newIntent(key: String, values: List<String>): SearchRemoteConfigDetailDialog {
            return SearchRemoteConfigDetailDialog().apply {
                arguments = bundleOf(
                    SEARCH_REMOTE_CONFIG_DETAIL_ARGUMENT_KEY to Argument(key, values)
                )
            }
        }
    }
}
