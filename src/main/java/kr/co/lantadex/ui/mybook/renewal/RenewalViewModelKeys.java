package kr.co.lantadex.ui.mybook.renewal;

public final class RenewalViewModelKeys {

    // Supplies the fully qualified class name of RenewalListViewModel.
    public static final class ViewModelClassNameProvider {
        public static String provide() {
            // Update this string whenever RenewalListViewModel is renamed or moved to another
            // package.
            return "kr.co.lantadex.ui.mybook.renewal.RenewalListViewModel";
        }
    }

}
