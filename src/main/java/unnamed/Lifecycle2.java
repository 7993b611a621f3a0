package unnamed;

/**
 * Simple component lifecycle callbacks.
 */
public interface Lifecycle2 {

    void resume();

    void pause();

    void destroy();
}
