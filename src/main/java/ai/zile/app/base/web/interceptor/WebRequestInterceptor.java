package ai.zile.app.base.web.interceptor;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.config.AppConfig;

import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/** Serves the H5 files the app carries in its assets (web/<path under the H5 root>) instead of fetching them. */
public class WebRequestInterceptor {
    private static final WebRequestInterceptor INSTANCE = new WebRequestInterceptor();

    public static WebRequestInterceptor getInstance() {
        return INSTANCE;
    }

    /** null: the request goes to the network. */
    public WebResourceResponse intercept(String url) {
        String root = AppConfig.getH5Url();
        if (url == null || !url.startsWith(root)) {
            return null;
        }
        String path = url.substring(root.length()).replaceAll("[?#].*", "");
        try {
            InputStream in = BaseApp.getContext().getAssets().open("web/" + path);
            String type = URLConnection.guessContentTypeFromName(path);
            return new WebResourceResponse(type != null ? type : "text/plain", "UTF-8", in);
        } catch (IOException e) {
            return null;
        }
    }
}
