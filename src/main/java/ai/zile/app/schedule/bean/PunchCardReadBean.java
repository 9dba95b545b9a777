package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One row of the reading section: up to three books read. */
public class PunchCardReadBean implements Serializable {
    private final List<SignInDetailBean.ReadingHistoryBean> list = new ArrayList<>();

    public List<SignInDetailBean.ReadingHistoryBean> getList() {
        return list;
    }
}
