package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 元素属性值：数字或表达式（#变量、+ - * / %、比较、&& ||、括号），变量变化时重新计算并通知监听
 */
public class PropertyValue {
    private static final Pattern VARIABLE = Pattern.compile("[#@]([A-Za-z0-9_.]+)");

    public String propertyName;
    private final ActionContext context;
    private final String expression;
    private final float defaultValue;
    private final boolean scaled;
    private final ArrayList<PropertyListener> listeners = new ArrayList<>();
    private float value;

    public interface PropertyListener {
        void onPropertyChanged(String property, float value);
    }

    public PropertyValue(ActionContext context, String name, String expression, float defaultValue,
                         PropertyListener listener, boolean scaled) {
        this.context = context;
        this.propertyName = name;
        this.expression = expression;
        this.defaultValue = defaultValue;
        this.scaled = scaled;
        if (listener != null) {
            listeners.add(listener);
        }
        value = compute();
        if (expression != null && context != null && VARIABLE.matcher(expression).find()) {
            context.variableStore.addDependent(this);
        }
    }

    public float getValue() {
        return value;
    }

    public void setValue(float newValue) {
        if (newValue == value) return;
        value = newValue;
        for (PropertyListener listener : new ArrayList<>(listeners)) {
            listener.onPropertyChanged(propertyName, value);
        }
    }

    public void addListener(PropertyListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 重新计算表达式；变量 name 变为 newValue 时由 VariableStore 调用，参数为空时总是重算
     */
    public void evaluate(String name, String newValue) {
        if (name != null && !dependsOn(name)) return;
        setValue(compute());
    }

    boolean dependsOn(String name) {
        Matcher m = VARIABLE.matcher(expression);
        while (m.find()) {
            if (m.group(1).equals(name)) return true;
        }
        return false;
    }

    private float compute() {
        if (expression == null || expression.trim().length() == 0) {
            return defaultValue;
        }
        try {
            Parser p = new Parser(expression);
            float v = (float) p.parseOr();
            if (p.pos < expression.length()) {
                return defaultValue;
            }
            float scale = scaled && context != null ? context.scale : 1f;
            return v * scale;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    private class Parser {
        final String s;
        int pos;

        Parser(String s) {
            this.s = s;
        }

        private boolean eat(String op) {
            while (pos < s.length() && s.charAt(pos) == ' ') pos++;
            if (s.startsWith(op, pos)) {
                pos += op.length();
                return true;
            }
            return false;
        }

        double parseOr() {
            double v = parseAnd();
            while (eat("||")) {
                double r = parseAnd();
                v = (v != 0 || r != 0) ? 1 : 0;
            }
            return v;
        }

        double parseAnd() {
            double v = parseCompare();
            while (eat("&&")) {
                double r = parseCompare();
                v = (v != 0 && r != 0) ? 1 : 0;
            }
            return v;
        }

        double parseCompare() {
            double v = parseSum();
            while (true) {
                if (eat("==")) v = v == parseSum() ? 1 : 0;
                else if (eat("!=")) v = v != parseSum() ? 1 : 0;
                else if (eat(">=")) v = v >= parseSum() ? 1 : 0;
                else if (eat("<=")) v = v <= parseSum() ? 1 : 0;
                else if (eat(">")) v = v > parseSum() ? 1 : 0;
                else if (eat("<")) v = v < parseSum() ? 1 : 0;
                else return v;
            }
        }

        double parseSum() {
            double v = parseProduct();
            while (true) {
                if (eat("+")) v += parseProduct();
                else if (eat("-")) v -= parseProduct();
                else return v;
            }
        }

        double parseProduct() {
            double v = parseUnary();
            while (true) {
                if (eat("*")) v *= parseUnary();
                else if (eat("/")) {
                    double d = parseUnary();
                    v = d == 0 ? 0 : v / d;
                } else if (eat("%")) {
                    double d = parseUnary();
                    v = d == 0 ? 0 : v % d;
                } else return v;
            }
        }

        double parseUnary() {
            if (eat("-")) return -parseUnary();
            if (eat("!")) return parseUnary() == 0 ? 1 : 0;
            if (eat("(")) {
                double v = parseOr();
                if (!eat(")")) throw new IllegalArgumentException(s);
                return v;
            }
            eat(" ");
            if (pos < s.length() && (s.charAt(pos) == '#' || s.charAt(pos) == '@')) {
                int start = ++pos;
                while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_' || s.charAt(pos) == '.'))
                    pos++;
                String text = context != null ? context.variableStore.getValue(s.substring(start, pos)) : null;
                try {
                    return text == null ? 0 : Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
            return Double.parseDouble(s.substring(start, pos));
        }
    }
}
