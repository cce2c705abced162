package app.resources;

import com.norvero.sixhandssocialnetwork.enums.Status;

/** A value with its load state: data on SUCCESS, error on ERROR, neither while LOADING. */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final Throwable error;

    public Resource(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
