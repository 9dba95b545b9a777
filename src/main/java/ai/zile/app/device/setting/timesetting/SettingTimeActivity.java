/*
 * Lets the user pick a start and an end time of day, each as HH:mm, and saves them as one
 * "start-end" string through the view model. initView splits the injected timeRange at '-', shows
 * both halves and seeds two Calendars that both picker methods read and replace. Each show method
 * builds an hour-and-minute picker whose range is bounded by the other field's Calendar. Its
 * confirm button calls returnData, which hands the chosen Date to the matching setter.
 * saveSleepTime sends the current strings, and on a true result passes the same string back to the
 * caller with RESULT_OK and finishes.
 */
package ai.zile.app.device.setting.timesetting;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.SleepModeControlEntity;
import ai.zile.app.device.databinding.DeviceActivitySleepSettingTimeBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/device/device/sleep/timesetting/settingtime")
public class SettingTimeActivity extends BaseActivity<SettingTimeViewModel, DeviceActivitySleepSettingTimeBinding> {
    @Autowired
    String timeRange;
    /**
     * Placeholder text, shown and also saved if timeRange is null or has no '-', because the split
     * below then throws before either field is assigned.
     */
    String endTime = "未设置";
    String startTime = "未设置";
    private TimePickerView endPicker;
    private TimePickerView startPicker;

    /**
     * Null until initView parses a time or a picker is first opened; only hour and minute are set,
     * on today's date, so millisecond comparisons against the picker bounds line up.
     */
    private Calendar endCalendar;
    private Calendar startCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_sleep_setting_time;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        try {
            // Example: "22:00-07:00" gives startTime "22:00" and endTime "07:00"; the end half is
            // read first, so a missing '-' fails here and leaves both strings at the placeholder.
            endTime = timeRange.split("-")[1];
            startTime = timeRange.split("-")[0];

            // Parsing yields a Date on the epoch day, which is why only its hour and minute are
            // copied onto a Calendar for the current day.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            Date end = sdf.parse(endTime);
            endCalendar = Calendar.getInstance();
            endCalendar.set(Calendar.HOUR_OF_DAY, end.getHours());
            endCalendar.set(Calendar.MINUTE, end.getMinutes());

            Date start = sdf.parse(startTime);
            startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.HOUR_OF_DAY, start.getHours());
            startCalendar.set(Calendar.MINUTE, start.getMinutes());
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        binding.tvEndTime.setText(endTime);
        binding.tvStartTime.setText(startTime);

        initData();
    }

    // The end time may not be later than the start time (the sleep period spans midnight)
    public void showEndTimePicker() {

        // Default bounds span 00:00 to 23:59 today; when startCalendar lies after midnight today
        // the upper bound becomes that very object, e.g. start 22:00 limits end choices to 00:00
        // through 22:00.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 59);

        if (startCalendar != null && minCalendar.getTimeInMillis() < startCalendar.getTimeInMillis()) {
            maxCalendar = startCalendar;
        } else {
            // A null or not-later-than-midnight start is replaced by the current time, so a later
            // start picker opens at now.
            startCalendar = Calendar.getInstance();
        }

        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
        }
        // The listener runs when returnData is called from the custom confirm button; setType
        // turns on only the hour and minute wheels.
        endPicker = new TimePickerBuilder(activity, (date, v) -> {
            onEndTimeSelected(date, v);
        })
                .setTextColorCenter(0xFF000000)
                .setLineSpacingMultiplier(1.6f)
                .setDate(endCalendar).setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.device_layout_select_time, v-> {
                    bindEndPickerButtons(v);
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(binding.pickerContainer)
                .build();
        endPicker.show();
        // Applied after show so it acts on the picker's dialog.
        ImmersionBar.with(this, endPicker.getDialog()).init();
    }



    private void onEndTimeSelected(Date date, View v) {
        setEndTime(date);
    }

    /**
     * Wires the confirm and cancel views of the custom picker layout; these replace the builder's
     * default buttons.
     */
    private void bindEndPickerButtons(View view) {
        TextView cancelView = view.findViewById(R.id.screen_cancle);
        TextView sureView = view.findViewById(R.id.screen_sure);

        sureView.setOnClickListener(v -> onEndSureClick(v));
        cancelView.setOnClickListener(v -> onEndCancelClick(v));
    }

    @SensorsDataInstrumented
    private void onEndSureClick(View v) {
        // returnData reports the wheel's current time to the listener, which leads to setEndTime,
        // where the picker is dismissed.
        endPicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndCancelClick(View v) {
        // Closes without changing endTime or endCalendar.
        endPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

//设置结束时间

    private void setEndTime(Date date) {
        // endCalendar is not null here because showEndTimePicker creates it before building the
        // picker; setTime updates it in place.
        endTime = new SimpleDateFormat("HH:mm").format(date);
        endCalendar.setTime(date);
        binding.tvEndTime.setText(endTime);
        endPicker.dismiss();
    }

//设置开始时间

    public void showStartTimePicker() {
        // Mirror of the end picker: when endCalendar is before 23:59 today it becomes the lower
        // bound, e.g. end 07:00 allows start choices from 07:00 to 23:59.
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 59);

        if (endCalendar != null && maxCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            minCalendar = endCalendar;
        } else {
            // An end not earlier than 23:59 today, or a null one, is replaced by the current time.
            endCalendar = Calendar.getInstance();
        }

        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }
        startPicker = new TimePickerBuilder(activity, (date, v) -> {
            setStartTime(date, v);
        })
                .setTextColorCenter(0xFF000000)
                .setLineSpacingMultiplier(1.6f)
                .setDate(startCalendar).setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.device_layout_select_time, v-> {
                    bindStartPickerButtons(v);
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(binding.pickerContainer)
                .build();
        startPicker.show();
        ImmersionBar.with(this, startPicker.getDialog()).init();
    }

    /**
     * startCalendar was ensured non-null by showStartTimePicker; the text view and field receive
     * the same HH:mm string that saveSleepTime later joins.
     */
    private void setStartTime(Date date, View v) {
        startTime = new SimpleDateFormat("HH:mm").format(date);
        startCalendar.setTime(date);
        binding.tvStartTime.setText(startTime);
        startPicker.dismiss();
    }

    private void bindStartPickerButtons(View view) {
        TextView cancelView = view.findViewById(R.id.screen_cancle);
        TextView sureView = view.findViewById(R.id.screen_sure);

        sureView.setOnClickListener(v -> onStartSureClick(v));
        cancelView.setOnClickListener(v -> onStartCancelClick(v));
    }

    @SensorsDataInstrumented
    private void onStartSureClick(View v) {
        // Leads to setStartTime through the builder's listener, which also dismisses the picker.
        startPicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStartCancelClick(View v) {
        // Closes without changing startTime or startCalendar.
        startPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void saveSleepTime() {
        // Sends whatever the two strings hold now, e.g. "22:00-07:00", or the placeholder in a
        // slot that was never parsed or picked.
        SleepModeControlEntity sleepModeControlEntity = new SleepModeControlEntity(startTime + "-" + endTime);
        // The result is observed with this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.updateSleepMode(this, sleepModeControlEntity).observe(this, this::onSleepTimeSaved);
    }

    private void onSleepTimeSaved(Boolean result) {
        // A false result does nothing, leaving the screen open so the user can try again.
        if (result) {
            Intent intent = new Intent();
            // Returns the saved range under the same "time" key the injector reads.
            intent.putExtra("time", startTime + "-" + endTime);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons at 0.2 alpha, with content not fitted to system windows.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).init();
    }

}
