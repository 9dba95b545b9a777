/*
 * Binds a track's name into a row whose root view is itself a TextView. A null item leaves the
 * text unchanged, and a root of another type fails the cast.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bean.SignInDetailBean;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** A track of the album above it. */
public class ScheduleItemAudioSubtitleBindingImpl extends PunchCardRowBinding {
    public ScheduleItemAudioSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        SignInDetailBean.AudioHistoryBean.TasksBean item = (SignInDetailBean.AudioHistoryBean.TasksBean) mItem;
        if (item != null) {
            ((TextView) getRoot()).setText(item.getAvName());
        }
    }
}
