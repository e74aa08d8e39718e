package kr.co.lantadex.ui.community.list

// Does nothing when invoked
val noOpAction: () -> Unit = object : () -> Unit {
        // One top-level instance, reused by every reference to noOpAction.
        override fun invoke() {
        }
    }
