/*
 * A process-wide stack of open activities. BaseNoModelActivity pushes each screen after preInit
 * and removes it in onDestroy. Every method works on the one static STACK; INSTANCE only gives
 * callers an object to call through.
 */
package ai.zile.app.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/** The app's one stack of open activities, oldest at the bottom. */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Stack is a synchronized Vector, so each single push or remove takes a lock, but a loop over
     * it does not.
     */
    private static final Stack<Activity> STACK = new Stack<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live stack itself, so any change a caller makes shows in every later call.
     */
    public static Stack<Activity> getActivityStack() {
        return STACK;
    }

    public void add(Activity activity) {
        STACK.push(activity);
    }

    public void remove(Activity activity) {
        // Removes only the first entry equal to the activity; one that is not on the stack is
        // ignored.
        STACK.remove(activity);
    }

    /** Takes every activity of that class name off the stack, without finishing it. */
    public void removeByName(String className) {
        for (Activity activity : new ArrayList<>(STACK)) {
            if (activity.getClass().getName().equals(className)) {
                STACK.remove(activity);
            }
        }
    }

    public void finishAll() {
        finishAllExcept(null);
    }

    public void finishAllExcept(String className) {
        // Loops over a copy, so removing from STACK inside the loop cannot make it throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(STACK)) {
            // With className null, equals(null) is false for every name, so every activity is
            // finished; with a name, each instance of that class stays.
            if (!activity.getClass().getName().equals(className)) {
                STACK.remove(activity);
                activity.finish();
            }
        }
    }
}
