package top.onehundred.android.oneapi;

/**
 * Stand-in for the maker's oneapi library, which is not served: the callback of an API request.
 */
public interface APIListener {
    void onSuccess();

    void onError(int code, String msg);
}
