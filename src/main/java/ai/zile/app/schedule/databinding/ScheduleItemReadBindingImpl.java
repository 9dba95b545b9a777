/*
 * Feeds PunchCardThreeCellBinding for reading items: entries takes the list from a
 * PunchCardReadBean, and cover and title read the cover image and the name of each reading-history
 * entry in that list.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bean.PunchCardReadBean;
import ai.zile.app.schedule.bean.SignInDetailBean;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import java.util.List;

public class ScheduleItemReadBindingImpl extends PunchCardThreeCellBinding {
    public ScheduleItemReadBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected List<?> entries(Object item) {
        // The item must be a PunchCardReadBean, or the cast throws.
        return ((PunchCardReadBean) item).getList();
    }

    @Override
    protected String cover(Object entry) {
        return ((SignInDetailBean.ReadingHistoryBean) entry).getCover_img();
    }

    @Override
    protected String title(Object entry) {
        return ((SignInDetailBean.ReadingHistoryBean) entry).getName();
    }
}
