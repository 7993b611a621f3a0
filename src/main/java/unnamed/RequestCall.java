package unnamed;

/**
 * 一次已发出的请求（发送方返回自身）
 */
public interface RequestCall {
}
