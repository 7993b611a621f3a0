package unnamed;

/**
 * 标签解析回调（ElementGroup / StateDrawable 的标签处理表）
 */
public interface ParserHandler<A, R> {
    R handle(A arg);
}
