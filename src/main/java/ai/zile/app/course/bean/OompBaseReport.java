/*
 * Holds one public integer score and nothing else.
 */
package ai.zile.app.course.bean;

public class OompBaseReport {
    public int score;
}
