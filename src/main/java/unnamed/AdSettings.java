package unnamed;

public interface AdSettings {
    void reportValue(String key, double value);

    void report(String key);

    void reportError(String errorMessage);

    void reportEvent(String event);
}
