// The host stand-in: inside Robolectric, starts the backend stand-in, points the app at it, opens the activity that the
// manifest names as launcher and follows the activities the app starts, and runs commands on the screen shown.
package ai.zile.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.server.StubServer;

public class Host {
    /** A command: gets the rest of its line, returns what to print. */
    public interface Command {
        String run(String arg) throws Exception;
    }

    private static final int RESUMED = 0, PAUSED = 1, STOPPED = 2;

    /** The commands by verb; a test may add its own with commands.put. */
    public final Map<String, Command> commands = new LinkedHashMap<>();
    public final StubServer server = new StubServer();
    /** The intents the app sent to other apps (WeChat), last one last. */
    public final List<Intent> outside = new ArrayList<>();
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final List<String> notes = new ArrayList<>();

    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        int requestCode, state;
        Screen caller;
        Object permissionsAnswered;
    }

    public Host() {
        commands.put("tap", this::tap);
        commands.put("type", this::type);
        commands.put("back", arg -> back());
        commands.put("route", this::route);
        commands.put("wait", this::waitFor);
        commands.put("screen", arg -> screen());
        commands.put("png", this::png);
        commands.put("wechat", this::wechat);
        commands.put("scan", this::scan);
        commands.put("js", this::js);
        commands.put("wxpay", this::wxpay);
        commands.put("lesson", this::lesson);
        // the phone has a camera: the QR reader needs one to be made
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    /** Starts the server, sets the app's server to it, grants the manifest's permissions or not, opens the launcher. */
    public String boot(boolean grantPermissions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the context of its first init for the whole JVM, where each test has an application of its own
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        AppConfig.setBaseUrl(server.start());
        PackageManager pm = app.getPackageManager();
        String[] permissions = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (grantPermissions && permissions != null) shadowOf(app).grantPermissions(permissions);
        Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        notes.clear();
        launch(launcher, -1);
        settle();
        return result("boot: server " + server.baseUrl());
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().activity;
    }

    /** The dialog on top of the current activity, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Activity owner = activityOf(d.getContext());
            if (d.isShowing() && (owner == null || owner == current())) return d;
        }
        return null;
    }

    public boolean closed() {
        return stack.isEmpty();
    }

    /** Reads commands until quit or end of input, printing each result. */
    public void loop(BufferedReader in, PrintStream out) throws IOException {
        for (String line; !closed() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            try {
                out.println(run(line));
            } catch (Throwable e) {
                e.printStackTrace();
                out.println("error: " + line + ": " + e);
            }
        }
        if (closed()) out.println("app closed");
    }

    /** Runs one command line, then lets the app settle; returns the result and the activities opened or closed. */
    public String run(String line) throws Exception {
        String[] verbArg = line.trim().split("\\s+", 2);
        Command command = commands.get(verbArg[0]);
        if (command == null) return "unknown command " + verbArg[0] + "; commands: " + String.join(" ", commands.keySet()) + " quit";
        if (current() == null) throw new IllegalStateException("no activity");
        notes.clear();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        int shown = toasts.size();
        String result = command.run(verbArg.length > 1 ? verbArg[1] : "");
        settle();
        for (Toast toast : toasts.subList(shown, toasts.size())) notes.add("toast: " + toastText(toast));
        return result(result);
    }

    /** A toast's text, or the message of the view it was given (the utility library's toasts). */
    private static CharSequence toastText(Toast toast) throws Exception {
        java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text"), view = ShadowToast.class.getDeclaredField("view");
        text.setAccessible(true);
        view.setAccessible(true);
        if (text.get(shadowOf(toast)) != null) return (CharSequence) text.get(shadowOf(toast));
        View own = (View) view.get(shadowOf(toast));
        TextView message = own == null ? null : own.findViewById(android.R.id.message);
        return message == null ? null : message.getText();
    }

    private String result(String result) {
        StringBuilder sb = new StringBuilder(result);
        for (String note : notes) sb.append("\n  ").append(note);
        return sb.toString();
    }

    /** Runs what the main looper has due and the activities started or finished, until the app and server are quiet. */
    public void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean busy = !main.isIdle() || !server.quietFor(100) || backgroundBusy();
            main.idle();
            busy |= follow() | finishScrolls();
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince >= 100) return;
            Thread.sleep(10);
        }
    }

    /** The app's Rx and OkHttp threads at work: a request may be on its way to the server. */
    private static boolean backgroundBusy() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = 0, n = root.enumerate(threads); i < n; i++) {
            String name = threads[i].getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp")) && threads[i].getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** A page scroll moves only as frames are drawn, which nothing does here: it ends where a drawn one would. */
    private boolean finishScrolls() throws Exception {
        boolean moved = false;
        if (current() == null) return false;
        for (View v : views()) {
            if (!(v instanceof androidx.viewpager.widget.ViewPager)) continue;
            java.lang.reflect.Field f = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            android.widget.Scroller scroller = (android.widget.Scroller) f.get(v);
            if (scroller.isFinished()) continue;
            v.scrollTo(scroller.getFinalX(), scroller.getFinalY());
            scroller.abortAnimation();
            v.computeScroll();
            moved = true;
        }
        return moved;
    }

    private boolean follow() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult s; (s = app.getNextStartedActivityForResult()) != null; ) started.add(0, s);
        app.clearNextStartedActivities();
        boolean changed = !started.isEmpty();
        for (ShadowActivity.IntentForResult s : started) launch(s.intent, s.requestCode);
        for (Screen s : new ArrayList<>(stack)) {
            if (s.activity.isFinishing()) {
                finish(s);
                changed = true;
            }
        }
        Screen top = stack.peek();
        if (top == null) return changed;
        if (top.state != RESUMED) {
            if (top.state == STOPPED) top.controller.restart();
            top.controller.resume();
            top.state = RESUMED;
            changed = true;
        }
        return answerPermissions(top) || changed;
    }

    private void launch(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        ResolveInfo resolved = name == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (resolved != null && app.getPackageName().equals(resolved.activityInfo.packageName)) name = resolved.activityInfo.name;
        Class<?> type;
        try {
            type = name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            notes.add("outside the app: " + intent);
            outside.add(intent);
            return;
        }
        int launchMode;
        try {
            launchMode = app.getPackageManager().getActivityInfo(new ComponentName(app, type.getName()), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        }
        for (Screen s : stack) {
            if (launchMode != ActivityInfo.LAUNCH_SINGLE_TASK || s.activity.getClass() != type || s.activity.isFinishing()) continue;
            // the one instance comes back: the screens over it finish, it gets the new intent
            for (Screen over : stack) {
                if (over == s) break;
                over.activity.finish();
            }
            s.controller.newIntent(intent);
            notes.add("back to " + type.getName());
            return;
        }
        Screen caller = stack.peek();
        if (caller != null && caller.state == RESUMED) {
            caller.controller.pause();
            caller.state = PAUSED;
        }
        Screen s = new Screen();
        s.intent = intent;
        s.requestCode = requestCode;
        s.caller = caller;
        s.controller = Robolectric.buildActivity(type.asSubclass(Activity.class), intent);
        s.activity = s.controller.setup().get();
        stack.push(s);
        if (caller != null && caller.state == PAUSED) {
            caller.controller.stop();
            caller.state = STOPPED;
        }
        notes.add("opened " + type.getName());
    }

    private void finish(Screen s) {
        if (s.state == RESUMED) s.controller.pause();
        if (s.requestCode >= 0 && stack.contains(s.caller)) {
            ShadowActivity child = shadowOf(s.activity);
            shadowOf(s.caller.activity).receiveResult(s.intent, child.getResultCode(), child.getResultIntent());
        }
        stack.remove(s);
        if (s.state != STOPPED) s.controller.stop();
        s.controller.destroy();
        notes.add("closed " + s.activity.getClass().getName());
    }

    /** Plays the user's answer to a permission request: what the host granted at boot, refused otherwise. */
    private boolean answerPermissions(Screen s) {
        ShadowActivity.PermissionsRequest request = shadowOf(s.activity).getLastRequestedPermission();
        if (request == null || request == s.permissionsAnswered) return false;
        s.permissionsAnswered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = s.activity.checkSelfPermission(request.requestedPermissions[i]);
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        notes.add("permissions asked: " + String.join(" ", request.requestedPermissions));
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The shown views of the top window's content (the dialog on top, else the activity's), in drawing order. */
    public List<View> views() {
        Dialog d = dialog();
        List<View> views = new ArrayList<>();
        collect((d != null ? d.getWindow() : current().getWindow()).getDecorView().findViewById(android.R.id.content), false, views);
        return views;
    }

    /** Views inside a shown vertical scroller count even below its fold, where a swipe brings them. */
    private static void collect(View v, boolean scrolled, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean visible = v.isShown() && v.getGlobalVisibleRect(new Rect());
        if (visible || scrolled && v.isShown()) views.add(v);
        scrolled |= visible && (v.canScrollVertically(1) || v.canScrollVertically(-1));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), scrolled, views);
        }
    }

    /** The entry name of the view's id, or null for no id or one of the framework's. */
    public static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The shown view of that id name, or else the first text view whose text begins with it (text#2 the second),
     * scrolled into view.
     */
    public View find(String id) {
        for (View v : views()) if (id.equals(idName(v))) return inView(v);
        String[] textNth = id.split("#(?=\\d+$)");
        int nth = textNth.length > 1 ? Integer.parseInt(textNth[1]) : 1;
        for (View v : views()) if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(textNth[0]) && --nth == 0) return inView(v);
        throw new IllegalArgumentException("no view " + id + " shows");
    }

    private static View inView(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    private String tap(String id) {
        for (View v = find(id); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return "tap " + id + ": ok";
            }
        }
        return "tap " + id + ": not clickable";
    }

    private String type(String arg) {
        String[] idText = arg.split("\\s+", 2);
        View v = find(idText[0]);
        if (!(v instanceof TextView)) return "type " + idText[0] + ": not a text view";
        v.requestFocus();
        ((TextView) v).setText(idText.length > 1 ? idText[1] : "");
        // a wheel's field gives the typed value to its wheel when the finger moves on
        if (v.getParent() instanceof NumberPicker) v.clearFocus();
        return "type " + idText[0] + ": ok";
    }

    private String back() {
        Dialog d = dialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
        boolean handled = d != null ? d.dispatchKeyEvent(down) | d.dispatchKeyEvent(up)
                : current().dispatchKeyEvent(down) | current().dispatchKeyEvent(up);
        if (!handled && d == null) current().onBackPressed();
        return "back" + (d != null ? " from dialog" : "");
    }

    /** route path [key=value | key:int=1 | key:long=1 | key:boolean=true ...] */
    private String route(String arg) {
        String[] words = arg.split("\\s+");
        Postcard card = ARouter.getInstance().build(words[0]);
        for (int i = 1; i < words.length; i++) {
            String[] kv = words[i].split("=", 2), keyType = kv[0].split(":", 2);
            String type = keyType.length > 1 ? keyType[1] : "string";
            if (type.equals("int")) card.withInt(keyType[0], Integer.parseInt(kv[1]));
            else if (type.equals("long")) card.withLong(keyType[0], Long.parseLong(kv[1]));
            else if (type.equals("boolean")) card.withBoolean(keyType[0], Boolean.parseBoolean(kv[1]));
            else card.withString(keyType[0], kv[1]);
        }
        boolean[] lost = {false};
        Object target = card.navigation(current(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                lost[0] = true;
            }
        });
        if (lost[0]) return "route " + words[0] + ": not found";
        return "route " + words[0] + (target instanceof Fragment || target instanceof android.app.Fragment ? ": fragment " + target.getClass().getName() : "");
    }

    /** Lets the given time pass, on the app's clock and on the real one (for the threads that use it). */
    private String waitFor(String ms) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long left = Long.parseLong(ms.trim()); left > 0; left -= 50) {
            long step = Math.min(50, left);
            Thread.sleep(step);
            main.idleFor(java.time.Duration.ofMillis(step));
            follow();
        }
        return "wait " + ms.trim();
    }

    private String screen() throws Exception {
        settle();
        Dialog d = dialog();
        StringBuilder sb = new StringBuilder("screen: " + current().getClass().getName());
        if (d != null) sb.append("\ndialog: ").append(dialogName(d));
        for (View v : views()) {
            String id = idName(v);
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            if (id == null && (text == null || text.length() == 0)) continue;
            sb.append('\n').append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
        }
        return sb.toString();
    }

    private String dialogName(Dialog d) {
        if (current() instanceof FragmentActivity) {
            String name = dialogFragment(((FragmentActivity) current()).getSupportFragmentManager().getFragments(), d);
            if (name != null) return name;
        }
        return d.getClass().getName();
    }

    private static String dialogFragment(List<Fragment> fragments, Dialog d) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f.getClass().getName();
            String inside = f.isAdded() ? dialogFragment(f.getChildFragmentManager().getFragments(), d) : null;
            if (inside != null) return inside;
        }
        return null;
    }

    /** Draws the activity's window, and the dialog on top of it where it sits, into a PNG file. */
    private String png(String file) throws Exception {
        settle();
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            WindowManager.LayoutParams at = d.getWindow().getAttributes();
            View top = d.getWindow().getDecorView();
            if ((at.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor((int) (at.dimAmount * 255) << 24);
            Rect where = new Rect();
            Gravity.apply(at.gravity == 0 ? Gravity.CENTER : at.gravity, top.getWidth(), top.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), at.x, at.y, where);
            canvas.translate(where.left, where.top);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file.trim())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "png " + file.trim() + ": " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /** wechat code [state]: WeChat's answer to the app's sign-in request, sent to the app's WXEntryActivity as WeChat sends it. */
    private String wechat(String arg) {
        String[] codeState = arg.trim().split("\\s+", 2);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = codeState[0];
        resp.state = codeState.length > 1 ? codeState[1] : null;
        sendFromWechat(resp, null);
        return "wechat " + resp.code;
    }

    /** wxpay errCode: WeChat Pay's answer that the pay was not made (-1 failed, -2 cancelled); a paid one is a test's call. */
    private String wxpay(String errCode) {
        int code = Integer.parseInt(errCode.trim());
        return code == BaseResp.ErrCode.ERR_OK ? "wxpay: refused, the start plays no paid answer (only a test's own call does)" : wxpay(code);
    }

    /** WeChat Pay's answer to the app's pay request, sent to the app's WXPayEntryActivity. */
    public String wxpay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        sendFromWechat(resp, RuntimeEnvironment.getApplication().getPackageName() + ".wxapi.WXPayEntryActivity");
        return "wxpay " + resp.errCode;
    }

    /**
     * lesson lessonId: opens the lesson of the seed's "lessonLevels" as the app's cache check would be opened for it:
     * the files its levels name are fetched from the server into the lesson cache, then its level list opens.
     */
    private String lesson(String lessonId) throws Exception {
        for (JsonElement item : server.data.getAsJsonArray("lessonLevels")) {
            JsonObject lesson = item.getAsJsonObject();
            if (!lesson.get("lessonId").getAsString().equals(lessonId.trim())) continue;
            ArrayList<Bundle> levels = new ArrayList<>();
            ArrayList<String> files = new ArrayList<>();
            for (JsonElement l : lesson.getAsJsonArray("levels")) {
                JsonObject level = l.getAsJsonObject();
                Bundle extras = new Bundle();
                extras.putString("path", level.get("path").getAsString());
                extras.putString("title", level.get("title").getAsString());
                extras.putInt("sectionId", level.get("sectionId").getAsInt());
                extras.putInt("sectionCount", level.get("sectionCount").getAsInt());
                extras.putParcelable("courseBean", (Parcelable) new Gson().fromJson(
                        level.get("courseBean"), Class.forName("ai.zile.app.course.bean." + level.get("bean").getAsString())));
                Matcher file = Pattern.compile("\"(media/[^\"]+)\"").matcher(level.toString());
                while (file.find()) {
                    String url = server.baseUrl() + file.group(1);
                    if (!files.contains(url)) files.add(url);
                }
                levels.add(extras);
            }
            ARouter.getInstance().build("/course/cache").withString("path", "/course/lesson/levels")
                    .withInt("courseId", lesson.get("courseId").getAsInt()).withInt("lessonId", lesson.get("lessonId").getAsInt())
                    .withStringArrayList("resources", files).withParcelableArrayList("levels", levels)
                    .navigation(current());
            return "lesson " + lessonId.trim() + ": " + levels.size() + " levels, " + files.size() + " files";
        }
        return "lesson " + lessonId.trim() + ": not in the seed";
    }

    /** js method [json]: the shown page's script calls the app's bridge; prints the bridge's answer. */
    private String js(String arg) throws Exception {
        String[] methodData = arg.trim().split("\\s+", 2);
        DWebView page = webView(current().getWindow().getDecorView());
        if (page == null) return "js: no web page shows";
        DWebView.Gate gate = (DWebView.Gate) shadowOf(page).getJavascriptInterface(DWebView.BRIDGE_NAME);
        return "js " + gate.call(methodData[0], "{\"data\":" + (methodData.length > 1 ? methodData[1] : "null") + "}");
    }

    /** The web view in the tree, whatever its size (no page draws here). */
    private static DWebView webView(View v) {
        if (v instanceof DWebView) return (DWebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DWebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void sendFromWechat(BaseResp resp, String targetClass) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = targetClass;
        args.bundle = bundle;
        args.launchMode = 0;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }

    /** scan text: the camera of the shown QR reader sees a code holding the text, and its reader reports it. */
    private String scan(String text) throws Exception {
        for (View v : views()) {
            if (v instanceof QRCodeReaderView) {
                java.lang.reflect.Field f = QRCodeReaderView.class.getDeclaredField("mOnQRCodeReadListener");
                f.setAccessible(true);
                QRCodeReaderView.OnQRCodeReadListener reader = (QRCodeReaderView.OnQRCodeReadListener) f.get(v);
                if (reader == null) return "scan: the reader is not reading";
                reader.onQRCodeRead(text, new PointF[0]);
                return "scan: ok";
            }
        }
        return "scan: no QR reader shows";
    }

    /** Ends the app: its screens are destroyed, so that nothing of theirs (bus listeners) outlives the test. */
    public void close() {
        for (Screen s; (s = stack.poll()) != null; ) {
            try {
                if (s.state == RESUMED) s.controller.pause();
                if (s.state != STOPPED) s.controller.stop();
                s.controller.destroy();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }
}
