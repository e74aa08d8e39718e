/*
 * Mutable bus message: an integer code selects the kind of event, and an optional typed payload
 * rides along, null when only a code is given.
 */
package kr.co.lantadex.data.event;

public class Event<T> {
    private int code;
    private T param;

    public Event(int code) {
        this(code, null);
    }

    public Event(int code, T param) {
        this.code = code;
        this.param = param;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }

}
