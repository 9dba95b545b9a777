/*
 * Lets the user pick a start and end time of day for one allowed range, checks them against the
 * other ranges passed in and returns the result to the caller. initView reads the range being
 * edited, parses the others into TimeRange numbers and hides delete when adding. Each picker's
 * confirm button calls returnData, whose selection callback validates the time and closes the
 * picker only after accepting it. checkTimeValid keeps startIndex and endIndex between calls, so
 * the first accepted pick fixes the free gap later picks must stay in. confirmResult or
 * deleteResult hands back an OK result with option, time and position.
 */
package ai.zile.app.device.indulge.timesetting;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivitySettingTimeBinding;
import ai.zile.app.device.indulge.AntiAddictionModel;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 允许使用时间段设置.
 */

@Route(path = "/device/device/indulge/timesetting/settingtime")
public class SettingTimeActivity extends BaseActivity<AntiAddictionModel, DeviceActivitySettingTimeBinding> {


    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * "未设置" is the placeholder for an unpicked end; setStartTime, onEndTimeSelected and the list
     * screen test for it with contains.
     */
    String startTime = "未设置";
    String endTime = "未设置";
    @Autowired
    String timeRange;

    @Autowired
    boolean isAdd;
    @Autowired
    int position;

    @Autowired
    ArrayList<String> allowUseTimes;
    /**
     * The other ranges as numbers, filled in initView and read by checkTimeValid.
     */
    List<TimeRange> timeRanges;
    /**
     * Current picks as Calendars; null until a range is edited or a picker is opened.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * -2 means no gap is fixed yet; otherwise startIndex is the range just before the free gap and
     * endIndex the range just after it, with -1 for none.
     */
    int startIndex = -2;
    int endIndex = -2;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_setting_time;
    }

    @Override
    protected void initView() {

        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
        timeRanges = new ArrayList<>();

        if (!isAdd) {
            // Edit mode expects "HH:mm-HH:mm"; e.g. "08:00-09:30" gives start "08:00" and end
            // "09:30", and a text without "-" makes the [1] index throw.
            startTime = timeRange.split("-")[0];
            endTime = timeRange.split("-")[1];
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Date start = simpleDateFormat.parse(startTime);
                startCalendar = Calendar.getInstance();
                // Only hour and minute are copied onto a Calendar of the current moment, so
                // seconds and milliseconds stay those of now.
                startCalendar.set(Calendar.HOUR_OF_DAY, start.getHours());
                startCalendar.set(Calendar.MINUTE, start.getMinutes());
                Date end = simpleDateFormat.parse(endTime);
                endCalendar = Calendar.getInstance();
                endCalendar.set(Calendar.HOUR_OF_DAY, end.getHours());
                endCalendar.set(Calendar.MINUTE, end.getMinutes());
            } catch (Exception e) {
                // A parse failure is only logged; a calendar not yet set stays null, and the
                // pickers create one later.
                LogUtils.error(e.getMessage());
            }


        }
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);


        if (allowUseTimes != null) {

            if (allowUseTimes.size() != 0) {
                //用于判断是否存在时间段交叉
                for (int i = 0; i < allowUseTimes.size(); i++) {
                    // Dropping the colon turns each end into a number in clock order; e.g.
                    // "08:00-09:30" becomes TimeRange(800, 930). The ranges keep the order of the
                    // passed list, and checkTimeValid reads index 0 as the first.
                    String[] time = allowUseTimes.get(i).split("-");
                    timeRanges.add(new TimeRange(Integer.parseInt((time[0].replace(":", ""))), Integer.parseInt((time[1].replace(":", "")))));
                }

            }
        }
        if (isAdd) {
            binding.btnDelete.setVisibility(View.GONE);
            // In add mode the delete button is gone and the confirm button's left margin is set to
            // 0.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.btnConfirm.getLayoutParams();
            margin.leftMargin = 0;
            binding.btnConfirm.setLayoutParams(margin);
        } else {
            binding.btnDelete.setVisibility(View.VISIBLE);
        }

        showContent();

    }

    //时间段
    public static class TimeRange implements Comparable {
        /**
         * Times as HHmm numbers, e.g. 14:05 is 1405.
         */
        long start;//起始时间
        long end;//结束时间

        @Override
        public int compareTo(Object o) {
            // The cast makes comparing with anything but a TimeRange throw ClassCastException.
            return compareStart((TimeRange) o);
        }

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        //按开始时间降序
        public int compareStart(TimeRange time) {
            // Returns 1 when this range starts earlier, so a sort through compareTo puts later
            // starts first; end is ignored.
            if (this.start < time.start) {

                return 1;
            } else if (this.start == time.start) {
                return 0;
            } else {

                return -1;
            }
        }


    }

    public void showStartPicker() {
        Calendar startDate = Calendar.getInstance();

        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        //获取结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        // The wheel runs from 00:00 today to 23:59, or up to the end pick when one exists, so a
        // start past the end cannot be scrolled to. endDate then is the same object as
        // endCalendar; otherwise endCalendar is reset to now.
        if (endCalendar != null && startDate.getTimeInMillis() < endCalendar.getTimeInMillis()) {
            endDate = endCalendar;
        } else {
            endCalendar = Calendar.getInstance();
        }

        // The wheel opens at the current start pick, or at the current time if there is none.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }

        // The layout callback wires the custom cancel and confirm views, the flags show only the
        // hour and minute wheels, and the picker is placed inside pickerContainer.
        startPicker = new TimePickerBuilder(activity, (date, v) -> onStartTimeSelected(date, v)).setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setDate(startCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.device_layout_select_time, v -> setupStartPickerView(v))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(binding.pickerContainer)
                .build();
        startPicker.show();
        // Applies the status-bar settings to the picker's dialog as well.
        ImmersionBar.with(this, startPicker.getDialog()).init();

    }

    private void onStartTimeSelected(Date date, View v) {
        setStartTime(date);
    }

    private void setupStartPickerView(View v) {
        // 自定义控件需要Activity提供点击事件
        TextView tvCancel = v.findViewById(R.id.screen_cancle);
        TextView tvConfirm = v.findViewById(R.id.screen_sure);
        tvConfirm.setOnClickListener(v1 -> onStartConfirm(v1));
        tvCancel.setOnClickListener(v1 -> onStartCancel(v1));
    }

    @SensorsDataInstrumented
    private void onStartConfirm(View v) {
        // returnData makes the picker call onStartTimeSelected with the wheel's time; nothing
        // closes the picker here, so a refused time leaves it open for another try.
        startPicker.returnData();
        // Records the click with the Sensors analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStartCancel(View v) {
        startPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setStartTime(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String resultDate = df.format(date);
        // checkTimeValid may fix startIndex and endIndex as a side effect, even when the order
        // check below then refuses the time.
        if (!checkTimeValid(resultDate)) {
            ToastUtils2.show("请选择合理的时间");
        } else {
            //检测开始时间不能大于结束时间
            if (!endTime.contains("未设置")) {

                // The start must be strictly earlier than the picked end; equal times are refused.
                if (date.getTime() >= endCalendar.getTimeInMillis()) {
                    ToastUtils2.show("请选择合理的时间");
                    return;
                }
            }
            startTime = resultDate;

            // startCalendar now holds the picked time, which the end picker uses for its order
            // check and may use as its lower bound.
            startCalendar.setTime(date);
            binding.tvStartTime.setText(startTime);
            startPicker.dismiss();

        }

    }


    public void showEndPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        // Mirrors showStartPicker: the lower bound becomes the start pick when it is before 23:59
        // today, sharing that object; otherwise startCalendar is reset to now.
        if (startCalendar != null && endDate.getTimeInMillis() > startCalendar.getTimeInMillis()) {
            startDate = startCalendar;
        } else {
            startCalendar = Calendar.getInstance();
        }

        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
        }

        endPicker = new TimePickerBuilder(activity, (date, v) -> onEndTimeSelected(date, v)).setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setDate(endCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.device_layout_select_time, v -> setupEndPickerView(v))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(binding.pickerContainer)
                .build();
        endPicker.show();
        ImmersionBar.with(this, endPicker.getDialog()).init();

    }

    private void onEndTimeSelected(Date date, View v) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String resultDate = df.format(date);
        if (!checkTimeValid(resultDate)) {
            ToastUtils2.show("请选择合理的时间");
        } else {
            //检测开始时间不能大于结束时间
            if (!startTime.contains("未设置")) {
                // The end must be strictly later than the start; e.g. start 09:00 with end 09:00
                // is refused.
                if (date.getTime() <= startCalendar.getTimeInMillis()) {
                    ToastUtils2.show("请选择合理的时间");
                    return;
                }
            }

            endTime = resultDate;
            endCalendar.setTime(date);
            binding.tvEndTime.setText(endTime);
            endPicker.dismiss();

        }
    }

    private void setupEndPickerView(View v) {
        // 自定义控件需要Activity提供点击事件
        TextView tvCancel = v.findViewById(R.id.screen_cancle);
        TextView tvConfirm = v.findViewById(R.id.screen_sure);
        tvConfirm.setOnClickListener(v1 -> onEndConfirm(v1));
        tvCancel.setOnClickListener(v1 -> onEndCancel(v1));
    }

    @SensorsDataInstrumented
    private void onEndConfirm(View v) {
        // As with the start picker, returnData hands the wheel's time to onEndTimeSelected, which
        // closes the picker only after accepting it.
        endPicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndCancel(View v) {
        endPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tells whether an "HH:mm" time lies in a free gap between the other ranges. While either
     * index is -2 it searches for the gap holding the time and stores its bounding ranges; once
     * both are set it only tests the time against those two. With no other ranges every time
     * passes.
     */
    private boolean checkTimeValid(String time) {
        if (allowUseTimes == null || allowUseTimes.size() == 0) {
            return true;
        }
        if (startIndex == -2 || endIndex == -2) {
            // e.g. "08:30" becomes 830.
            long curT = Integer.parseInt(time.replace(":", ""));
            //小于第一个开始时间
            if (curT < timeRanges.get(0).start) {
                //开始时间可用
                startIndex = -1;
                //结束时间可用
                endIndex = -1;
                return true;
            }

            //大于最后一个结束时间
            if (curT > timeRanges.get(timeRanges.size() - 1).end) {
                //开始时间在最后
                startIndex = timeRanges.size() - 1;
                //结束可用
                endIndex = -1;
                return true;
            }
            // A time inside a range is refused; otherwise the first range starting after it closes
            // the gap. With the ranges above, 1000 passes range 0 and stops at range 1, giving
            // startIndex 0 and endIndex 1.
            for (int i = 0; i < timeRanges.size(); i++) {

                if (curT < timeRanges.get(i).start) {
                    startIndex = i - 1;
                    if (i <= timeRanges.size() - 1) {
                        endIndex = i;
                    }
                    return true;
                }
                // Both ends count as taken, so 800 and 930 are refused against (800,930).
                if (curT >= timeRanges.get(i).start && curT <= timeRanges.get(i).end) {
                    return false;
                }
                if (curT > timeRanges.get(i).end) {
                    continue;
                } else {
                    startIndex = i;
                    if (i < timeRanges.size() - 1) {

                        endIndex = i + 1;
                    }
                    return true;
                }


            }

            return false;

        } else {
            //结果
            boolean startSideFree = true;
            boolean endSideFree = true;

            long curT = Integer.parseInt(time.replace(":", ""));

            if (startIndex == -1) {
                // With no range before the gap, the time only has to stay before range 0's start.
                if (curT >= timeRanges.get(0).start) {
                    startSideFree = false;
                }
            } else {
                if (curT <= timeRanges.get(startIndex).end) {

                    startSideFree = false;
                }
            }

            if (endIndex == -1) {
                // Without a following range the end side is limited only when the gap lies before
                // range 0; after the last range any later time passes.
                if (startIndex == -1) {
                    if (curT >= timeRanges.get(0).start) {
                        endSideFree = false;
                    }
                }
            } else {
                if (curT >= timeRanges.get(endIndex).start) {

                    endSideFree = false;
                }
            }
            if (!startSideFree || !endSideFree) {
                return false;
            }
        }


        return true;
    }

    public void confirmResult() {
        // A false from AllowedRanges.fits keeps the screen open.
        if (!AllowedRanges.fits(startTime, endTime, allowUseTimes)) {
            // a refused range frees the gap its picks fixed, so that the user can pick again
            startIndex = endIndex = -2;
            ToastUtils2.show("请选择合理的时间");
            return;
        }
        // option follows the mode, time joins both picks as "HH:mm-HH:mm", and position is echoed
        // so the list screen can replace the right entry.
        Intent intent = new Intent();
        intent.putExtra("option", isAdd ? "add" : "change");
        intent.putExtra("time", startTime + "-" + endTime);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();

    }

    public void deleteResult() {
        // The original range text is returned unchanged, since the list screen removes the entry
        // by value; no position is sent.
        Intent intent = new Intent();
        intent.putExtra("option", "delete");
        intent.putExtra("time", timeRange);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).init();
    }
}
