/*
 * Injection entry point declaring that a CertificateEmailResultActivity can have its members
 * filled.
 */
package kr.co.lantadex.ui.certification.email;

public interface CertificateEmailResultComponent {
  void inject(CertificateEmailResultActivity activity);
}
