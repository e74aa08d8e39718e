/*
 * Injection entry point through which a ConfirmEmailActivity has its members filled.
 */
package kr.co.lantadex.ui.certification.email;

public interface ConfirmEmailComponent {
  void inject(ConfirmEmailActivity activity);
}
