/*
 * An HTML editor built on a WebView page, where the script object RE holds the editable div. Each
 * Java setter builds a JavaScript string and hands it to exec. exec queues the script until
 * onPageFinished sets ready, then runs the queue in call order. The page's input listener and
 * every RE call report innerHTML through the Editor bridge. The bridge posts each change to the UI
 * thread, where it updates contents and the listener.
 */
package ai.zile.app.schedule.autoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTML editor in a WebView: a contenteditable page whose commands run through document.execCommand. The page
 * reports every change of its content back, so getHtml answers without asking the page.
 */
public class RichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * The :empty rule shows the placeholder only while the div has no child nodes.
     */
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'><style>"
            + "body{margin:0}#editor{min-height:100%;outline:0;word-wrap:break-word}"
            + "#editor:empty:before{content:attr(placeholder);color:#999}video,img{max-width:100%}</style></head>"
            + "<body><div id='editor' contenteditable='true'></div><script>"
            + "var RE={e:document.getElementById('editor')};"
            + "RE.changed=function(){Editor.onChange(RE.e.innerHTML)};"
            + "RE.e.addEventListener('input',RE.changed);"
            + "RE.setHtml=function(h){RE.e.innerHTML=h;RE.changed()};"
            + "RE.exec=function(c,v){RE.e.focus();document.execCommand(c,false,v);RE.changed()};"
            + "</script></body></html>";

    private String contents = "";
    private boolean ready;
    private final List<String> pending = new ArrayList<>();
    private OnTextChangeListener textChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onChange(String html) {
                // JavascriptInterface methods run on a WebView thread rather than the UI thread,
                // so the change is posted before it touches contents or the listener.
                post(() -> changed(html));
            }
        }, "Editor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                // Scripts queued before the load run in the order they were called, so setHtml
                // followed by setBold applies in that order.
                for (String script : pending) {
                    evaluateJavascript(script, null);
                }
                pending.clear();
            }
        });
        // With the asset base URL, relative src values in the content resolve against the app's
        // assets.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private void changed(String html) {
        contents = html;
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    private void exec(String script) {
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    private static String quote(String text) {
        // Backslashes are escaped first, so the backslashes added for quotes and newlines are not
        // doubled. For example, it's becomes 'it\'s'.
        return "'" + (text == null ? "" : text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")) + "'";
    }

    private void command(String name, String value) {
        // A null value passes JavaScript null, for commands that take no argument.
        exec("RE.exec(" + quote(name) + "," + (value == null ? "null" : quote(value)) + ")");
    }

    private static String css(int color) {
        // The mask drops the alpha byte and prints six hex digits: 0xFF3366CC gives #3366CC.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setHtml(String html) {
        // contents is set at once, so getHtml answers before the page has loaded. It is later
        // replaced by whatever innerHTML the page reports.
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + quote(contents) + ")");
    }

    public String getHtml() {
        return contents;
    }

    public void setEditorFontSize(int px) {
        exec("RE.e.style.fontSize='" + px + "px'");
    }

    public void setEditorFontColor(int color) {
        exec("RE.e.style.color='" + css(color) + "'");
    }

    public void setEditorBackgroundColor(int color) {
        // Both the view and the page body are coloured, so no part shows a different colour.
        setBackgroundColor(color);
        exec("document.body.style.backgroundColor='" + css(color) + "'");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // CSS padding runs top, right, bottom, left, so Android's left-first order is rearranged.
        exec("RE.e.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px'");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.e.setAttribute('placeholder'," + quote(placeholder) + ")");
    }

    public void setTextColor(int color) {
        // foreColor colours only the selection or the next typing, whereas setEditorFontColor
        // styles the whole div.
        command("foreColor", css(color));
    }

    public void focusEditor() {
        // Sets both the view's Android focus and the div's focus.
        requestFocus();
        exec("RE.e.focus()");
    }

    public void clearFocusEditor() {
        exec("RE.e.blur()");
    }

    public void setBold() {
        command("bold", null);
    }

    public void setItalic() {
        command("italic", null);
    }

    public void setSubscript() {
        command("subscript", null);
    }

    public void setSuperscript() {
        command("superscript", null);
    }

    public void setStrikeThrough() {
        command("strikeThrough", null);
    }

    public void setUnderline() {
        command("underline", null);
    }

    public void setIndent() {
        command("indent", null);
    }

    public void setOutdent() {
        command("outdent", null);
    }

    public void setAlignLeft() {
        command("justifyLeft", null);
    }

    public void setAlignCenter() {
        command("justifyCenter", null);
    }

    public void setAlignRight() {
        command("justifyRight", null);
    }

    public void setBlockquote() {
        command("formatBlock", "blockquote");
    }

    public void setBullets() {
        command("insertUnorderedList", null);
    }

    public void setNumbers() {
        command("insertOrderedList", null);
    }

    public void insertImage(String url, String alt) {
        // RE.exec focuses the div first, so the image goes in at the caret, followed by a line
        // break.
        command("insertHTML", "<img src=\"" + url + "\" alt=\"" + alt + "\"><br>");
    }

    public void insertVideo(String videoUrl, String posterUrl) {
        command("insertHTML", "<video src=\"" + videoUrl + "\" poster=\"" + posterUrl + "\" controls></video><br>");
    }
}
