package ai.zile.app.user.bean;

/** The favourites list's header: its title and count. */
public class FavoriteItemHeadBean {
    private String name;
    private String total;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
}
