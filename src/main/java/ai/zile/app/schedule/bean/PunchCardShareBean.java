/*
 * Holds a shared check-in as plain mutable fields: four strings and a thumbnail, each with its own
 * getter and setter and no logic between them.
 */
package ai.zile.app.schedule.bean;

import android.graphics.Bitmap;

/** A published check-in as shared: the server gives the title; the screen adds the rest and the thumbnail. */
public class PunchCardShareBean {
    private String title;
    private String brief;
    private String link;
    private String showLocalUlr;
    /**
     * Marked transient, so the bitmap is left out whenever the object is serialized and lives only
     * in memory.
     */
    private transient Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShowLocalUlr() {
        return showLocalUlr;
    }

    public void setShowLocalUlr(String showLocalUlr) {
        this.showLocalUlr = showLocalUlr;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
