package ai.zile.app.base.animation;

import ai.zile.app.base.utils.LogUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Lottie animations from the app's assets, each shown in its view and known by a key. An animation's images come
 * from its image folder in the assets, or from files named in a map of replacements (image name to file path).
 */
public class AnimationPlayer {
    private static final String TAG = "AnimationPlayer";

    private static class Entry {
        final LottieAnimationView view;
        final Animator.AnimatorListener listener;
        boolean ended;

        Entry(LottieAnimationView view, Animator.AnimatorListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    private final Map<String, Entry> entries = new HashMap<>();

    public void load(Context context, String key, LottieAnimationView view, String json, String imageFolder,
            int repeatCount, Animator.AnimatorListener listener, boolean autoPlay) {
        load(context, key, view, json, imageFolder, repeatCount, listener, autoPlay, null);
    }

    /**
     * Loads the animation json into view under key; repeatCount is Lottie's (0 once, -1 without end); listener
     * (may be null) hears the animation's events; autoPlay starts it at once, else play(key) does.
     */
    public void load(Context context, String key, LottieAnimationView view, String json, String imageFolder,
            int repeatCount, Animator.AnimatorListener listener, boolean autoPlay, Map<String, String> images) {
        Context appContext = context.getApplicationContext();
        String folder = imageFolder.endsWith("/") ? imageFolder : imageFolder + "/";
        Entry entry = new Entry(view, listener);
        entries.put(key, entry);
        view.removeAllAnimatorListeners();
        view.cancelAnimation();
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                entry.ended = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                entry.ended = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                entry.ended = true;
            }
        });
        if (listener != null) {
            view.addAnimatorListener(listener);
        }
        view.setFailureListener(e -> LogUtils.w(TAG, "cannot load " + json + ": " + e.getMessage()));
        view.setImageAssetDelegate(asset -> {
            String file = images == null ? null : images.get(asset.getFileName());
            if (file != null) {
                return BitmapFactory.decodeFile(file);
            }
            try (InputStream in = appContext.getAssets().open(folder + asset.getFileName())) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        });
        view.setRepeatCount(repeatCount);
        view.setAnimation(json);
        if (autoPlay) {
            view.playAnimation();
        }
    }

    public void play(String key) {
        Entry entry = entries.get(key);
        if (entry != null) {
            entry.ended = false;
            entry.view.playAnimation();
        }
    }

    /** Ends the animation of key now, unless it has ended: its listener hears onAnimationEnd. */
    public void stop(String key) {
        Entry entry = entries.get(key);
        if (entry == null || entry.ended) {
            return;
        }
        Drawable drawable = entry.view.getDrawable();
        if (drawable instanceof LottieDrawable) {
            ((LottieDrawable) drawable).endAnimation();
            return;
        }
        // not loaded yet: the start it waits for is dropped
        entry.ended = true;
        if (entry.listener != null) {
            entry.view.removeAnimatorListener(entry.listener);
        }
        entry.view.cancelAnimation();
        if (entry.listener != null) {
            entry.listener.onAnimationEnd(null);
        }
    }

    /** Drops every animation, telling no listener. */
    public void release() {
        for (Entry entry : entries.values()) {
            entry.view.removeAllAnimatorListeners();
            entry.view.cancelAnimation();
        }
        entries.clear();
    }
}
