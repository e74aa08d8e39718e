/*
 * Unchecked exception, optionally carrying a detail message.
 */
package kr.co.lantadex.data.exception;

public class NetworkException extends RuntimeException {
    public NetworkException() {
        super();
    }

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }
}
