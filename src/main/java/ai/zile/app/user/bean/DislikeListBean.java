package ai.zile.app.user.bean;

import java.util.ArrayList;
import java.util.List;

/** The favourites to remove at once. */
public class DislikeListBean {
    private List<Integer> audioIds = new ArrayList<>();

    public List<Integer> getAudioIds() { return audioIds; }
}
