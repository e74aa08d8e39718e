package kr.co.lantadex.ui.community.list

// Does nothing when invoked
val emptyAction: () -> Unit = object : () -> Unit {
                // Behaves like noOpAction but is a separate instance, so identity differs.
                override fun invoke() {
                }
            }
