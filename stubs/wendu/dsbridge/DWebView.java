package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served). Keeps the Java objects added with
 * addJavascriptObject under their namespace; call(method, args) is the entry the page's JS reaches
 * ("namespace.method", {"data": ..., "_dscbstub": callbackName}), as in DSBridge: it runs the method
 * and answers through evaluateJavascript (async methods through a CompletionHandler).
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /** The JS side's call; returns {"code":0,"data":...} for a sync method, {"code":-1} if none is found. */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            if (target == null) {
                return ret.toString();
            }
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object result;
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    result = method.invoke(target, data, new Handler(callback));
                } else if (types.length == 1) {
                    result = method.invoke(target, data);
                } else {
                    continue;
                }
                ret.put("code", 0);
                ret.put("data", result);
                return ret.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private class Handler implements CompletionHandler<Object> {
        private final String callback;

        Handler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", 0);
                ret.put("data", value);
                ret.put("complete", complete);
                String script = callback + "(" + ret + ".data);";
                if (complete) {
                    script += "delete window." + callback;
                }
                evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
