package app.futures;

// Told how a future ended: its value, or what it failed with.
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
