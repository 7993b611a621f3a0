package unnamed;

/**
 * 由 {@link ServiceProvider} 提供的服务类型
 */
public interface ProvidedService {
}
