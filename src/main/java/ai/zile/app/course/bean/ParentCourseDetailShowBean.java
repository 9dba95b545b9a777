/*
 * Mutable holder that the parent-course lesson detail fills and reads: titles, cover address,
 * stars, a count, album and item ids, and the list alreadyItem. It has plain getters and setters
 * with no checks.
 */
package ai.zile.app.course.bean;

import java.util.ArrayList;

/** What the parent-course lesson detail shows: titles, cover, stars, and the ids it was opened with. */
public class ParentCourseDetailShowBean {
    private String title1;
    private String title2;
    private String imgURL;
    /**
     * This is null until setAlreadyItem is called. The setter keeps the caller's list itself, so
     * later changes to that list show here.
     */
    private ArrayList<Integer> alreadyItem;
    /**
     * stars and count have no range check and stay 0 until set.
     */
    private int stars;
    private int count;
    private int albumId;
    private int id;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public ArrayList<Integer> getAlreadyItem() {
        return alreadyItem;
    }

    public void setAlreadyItem(ArrayList<Integer> alreadyItem) {
        this.alreadyItem = alreadyItem;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
