package ai.zile.app.base.web.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a two-way bridge in the manner of DSBridge. The page calls
 * window._dsbridge.call("namespace.method", "{\"data\": argument}"): the object added under that namespace ("" for
 * none) runs its @JavascriptInterface method(Object) with the argument (a JSONObject for a JSON object) and the
 * page gets {"code": 0, "data": result} back, or code -1 when there is no such method. The app calls the page's
 * handlers with callHandler.
 */
public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> bridges = new HashMap<>();
    /** Handler calls made before the page was ready. */
    private final List<String> startupQueue = new ArrayList<>();
    private boolean pageReady;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Gate(), BRIDGE_NAME);
    }

    public void addBridge(Object bridge, String namespace) {
        bridges.put(namespace == null ? "" : namespace, bridge);
    }

    /** Calls the page's handler method with args; before the page is ready the call waits for it. */
    public void callHandler(String method, Object[] args) {
        String message;
        try {
            message = new JSONObject().put("method", method)
                    .put("data", new JSONArray(Arrays.asList(args)).toString()).toString();
        } catch (JSONException e) {
            return;
        }
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")";
        if (pageReady) {
            evaluateJavascript(script, null);
        } else {
            startupQueue.add(script);
        }
    }

    /** The page is ready: the waiting handler calls run now, later ones at once. */
    public void dispatchStartupQueue() {
        pageReady = true;
        for (String script : startupQueue) {
            evaluateJavascript(script, null);
        }
        startupQueue.clear();
    }

    @Override
    public void loadUrl(String url) {
        pageReady = false;
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        pageReady = false;
        super.reload();
    }

    /** The one object the page sees, under BRIDGE_NAME. */
    public class Gate {
        @JavascriptInterface
        public String call(String method, String argument) {
            int dot = method.lastIndexOf('.');
            Object bridge = bridges.get(dot < 0 ? "" : method.substring(0, dot));
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", -1);
                if (bridge == null) {
                    return answer.toString();
                }
                Method target = bridge.getClass().getMethod(method.substring(dot + 1), Object.class);
                if (!target.isAnnotationPresent(JavascriptInterface.class)) {
                    return answer.toString();
                }
                Object data = argument == null ? null : new JSONObject(argument).opt("data");
                Object result = target.invoke(bridge, data == JSONObject.NULL ? null : data);
                answer.put("code", 0).put("data", result == null ? JSONObject.NULL : result);
            } catch (NoSuchMethodException | IllegalAccessException | JSONException e) {
                // answered with code -1
            } catch (InvocationTargetException e) {
                // the method failed: code -1 too
                e.getCause().printStackTrace();
            }
            return answer.toString();
        }
    }
}
