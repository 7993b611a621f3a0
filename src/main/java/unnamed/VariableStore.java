package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 场景变量表：写入变量时重算依赖它的属性表达式
 */
public class VariableStore {
    private final HashMap<String, String> values = new HashMap<>();
    private final ArrayList<PropertyValue> dependents = new ArrayList<>();

    public String getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, String value) {
        if (key == null) return;
        String old = values.put(key, value);
        if (value == null ? old == null : value.equals(old)) return;
        for (PropertyValue property : new ArrayList<>(dependents)) {
            property.evaluate(key, value);
        }
    }

    void addDependent(PropertyValue property) {
        dependents.add(property);
    }

    public void clear() {
        values.clear();
        dependents.clear();
    }
}
