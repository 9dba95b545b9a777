package ai.zile.app.course.lesson.sections.reading.listener;

import java.util.ArrayList;

/**
 * What a section's part-screen (open-book animation, show-time content, finish card) tells its
 * host. Every step has an empty default, so a host overrides only the ones it follows.
 */
public interface ReadingAnimationCallback {
    /** The open-book animation ended or was cancelled. */
    default void onAnimationFinished() {
    }

    /** The child asked to do the content again. */
    default void onReplay() {
    }

    /**
     * The content is done: score 1..3, the child's recordings, the on-screen bounds of the
     * content (left, top, right, bottom) and how many times the child spoke.
     */
    default void onContentFinished(int score, ArrayList<String> recordList, int[] bounds, int openMouthCount) {
    }

    /** The finish card is over; go on to the report. */
    default void onNext() {
    }

    /** The content moved to the sentence of this 0-based index. */
    default void onIndexChanged(int index) {
    }
}
