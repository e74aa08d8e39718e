/*
 * Pairs a payload with the change it reports (added, updated or deleted) for delivery on DataBus.
 * The status is fixed by whichever factory built the object and is read back through the matching
 * boolean method. data stays a public field.
 */
package kr.co.lantadex.data.observer;

public class DataResult<T> {
    public T data;
    private Status status;

    private DataResult(T data, Status status) {
        this.data = data;
        this.status = status;
    }

    public static <T> DataResult<T> added(T data) {
        return new DataResult<>(data, Status.ADDED);
    }

    public static <T> DataResult<T> updated(T data) {
        return new DataResult<>(data, Status.UPDATED);
    }

    public static <T> DataResult<T> deleted(T data) {
        return new DataResult<>(data, Status.DELETED);
    }

    public boolean added() {
        return status == Status.ADDED;
    }

    public boolean updated() {
        return status == Status.UPDATED;
    }

    public boolean deleted() {
        return status == Status.DELETED;
    }

    @Override
    public String toString() {
        // Example: DataResult.added(5) prints DataResult{data=5, status=ADDED}.
        return "DataResult{" +
                "data=" + data +
                ", status=" + status +
                '}';
    }



    private enum Status {
        ADDED,
        UPDATED,
        DELETED,
        UNKNOWN,
    }

}
