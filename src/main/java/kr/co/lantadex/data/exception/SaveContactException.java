/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package kr.co.lantadex.data.exception;

public class SaveContactException extends RuntimeException {
    public SaveContactException() {}
}
