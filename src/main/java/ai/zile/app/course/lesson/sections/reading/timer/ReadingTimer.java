package ai.zile.app.course.lesson.sections.reading.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The auto-flip countdown of a picture book. One tick is pending at a time; it counts down only
 * while the timer is running and not paused, and keeps its remaining time while it is held.
 */
public class ReadingTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::fire;
    private TimerTick tick;
    private long remaining;
    /** When the posted countdown ends, or 0 while none is posted. */
    private long dueAt;
    private boolean running;
    private boolean released;

    public interface TimerTick {
        void onTick();
    }

    /** Goes on with the held tick, if any, for its remaining time. */
    public void schedule(TimerTick tick) {
        if (this.tick == tick) {
            post();
        }
    }

    /** Replaces any pending tick with this one, due after delayMs of running time. */
    public void schedule(long delayMs, TimerTick tick) {
        cancel();
        this.tick = tick;
        remaining = delayMs;
        post();
    }

    /** Holds the pending tick with its remaining time, until schedule(tick) or setRunning(true). */
    public void pause() {
        hold();
    }

    /** Starts the countdown over: the pending tick is dropped until the next schedule. */
    public void start() {
        cancel();
        tick = null;
    }

    public void setRunning(boolean running) {
        this.running = running;
        if (running) {
            post();
        } else {
            hold();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        released = true;
        start();
    }

    private void post() {
        if (tick == null || !running || released || dueAt != 0) {
            return;
        }
        dueAt = SystemClock.uptimeMillis() + remaining;
        handler.postAtTime(fire, dueAt);
    }

    private void hold() {
        if (dueAt != 0) {
            remaining = Math.max(0, dueAt - SystemClock.uptimeMillis());
            cancel();
        }
    }

    private void cancel() {
        handler.removeCallbacks(fire);
        dueAt = 0;
    }

    private void fire() {
        dueAt = 0;
        TimerTick current = tick;
        tick = null;
        if (current != null) {
            current.onTick();
        }
    }
}
