/*
 * Video card binding that tells PunchCardThreeCellBinding where its data comes from: the entries
 * are the bean's list, and each entry supplies its cover image and its name.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bean.PunchCardVideoBean;
import ai.zile.app.schedule.bean.SignInDetailBean;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import java.util.List;

public class ScheduleItemVideoBindingImpl extends PunchCardThreeCellBinding {
    public ScheduleItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected List<?> entries(Object item) {
        // The item must be a PunchCardVideoBean and each entry a VideoHistoryBean; any other type
        // fails the cast with a ClassCastException.
        return ((PunchCardVideoBean) item).getList();
    }

    @Override
    protected String cover(Object entry) {
        return ((SignInDetailBean.VideoHistoryBean) entry).getAvCoverImg();
    }

    @Override
    protected String title(Object entry) {
        return ((SignInDetailBean.VideoHistoryBean) entry).getAvName();
    }
}
