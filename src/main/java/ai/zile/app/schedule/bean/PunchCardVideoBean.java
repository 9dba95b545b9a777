package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One row of the video section: up to three videos watched. */
public class PunchCardVideoBean implements Serializable {
    private final List<SignInDetailBean.VideoHistoryBean> list = new ArrayList<>();

    public List<SignInDetailBean.VideoHistoryBean> getList() {
        return list;
    }
}
