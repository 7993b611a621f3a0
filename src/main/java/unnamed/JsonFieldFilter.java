package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.xm.ark.adcore.ad.statistics.bean.BaseResponseBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description:json字段过滤策略
 */
public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> annotatedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends BaseResponseBean> clazz) {
        this.targetClass = clazz;
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field field : declaredFields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }

    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object o, String s) {
        if (o == null) {
            return true;
        }
        if (targetClass != null && !targetClass.isInstance(o)) {
            return true;
        }
        if (excludedNames.contains(s)) {
            return false;
        }
        return annotatedNames.size() == 0 || annotatedNames.contains(s);
    }
}
