package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * 使用 {@link String#hashCode()} 函数对字符串进行哈希处理的实现类。
 */
public class StringHasher implements FileNameGenerator {

    /**
     * 对给定的字符串进行哈希处理，生成哈希值。
     * @param code 待处理的字符串
     * @return 经过哈希处理后的字符串表示
     */
    @Override
    public String generate(String code) {
        return String.valueOf(code.hashCode());
    }
}
