/*
 * Checked exception, so callers must catch or declare it; it may wrap an underlying cause.
 */
package kr.co.lantadex.data.exception;

public final class TelephoneParseException extends Exception {
    public TelephoneParseException() {
        super();
    }

    public TelephoneParseException(Throwable throwable) {
        super(throwable);
    }
}
