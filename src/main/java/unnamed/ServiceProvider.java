package unnamed;

/**
 * Interface for providing services of type {@link ProvidedService}.
 */
public interface ServiceProvider {

    /**
     * Retrieves the service for the specified class.
     *
     * @param clazz The class of the service to retrieve
     * @return The service for the given class
     */
    ProvidedService getService(Class<?> clazz);
}
