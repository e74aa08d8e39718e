/*
 * Namespace for the provider that CreatePollViewModelNameFactory reads to get a fixed view-model
 * class name.
 */
package kr.co.lantadex.ui.community.poll;

public final class CreatePollViewModelNames {
    /**
     * Returns the class name of CreatePollViewModel.
     */
    public static final class CreatePollViewModelNameProvider {
        public static String provide() {
            return "kr.co.lantadex.ui.community.poll.CreatePollViewModel";
        }
    }
}
