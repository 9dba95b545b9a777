package ai.zile.app.user.bean;

import java.util.HashMap;
import java.util.Map;

/** New positions of the favourites, by audio id. */
public class ResortBean {
    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() { return map; }
}
