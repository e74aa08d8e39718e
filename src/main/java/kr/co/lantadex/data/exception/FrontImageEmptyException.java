/*
 * Unchecked, message-less exception; callers need not declare it.
 */
package kr.co.lantadex.data.exception;

public class FrontImageEmptyException extends RuntimeException {
    public FrontImageEmptyException() {
        super();
    }
}
