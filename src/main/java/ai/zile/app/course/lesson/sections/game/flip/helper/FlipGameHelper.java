package ai.zile.app.course.lesson.sections.game.flip.helper;

/** Kept by the game screens; the games keep their rules in their own classes. */
public class FlipGameHelper {
}
