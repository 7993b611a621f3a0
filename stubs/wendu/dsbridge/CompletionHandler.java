package wendu.dsbridge;

/**
 * Stand-in for DSBridge's (wendu.dsbridge, not served) CompletionHandler: hands an async JS call's
 * result (complete) or intermediate data (setProgressData) back to the page's callback.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
