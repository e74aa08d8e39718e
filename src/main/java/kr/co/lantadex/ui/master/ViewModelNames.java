/*
 * Holds the fully qualified ViewModel class name that the factory supplies.
 */
package kr.co.lantadex.ui.master;

public final class ViewModelNames {
  public static final class ViewModelNameHolder {
    public static String provide() { return "kr.co.lantadex.ui.master.MasterQrCodeViewModel";}
  }
}
