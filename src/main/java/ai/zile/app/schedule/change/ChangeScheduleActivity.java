/*
 * Screen for creating (scheduleType 0) or editing a schedule event. initView reads intent extras
 * into fields, wraps the single scheduleEvent bean in scheduleLiveData, and chooses the create or
 * edit setup. Every input handler changes scheduleEvent in place and posts it again, so the
 * observer re-runs checkSaveEnabled: the text watchers, the pickers and dialogs, the type radio
 * group and the content-library results. checkSaveEnabled decides whether the save button saves or
 * only validates. saveSchedule first folds songRepeat, allRepeat and stopIndex into the params
 * JSON, then adds or updates through the view model, or returns the bean as the activity result
 * for an initial schedule. funcType is mutable shared state that steers visibility, validation,
 * library choice and the params layout.
 */
package ai.zile.app.schedule.change;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.SelectWeekData;
import ai.zile.app.schedule.databinding.ScheduleChangeScheduleBinding;
import ai.zile.app.schedule.dialog.DeleteConfirmDialog;
import ai.zile.app.schedule.dialog.RepeatCountDialog;
import ai.zile.app.schedule.dialog.StopIndexDialog;
import ai.zile.app.schedule.dialog.WeekRepeatDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 添加/编辑日程
 */
@Route(path = "/schedule/change/schedule")
public class ChangeScheduleActivity extends BaseActivity<ChangeScheduleViewModel, ScheduleChangeScheduleBinding>
        implements DialogInterface.OnDismissListener {
    /**
     * Request codes for the web library screens, dispatched in onActivityResult; UNBIND_CODE only
     * posts bus channel 19.
     */
    private static final int RESULT_ALBUM_CONTENT = 1;
    private static final int RESULT_ALBUM_TASK = 3;
    private static final int UNBIND_CODE = 5;
    /**
     * Created lazily by showDatePicker and kept, so the picker reopens at the last chosen date
     * when the stored date cannot be parsed.
     */
    private Calendar dateCalendar;
    @Autowired//0创建，1编辑
    public int scheduleType;
    @Autowired//是否登录
    public boolean loggedIn;
    /**
     * Read as 1, 2 or 3 below: 1 shows startAt in edit mode, 2 and 3 block content selection, and
     * 3 also hides the repeat views and blocks the date, time and week pickers.
     */
    @Autowired
    public int systemScheduleType;
    /**
     * The one bean every handler edits in place; scheduleLiveData holds this same reference, so
     * setValue mainly triggers the observer again.
     */
    @Autowired
    public LoginSchedule.ScheduleEventListBean scheduleEvent;
    /**
     * Set only in edit mode; updateSwitch parses it with Integer.valueOf, so it must hold a
     * decimal integer there.
     */
    public String scheduleId;
    @Autowired//bilingual双语,album专辑,alarm语音闹钟
    public String funcType;
    public MutableLiveData<LoginSchedule.ScheduleEventListBean> scheduleLiveData;
    private TimePickerView timePicker;
    private TimePickerView datePicker;
    private Calendar timeCalendar;
    private WeekRepeatDialog weekRepeatDialog;
    private RepeatCountDialog repeatCountDialog;
    private StopIndexDialog stopIndexDialog;
    public boolean fromFavorite = false;
    @Autowired
    public String formImageUrl;
    @Autowired
    public String formTitle;
    /**
     * When true, save, switch and delete skip the view model and only set the activity result for
     * the caller.
     */
    private boolean initialSchedule = false;

    /**
     * Playback counts kept outside the bean and written into params by buildParams; the defaults
     * 1, 1 and 0 match the optInt fallbacks in initEditMode, and stopIndex 0 means play
     * everything.
     */
    private int songRepeat = 1;
    private int allRepeat = 1;
    private int stopIndex = 0;

    /**
     * The injector replaces this default with the "funcType" extra, and keeps it when that extra is
     * absent.
     */
    public ChangeScheduleActivity() {
        scheduleLiveData = new MutableLiveData<>();
        funcType = "bilingual";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_change_schedule;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Re-reads the extras with explicit defaults, so these values win over any value injected
        // earlier; a missing "type" means create mode.
        scheduleType = intent.getIntExtra("type", 0);
        loggedIn = intent.getBooleanExtra("isLogin", false);
        fromFavorite = intent.getBooleanExtra("isFromFavorite", false);
        initialSchedule = intent.getBooleanExtra("isInitialSchedule", false);
        systemScheduleType = intent.getIntExtra("isSystemSchedule", 0);
        // From favorites the bean arrives as a JSON string parsed with Gson, otherwise as a
        // Serializable extra; either path may give null, which is handled below.
        if (fromFavorite) {
            String scheduleEventListBeanstr = intent.getStringExtra("scheduleEventListBeanstr");
            Gson gson = new Gson();
            scheduleEvent = gson.fromJson(scheduleEventListBeanstr, LoginSchedule.ScheduleEventListBean.class);
        } else {
            scheduleEvent = (LoginSchedule.ScheduleEventListBean) intent.getSerializableExtra("scheduleEventListBean");
        }
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
        // A fresh empty bean lets the rest of the screen call getters without a null bean.
        if (scheduleEvent == null) {
            scheduleEvent = new LoginSchedule.ScheduleEventListBean();
        }
        // Set before observing; the observer registered next still receives this value once the
        // lifecycle is active.
        scheduleLiveData.setValue(scheduleEvent);
        observeScheduleChanges();

        // Only 0 selects create mode; any other value is treated as edit.
        if (scheduleType == 0) {
            initNewScheduleMode();
        } else {
            initEditMode();
        }

        applyFuncTypeVisibility();
        bindTextWatchers();

        // Week selections arrive on app bus channel 13; AutoDispose ties the subscription to this
        // screen's scope so it ends with the screen.
        EventBus.getInstance().toObservable(13, SelectWeekData.class)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(data -> onWeekSelected(data));

        showContent();
    }

    /**
     * Stores the payload's post value as the bean's repeat code and shows its display text, then
     * posts the bean again to refresh save state.
     */
    private void onWeekSelected(SelectWeekData data) throws Exception {
        binding.tvRepeat.setText(data.getShowText());
        scheduleEvent.setRepeat(data.getPostValue());
        scheduleLiveData.setValue(scheduleEvent);
    }

    /**
     * "alarm" hides all four content sections. Any funcType containing "video" hides only the
     * audio-only options and leaves the rest as they were. Everything else shows all four. This
     * also runs from checkSaveEnabled, so it reapplies after every bean change.
     */
    private void applyFuncTypeVisibility() {
        if ("alarm".equals(funcType)) {
            binding.nonAlarmLayout.setVisibility(View.GONE);
            binding.nonAlarmDivider.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.audioOnlyLayout.setVisibility(View.GONE);
        } else if (funcType.contains("video")) {
            binding.audioOnlyLayout.setVisibility(View.GONE);
        } else {
            binding.nonAlarmLayout.setVisibility(View.VISIBLE);
            binding.nonAlarmDivider.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.audioOnlyLayout.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initEditMode() {
        // Edit mode gives the save button its enabled styling and a direct save listener up front;
        // the observer may restyle it later through setSaveEnabled.
        scheduleId = scheduleEvent.getId();
        binding.btnSave.setTextColor(getResources().getColor(R.color.device_unbind_text_color));
        binding.btnSave.setBackgroundResource(R.drawable.base_bg_yellow_button);
        binding.btnSave.setOnClickListener(v -> onEditSaveClick(v));
        applyEditModeViews();
        // Matching uses contains, so "bilingual-audio" shows the bilingual label and "audio-album"
        // the album label.
        if (funcType.contains("bilingual")) {
            binding.tvFuncType.setText("双语任务");
        } else if (funcType.contains("album")) {
            binding.tvFuncType.setText("自选专辑");
        } else if (funcType.contains("alarm")) {
            binding.tvFuncType.setText("语音闹钟");
        }
        binding.tvTitle.setText("编辑日程");
        setupSwitch();
        binding.etName.setText(scheduleEvent.getName());
        // All three reads parse the same string, so a null or non-JSON params keeps all three
        // field defaults, as does a valid params without one of the keys.
        try {
            songRepeat = new JSONObject(scheduleEvent.getParams()).optInt("songRepeat", 1);
            allRepeat = new JSONObject(scheduleEvent.getParams()).optInt("allRepeat", 1);
            stopIndex = new JSONObject(scheduleEvent.getParams()).optInt("stopIndex", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvSongRepeat.setText("播放" + songRepeat + "次");
        binding.tvAllRepeat.setText("循环" + allRepeat + "次");
        updateStopIndexText(stopIndex);
        binding.tvDate.setText(scheduleEvent.getDate());
        // systemScheduleType 1 always shows startAt; otherwise a bean whose isCourse() returns 3
        // shows its live time instead.
        binding.tvStartTime.setText( systemScheduleType == 1?  scheduleEvent.getStartAt(): scheduleEvent.isCourse() == 3?scheduleEvent.getLiveTime(): scheduleEvent.getStartAt());
        updateRepeatText();
        binding.etReminder.setText(scheduleEvent.getReminderText());
        LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = scheduleEvent.getAlbumDetail();
        updateCoverImage();
        // Types 6 and 7 show the song icon from resources whichever of the two they are, and their
        // content name is made unclickable.
        if (scheduleEvent.getType() == 6 || scheduleEvent.getType() == 7) {
            binding.tvContentName.setText(scheduleEvent.getName());
            Glide.with(activity).load(
                    scheduleEvent.getType() == 6 ? getDrawable(R.mipmap.schedule_icon_song) :
                            getDrawable(R.mipmap.schedule_icon_song)
                            )
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(binding.ivCover);
            binding.tvContentName.setClickable(false);
        } else if (albumDetail != null) {
            binding.tvContentName.setText(albumDetail.getAlbumName());
            Glide.with(activity).load(albumDetail.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(binding.ivCover);
        } else if (scheduleEvent.getContentListItemsBean() != null &&
                ("bilingual-audio".equals(scheduleEvent.getFuncType()) || "bilingual-video".equals(scheduleEvent.getFuncType()))) {
            binding.tvContentName.setText(scheduleEvent.getName());
            Glide.with(activity).load(scheduleEvent.getContentListItemsBean().getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(binding.ivCover);
        } else {
            if (scheduleEvent.getType() == 1 || scheduleEvent.getType() == 4) {
                Glide.with(activity).load(R.mipmap.schedule_ic_image_defualt)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(binding.ivCover);
            }
        }
    }

    /**
     * Both save click handlers call saveSchedule and then report the click to Sensors analytics.
     */
    @SensorsDataInstrumented
    private void onEditSaveClick(View v) {
        saveSchedule();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        saveSchedule();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Installed while the form is incomplete, so tapping save only shows the first missing-field
     * toast.
     */
    @SensorsDataInstrumented
    private void onValidateClick(View v) {
        validateInput();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Preselects the radio that matches funcType in create mode. It runs before the change
     * listener is attached at the end of initNewScheduleMode, so this check does not clear params
     * or album data.
     */
    private void checkRadioForType() {
        if (funcType.contains("bilingual")) {
            binding.rgFuncType.check(R.id.a001);
        } else if (funcType.contains("album")) {
            binding.rgFuncType.check(R.id.a002);
        } else if (funcType.contains("alarm")) {
            binding.rgFuncType.check(R.id.a003);
        }
    }

    /**
     * Runs the same checks as checkSaveEnabled in the same order and stops at the first failure
     * with a toast; it never saves, even when every check passes.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(scheduleEvent.getName())) {
            ToastUtils.showShort("请填写主题");
            return;
        }
        if (TextUtils.isEmpty(scheduleEvent.getStartAt())) {
            ToastUtils.showShort("请选择播放时间");
            return;
        }
        // A date alone satisfies the repeat requirement, but the "no-repeat" code still needs a
        // date, checked next.
        if (TextUtils.isEmpty(scheduleEvent.getRepeat()) && TextUtils.isEmpty(scheduleEvent.getDate())) {
            ToastUtils.showShort("请选择重复模式");
            return;
        }
        if ("no-repeat".equals(scheduleEvent.getRepeat()) && TextUtils.isEmpty(scheduleEvent.getDate())) {
            ToastUtils.showShort("请选择日期日程");
            return;
        }
        if (TextUtils.isEmpty(scheduleEvent.getReminderText())) {
            ToastUtils.showShort("填写乐乐提示");
            return;
        }

        // Unlike checkSaveEnabled, the plain "bilingual" and "album" values are checked here too;
        // "alarm" needs no content.
        switch (funcType) {
            case "bilingual":
            case "bilingual-audio":
            case "bilingual-video":
                if (scheduleEvent.getParams() == null || TextUtils.isEmpty(binding.tvContentName.getText())) {
                    ToastUtils.showShort("请选择内容");
                }
                break;
            case "album":
            case "audio-album":
            case "video-album":
                // Types 6 and 7 carry their own content, so no album id is required for them.
                if (scheduleEvent.getType() != 6 && scheduleEvent.getType() != 7) {
                    if (scheduleEvent.getAlbumId() == 0 || TextUtils.isEmpty(binding.tvContentName.getText())) {
                        ToastUtils.showShort("请选择内容");
                    }
                }
                break;
            case "alarm":

                break;
            default:
                break;
        }
    }

    private void observeScheduleChanges() {
        scheduleLiveData.observe(this, schedule -> checkSaveEnabled(schedule));
    }

    /**
     * Save is enabled only when name, start time and reminder are filled, repeat or date is set,
     * and a "no-repeat" schedule has a date; content is then checked by funcType. Plain
     * "bilingual" and "album" fall to the default and stay disabled until a library pick changes
     * funcType to a suffixed form. For example, funcType "album" with every field filled still
     * disables save.
     */
    private void checkSaveEnabled(LoginSchedule.ScheduleEventListBean schedule) {
        if (!TextUtils.isEmpty(schedule.getStartAt())
                && !TextUtils.isEmpty(schedule.getName())
                && (!TextUtils.isEmpty(schedule.getRepeat()) || !TextUtils.isEmpty(schedule.getDate()))
                && !("no-repeat".equals(schedule.getRepeat()) && TextUtils.isEmpty(schedule.getDate()))
                && !TextUtils.isEmpty(schedule.getReminderText())) {
            switch (funcType) {
                case "bilingual-audio":
                case "bilingual-video":
                    if (schedule.getParams() == null || TextUtils.isEmpty(binding.tvContentName.getText())) {
                        setSaveEnabled(false);
                    } else {
                        setSaveEnabled(true);
                    }
                    break;
                case "audio-album":
                case "video-album":
                    if (schedule.getType() != 6 && schedule.getType() != 7 &&
                            (schedule.getAlbumId() == 0 || TextUtils.isEmpty(binding.tvContentName.getText()))) {
                        setSaveEnabled(false);
                    } else {
                        setSaveEnabled(true);
                    }
                    break;
                case "alarm":
                    setSaveEnabled(true);
                    break;
                default:
                    setSaveEnabled(false);
                    break;
            }
        } else {
            setSaveEnabled(false);
        }
        // Reapplied on each change because the radio group or a library result may have changed
        // funcType.
        applyFuncTypeVisibility();
    }

    /**
     * Maps the three named repeat codes to labels. Any other value is read as comma-separated
     * weekday numbers, 1 to 7 from Monday. For example, "1,3,5" becomes "周一/周三/周五" once the
     * trailing slash is cut. Each number must lie in 1..7 and parse as an int, or parsing or
     * indexing throws.
     */
    private void updateRepeatText() {
        String repeatRes = null;
        switch (scheduleEvent.getRepeat()) {
            case "repeat-everyday":
                repeatRes = "每日重复";
                break;
            case "repeat-workday":
                repeatRes = "工作日重复";
                break;
            case "no-repeat":
                repeatRes = "不重复";
                break;
        }

        if (TextUtils.isEmpty(repeatRes)) {
            String[] weeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            if (scheduleEvent.getRepeat().contains(",")) {
                StringBuilder sb = new StringBuilder();
                String[] data = scheduleEvent.getRepeat().split(",");
                for (int i = 0; i < data.length; i++) {
                    sb.append(weeks[Integer.parseInt(data[i]) - 1]);
                    sb.append("/");
                }
                // Drops the final "/" appended after the last day.
                repeatRes = sb.substring(0, sb.length() - 1);
            } else {
                repeatRes = weeks[Integer.parseInt(scheduleEvent.getRepeat()) - 1];
            }
        }

        binding.tvRepeat.setText(repeatRes);
    }


    /**
     * Hides the type radios for an existing schedule. Delete is offered only when logged in, and
     * systemScheduleType 3 hides every repeat control.
     */
    private void applyEditModeViews() {
        binding.rgFuncType.setVisibility(View.GONE);
        if (loggedIn) {
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnDelete.setVisibility(View.GONE);
        }
        if (systemScheduleType == 3) {
            binding.tvRepeatLabel.setVisibility(View.GONE);
            binding.tvRepeat.setVisibility(View.GONE);
            binding.ivRepeatArrow.setVisibility(View.GONE);
            binding.repeatDivider.setVisibility(View.GONE);
            binding.repeatLayout.setVisibility(View.GONE);
            binding.ivRepeatIcon.setVisibility(View.GONE);
        }
    }

    private void setupSwitch() {
        binding.switchSchedule.setChecked(scheduleEvent.isSwitchOn());
        // The listener is attached after setChecked, so loading the saved state does not send an
        // update.
        binding.switchSchedule.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(button, isChecked));
    }

    @SensorsDataInstrumented
    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        hideKeyboard();
        // Tracking code 1 is sent for on and 2 for off.
        TrackingManager.getInstance().trackScheduleSwitch(isChecked ? 1 : 2);
        scheduleEvent.setSwitchOn(isChecked);
        scheduleLiveData.setValue(scheduleEvent);
        if (initialSchedule) {
            ToastUtils2.show("修改成功");
            Intent intent = new Intent();
            intent.putExtra("data", scheduleEvent);
            setResult(RESULT_OK, intent);
        } else {
            viewModel.updateSwitch(this,
                    Integer.valueOf(scheduleId),
                    scheduleEvent.isSwitchOn())
                    .observe(this, status -> onSwitchUpdateResult(status));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    /**
     * On false nothing is shown, and the bean keeps the toggled value.
     */
    private void onSwitchUpdateResult(Boolean status) {
        if (status) {
            ToastUtils2.show("修改成功");
            Intent intent = new Intent();
            intent.putExtra("data", scheduleEvent);
            setResult(RESULT_OK, intent);
            // Channel 19 with value 0 is also posted after a successful add or edit, so listeners
            // see each change.
            EventBus.getInstance().post(19, Integer.valueOf(0));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initNewScheduleMode() {

        if (scheduleEvent.getType() == 6 || scheduleEvent.getType() == 7) {
            binding.tvContentName.setText(scheduleEvent.getName());
            Glide.with(activity).load(
                    scheduleEvent.getType() == 6 ? getDrawable(R.mipmap.schedule_icon_song) :
                            getDrawable(R.mipmap.schedule_icon_song)
            ).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(binding.ivCover);
            binding.tvContentName.setClickable(false);
            updateCoverImage();
        } else if (!TextUtils.isEmpty(formImageUrl) && !TextUtils.isEmpty(formTitle)) {
            binding.tvContentName.setText(formTitle);
            Glide.with(activity)
                    .load(formImageUrl).into(binding.ivCover);
            updateCoverImage();
        }

        binding.tvTitle.setText("添加日程");
        binding.switchSchedule.setVisibility(View.GONE);
        // The hidden switch also swallows touches, so it cannot change in create mode.
        binding.switchSchedule.setOnTouchListener((view, motionEvent) -> true);
        checkRadioForType();
        binding.btnDelete.setVisibility(View.GONE);
        // Zeroes the save button's left margin while delete is hidden.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                binding.btnSave.getLayoutParams();
        marginLayoutParams.leftMargin = 0;
        binding.btnSave.setLayoutParams(marginLayoutParams);
        // Favorites fix the content type: every radio is disabled and the name is prefilled from
        // the bean.
        if (fromFavorite) {
            for (int i = 0; i < binding.rgFuncType.getChildCount(); i++) {
                binding.rgFuncType.getChildAt(i).setEnabled(false);
            }
            binding.etName.setText(scheduleEvent.getName());
        }

        binding.rgFuncType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switches on the radio's visible text, so the layout labels must equal these
                // literals. An unmatched label keeps the old funcType but still clears the content
                // below.
                RadioButton checkedRadio = radioGroup.findViewById(checkedId);
                String msg = checkedRadio.getText().toString();
                switch (msg) {
                    case "双语任务":
                        funcType = "bilingual";
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        toggleCoverVisibility(false);
                        break;
                    case "自选专辑":
                        funcType = "album";
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        toggleCoverVisibility(false);
                        break;
                    case "语音闹钟":
                        funcType = "alarm";
                        binding.contentLayout.setVisibility(View.GONE);
                        toggleCoverVisibility(false);
                        break;
                }
                // Any type change drops the chosen content (params, album detail, album id), so
                // the new type starts with nothing selected.
                scheduleEvent.setParams(null);
                scheduleEvent.setAlbumDetail(null);
                scheduleEvent.setAlbumId(0);
                scheduleEvent.setFuncType(funcType);
                scheduleLiveData.setValue(scheduleEvent);
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
            }
        });
    }

    /**
     * Also shows the date row only for "no-repeat". Rather than disabling the button, it swaps the
     * click listener: onSaveClick when enabled, onValidateClick when not.
     */
    private void setSaveEnabled(boolean isEnable) {
        if ("no-repeat".equals(scheduleEvent.getRepeat())) {
            binding.dateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dateLayout.setVisibility(View.GONE);
        }
        if (isEnable) {
            binding.btnSave.setTextColor(getResources().getColor(R.color.device_unbind_text_color));
            binding.btnSave.setBackgroundResource(R.drawable.base_bg_yellow_button);
            binding.btnSave.setOnClickListener(view -> onSaveClick(view));
        } else {
            binding.btnSave.setTextColor(getResources().getColor(R.color.schedule_gray_text_color));
            binding.btnSave.setBackgroundResource(R.drawable.schedule_change_btn_bg);
            binding.btnSave.setOnClickListener(view -> onValidateClick(view));
        }

    }

    /**
     * Both watchers write the text into the bean and post it again, so save state follows each
     * keystroke; the reminder counter shows its length out of 30.
     */
    private void bindTextWatchers() {
        binding.etReminder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    binding.tvReminderCount.setText("0/30");
                } else {
                    binding.tvReminderCount.setText(editable.toString().length() + "/30");
                }
                scheduleEvent.setReminderText(editable.toString());
                scheduleLiveData.setValue(scheduleEvent);
            }
        });

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                scheduleEvent.setName(editable.toString());
                scheduleLiveData.setValue(scheduleEvent);
            }
        });
    }

    /**
     * Content is fixed for types 6 and 7 (checked before the keyboard is hidden), for
     * systemScheduleType 2 or 3, and for types 1 and 4. In edit mode, an album id opens its list
     * page, and a bilingual item with a contentListId opens the task details. Otherwise the
     * library opens for a new pick, as it always does in create mode.
     */
    public void selectContent() {
        if (scheduleEvent.getType() == 6 || scheduleEvent.getType() == 7)
            return;
        hideKeyboard();
        TrackingManager.getInstance().trackChooseContent();
        if (systemScheduleType == 2 || systemScheduleType == 3) {
            return;
        }
        if (scheduleEvent.getType() == 1 || scheduleEvent.getType() == 4) {
            return;
        }
        if (scheduleType == 1) {
            String url = "";
            int id = scheduleEvent.getAlbumId();
            if (id != 0) {

                // Video is checked first, so a funcType containing both words opens the video list
                // with pageType 1.
                if (funcType.contains("video")) {
                    url = AppConfig.WebUrls.WEB_BASE_URL + "videoList?id=" + id + "&type=1&pageType=1";
                } else if (funcType.contains("audio")) {
                    url = AppConfig.WebUrls.WEB_BASE_URL + "audioList?id=" + id + "&type=1&pageType=0";
                }

                ARouter.getInstance().build("/schedule/web/webview")
                        .withString("url", url)
                        .navigation();
            } else if (scheduleEvent.getContentListItemsBean() != null) {
                int contentListId = 0;
                try {
                    // A null or invalid params leaves contentListId at 0, which falls back to the
                    // library.
                    contentListId = new JSONObject(scheduleEvent.getParams()).optInt("contentListId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (contentListId == 0) {
                    openLibrary();
                } else {
                    ARouter.getInstance().build("/schedule/task/detail")
                            .withInt("contentListId", contentListId)
                            .withBoolean("isLocal", false)
                            .withString("scheduleName", binding.tvContentName.getText().toString())
                            .navigation();
                }
            } else {
                openLibrary();
            }
        } else {
            openLibrary();
        }
    }

    /**
     * Launched for a result: album libraries return under RESULT_ALBUM_CONTENT and the bilingual
     * task library under RESULT_ALBUM_TASK. Any other funcType, such as "alarm", opens the album
     * library.
     */
    private void openLibrary() {
        if (funcType.contains("album")) {
            String url = AppConfig.WebUrls.WEB_BASE_URL + "albumLib";
            ARouter.getInstance().build("/schedule/web/webview")
                    .withString("url", url)
                    .navigation(activity, RESULT_ALBUM_CONTENT);
        } else if (funcType.contains("bilingual")) {
            String url = AppConfig.WebUrls.WEB_BASE_URL + "taskLib";
            ARouter.getInstance().build("/schedule/web/webview")
                    .withString("url", url)
                    .navigation(activity, RESULT_ALBUM_TASK);
        } else {
            String url = AppConfig.WebUrls.WEB_BASE_URL + "albumLib";
            ARouter.getInstance().build("/schedule/web/webview")
                    .withString("url", url)
                    .navigation(activity, RESULT_ALBUM_CONTENT);
        }
    }

    public void showDatePicker() {
        hideKeyboard();
        if (systemScheduleType == 3)
            return;
        Calendar cal = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range starts at the first day of the fixed year set here and ends on the last day of
        // the year two years ahead. Calendar months are zero-based, so 0 is January and 11 is
        // December.
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(cal.get(Calendar.YEAR) + 2, 11, 31);

        if (dateCalendar == null) {
            dateCalendar = Calendar.getInstance();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Seeds the picker from the stored yyyy-MM-dd date but with the current year. For example,
        // a stored date from an earlier year opens on the same month and day this year. An empty
        // or unparsable date leaves dateCalendar as it was.
        try {
            Date date = sdf.parse(scheduleEvent.getDate());
            dateCalendar.set(
                    cal.get(Calendar.YEAR),
                    date.getMonth(),
                    date.getDate()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        datePicker = new TimePickerBuilder(activity, (date, view) -> onDatePicked(date, view))
                .setTextColorCenter(0xFF000000)
                .setLineSpacingMultiplier(1.6f)
                .setDate(dateCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.schedule_layout_select_date, view -> setupDatePickerView(view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(binding.pickerContainer)
                .build();

        datePicker.show();
        // Styles the status bar for the picker dialog.
        ImmersionBar.with(this, datePicker.getDialog())
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Stores the date as yyyy-MM-dd, the same format showDatePicker parses back.
     */
    private void onDatePicked(Date date, View v) {
        dateCalendar.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        binding.tvDate.setText(dateStr);
        binding.tvDate.setTextColor(getResources().getColor(R.color.public_text_color));
        scheduleEvent.setDate(dateStr);
        scheduleLiveData.setValue(scheduleEvent);
    }

    private void setupDatePickerView(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        TextView ensure = v.findViewById(R.id.screen_sure);
        ensure.setOnClickListener(view -> onDatePickerConfirm(view));
        cancel.setOnClickListener(view -> onDatePickerCancel(view));
    }

    /**
     * Confirm calls returnData so the picker delivers the date to onDatePicked before dismissing;
     * cancel only dismisses and leaves the bean untouched.
     */
    @SensorsDataInstrumented
    private void onDatePickerConfirm(View view) {
        datePicker.returnData();
        datePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDatePickerCancel(View view) {
        datePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showTimePicker() {
        hideKeyboard();
        if (systemScheduleType == 3)
            return;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (timeCalendar == null) {
            timeCalendar = Calendar.getInstance();
        }
        try {
            // startAt must look like "HH:mm". A missing or malformed value keeps timeCalendar's
            // previous time, or the current time on first use.
            String hh = scheduleEvent.getStartAt().split(":")[0];
            String mm = scheduleEvent.getStartAt().split(":")[1];
            timeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hh));
            timeCalendar.set(Calendar.MINUTE, Integer.parseInt(mm));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The range spans today from 00:00 to 23:59, and only the hour and minute wheels are
        // shown.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);

        timePicker = new TimePickerBuilder(activity, (date, view) -> onTimePicked(date, view))
                .setTextColorCenter(0xFF000000)
                .setLineSpacingMultiplier(1.6f)
                .setDate(timeCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.schedule_layout_select_time, view -> setupTimePickerView(view))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(binding.pickerContainer)
                .build();

        timePicker.show();
        ImmersionBar.with(this, timePicker.getDialog())
                .fitsSystemWindows(true)
                .init();
    }

    private void onTimePicked(Date date, View v) {
        timeCalendar.setTime(date);
        // Stored as 24-hour HH:mm so that showTimePicker can split it back on ":".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String dateStr = sdf.format(date);
        binding.tvStartTime.setText(dateStr);
        binding.tvStartTime.setTextColor(getResources().getColor(R.color.public_text_color));
        scheduleEvent.setStartAt(dateStr);
        scheduleLiveData.setValue(scheduleEvent);
    }

    private void setupTimePickerView(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        TextView ensure = v.findViewById(R.id.screen_sure);
        ensure.setOnClickListener(view -> onTimeConfirm(view));
        cancel.setOnClickListener(view -> onTimeCancel(view));
    }

    /**
     * Same confirm and cancel pattern as the date picker: only confirm delivers the picked time.
     */
    @SensorsDataInstrumented
    private void onTimeConfirm(View view) {
        timePicker.returnData();
        timePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTimeCancel(View view) {
        timePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Built once with the repeat text present at first open and reused later, so later opens do
     * not pass the current text again.
     */
    public void showWeekRepeatDialog() {
        hideKeyboard();
        if (systemScheduleType == 3)
            return;
        if (weekRepeatDialog == null) {
            weekRepeatDialog = WeekRepeatDialog.create(activity,
                    binding.tvRepeat.getText().toString().trim());
        }
        weekRepeatDialog.setOnDismissListener(this);
        if (!weekRepeatDialog.isShowing()) {
            weekRepeatDialog.show();
            ImmersionBar.with(this, weekRepeatDialog)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    /**
     * Type 1 edits songRepeat and any other value edits allRepeat, as onRepeatCountSelected
     * decides; the single dialog instance has its type reset on each open.
     */
    public void showRepeatCountDialog(int type) {
        hideKeyboard();
        if (repeatCountDialog == null) {
            repeatCountDialog = RepeatCountDialog.create(activity, (type1, count) -> onRepeatCountSelected(type1, count));
        }
        repeatCountDialog.setRepeatType(type);
        repeatCountDialog.setOnDismissListener(this);
        if (!repeatCountDialog.isShowing()) {
            repeatCountDialog.show();
            ImmersionBar.with(this, repeatCountDialog)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    private void onRepeatCountSelected(int type, int count) {
        if (type == 1) {
            songRepeat = count;
            binding.tvSongRepeat.setText("播放" + songRepeat + "次");
        } else {
            allRepeat = count;
            binding.tvAllRepeat.setText("循环" + allRepeat + "次");
        }
        // The counts live in fields rather than the bean, so this post only refreshes save state;
        // buildParams writes them into params at save time.
        scheduleLiveData.setValue(scheduleEvent);
    }

    public void showStopIndexDialog() {
        hideKeyboard();
        if (stopIndexDialog == null) {
            // Created once and reused; the selected index comes back through onStopIndexSelected.
            stopIndexDialog = StopIndexDialog.create(activity, index -> onStopIndexSelected(index));
        }
        stopIndexDialog.setOnDismissListener(this);
        if (!stopIndexDialog.isShowing()) {
            stopIndexDialog.show();
            ImmersionBar.with(this, stopIndexDialog)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    private void onStopIndexSelected(int index) {
        updateStopIndexText(index);
        stopIndex = index;
        scheduleLiveData.setValue(scheduleEvent);
    }

    /**
     * 0 means stop after everything has played; n means stop after n episodes.
     */
    private void updateStopIndexText(int index) {
        if (index == 0) {
            binding.tvStopIndex.setText("全部播完后停止");
        } else {
            binding.tvStopIndex.setText("播放" + index + "集后停止");
        }
    }

    /**
     * buildParams runs first in both modes, so params carry the current counts before any request.
     */
    public void saveSchedule() {
        buildParams();
        if (scheduleType == 0) {
            TrackingManager.getInstance().trackAddSchedule();
            viewModel.addSchedule(this, scheduleEvent).observe(this, b -> onAddResult(b));
        } else {
            TrackingManager.getInstance().trackEditSchedule();
            // An initial schedule is returned to the caller as-is, with no server call.
            if (initialSchedule) {
                Intent intent = new Intent();
                intent.putExtra("data", scheduleEvent);
                setResult(RESULT_OK, intent);
                EventBus.getInstance().post(19, Integer.valueOf(0));
                finish();
                return;
            }
            viewModel.updateSchedule(this, scheduleId, scheduleEvent).observe(this, b -> onEditResult(b));
        }
    }

    /**
     * When launched with a form image and title, success opens the main screen and posts channel 5
     * (value 2) and channel 25. Otherwise it posts channel 19 and closes. On failure the screen
     * stays open.
     */
    private void onAddResult(Boolean b) {
        if (b) {
            ToastUtils2.show("添加成功");
            if (!TextUtils.isEmpty(formImageUrl) && !TextUtils.isEmpty(formTitle)) {
                ARouter.getInstance().build("/app/main/").navigation();
                EventBus.getInstance().post(5, Integer.valueOf(2));
                EventBus.getInstance().post(25, Integer.valueOf(0));
            } else {
                EventBus.getInstance().post(19, Integer.valueOf(0));
                finish();
            }
        }
    }

    private void onEditResult(Boolean b) {
        if (b) {
            EventBus.getInstance().post(19, Integer.valueOf(0));
            Intent intent = new Intent();
            intent.putExtra("data", scheduleEvent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Alarm params hold only the reminder, as a quoted JSON "tips" value. Other types rebuild
     * params from the fields and keep only an earlier contentListId. For example,
     * {"contentListId": 42} with default counts becomes
     * {"contentListId":42,"songRepeat":1,"allRepeat":1,"stopIndex":0}, and any other keys are
     * dropped.
     */
    private void buildParams() {
        if ("alarm".equals(funcType)) {
            // JSONObject.quote escapes quotes and backslashes in the reminder so that the JSON
            // string stays valid.
            scheduleEvent.setParams("{\"tips\":" + JSONObject.quote(binding.etReminder.getText().toString()) + "}");
            scheduleEvent.setReminderText(binding.etReminder.getText().toString());
        } else {
            int contentListId = 0;
            scheduleEvent.setFuncType(funcType);
            try {
                contentListId = new JSONObject(scheduleEvent.getParams()).optInt("contentListId");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (contentListId == 0) {
                scheduleEvent.setParams("{\"songRepeat\":" + songRepeat +
                        ",\"allRepeat\":" + allRepeat +
                        ",\"stopIndex\":" + stopIndex +
                        "}");
            } else {
                scheduleEvent.setParams("{\"contentListId\":" + contentListId +
                        ",\"songRepeat\":" + songRepeat +
                        ",\"allRepeat\":" + allRepeat +
                        ",\"stopIndex\":" + stopIndex +
                        "}");
            }
        }
    }

    /**
     * The deletion is tracked at once, but doDelete runs only after the dialog is confirmed.
     */
    public void showDeleteConfirm() {
        TrackingManager.getInstance().trackDeleteSchedule();
        DeleteConfirmDialog.show(activity, () -> doDelete());
    }

    private void doDelete() {
        // An initial schedule reports option "delete" to the caller locally; others go to the
        // server first and finish only on success.
        if (initialSchedule) {
            ToastUtils2.show("删除成功");
            Intent intent = new Intent();
            intent.putExtra("option", "delete");
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        viewModel.deleteSchedule(this, scheduleId)
                .observe(this, b -> onDeleteResult(b));
    }

    private void onDeleteResult(Boolean b) {
        if (b) {
            ToastUtils2.show("删除成功");
            Intent intent = new Intent();
            intent.putExtra("option", "delete");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Picks the video or audio badge from funcType (video first) and shows the cover; a funcType
     * with neither word keeps the previous badge.
     */
    private void updateCoverImage() {
        if (funcType.contains("video")) {
            binding.ivMediaType.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.schedule_ic_video, null));
        } else if (funcType.contains("audio")) {
            binding.ivMediaType.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.schedule_ic_voice, null));
        }
        toggleCoverVisibility(true);
    }

    /**
     * false also clears the content name, which checkSaveEnabled reads, so hiding the cover makes
     * the content count as unchosen.
     */
    private void toggleCoverVisibility(boolean hasCover) {
        if (hasCover) {
            binding.ivAddContent.setVisibility(View.GONE);
            binding.ivCover.setVisibility(View.VISIBLE);
            binding.ivMediaType.setVisibility(View.VISIBLE);
            binding.tvAddContent.setVisibility(View.GONE);
        } else {
            binding.tvContentName.setText("");
            binding.ivAddContent.setVisibility(View.VISIBLE);
            binding.tvAddContent.setVisibility(View.VISIBLE);
            binding.ivCover.setVisibility(View.GONE);
            binding.ivMediaType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; both library codes expect data to carry a
        // "data" JSON string.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_ALBUM_CONTENT) {
                //定制专辑的内容
                String contentJson = data.getStringExtra("data");
                Gson gson = new Gson();
                LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail =
                        gson.fromJson(contentJson, LoginSchedule.ScheduleEventListBean.AlbumDetailBean.class);
                scheduleEvent.setAlbumDetail(albumDetail);
                scheduleEvent.setAlbumId(albumDetail.getAlbumId());
                scheduleLiveData.setValue(scheduleEvent);
                binding.tvContentName.setText(albumDetail.getAlbumName());
                Glide.with(activity).load(albumDetail.getImageUrl()).into(binding.ivCover);
                // Album type 0 is audio and any other type video; either way funcType takes the
                // suffixed form that checkSaveEnabled accepts.
                if (albumDetail.getType() == 0) {
                    //音频
                    funcType = "audio-album";
                    scheduleEvent.setFuncType("audio-album");
                } else {
                    //视频
                    funcType = "video-album";
                    scheduleEvent.setFuncType("video-album");
                }
            } else if (requestCode == RESULT_ALBUM_TASK) {
                //双语内容
                String contentJson = data.getStringExtra("data");
                Gson gson = new Gson();
                BilingualContent.BilingualContentListsBean album =
                        gson.fromJson(contentJson, BilingualContent.BilingualContentListsBean.class);
                // Params are replaced by just the contentListId; buildParams later merges the
                // counts in and keeps this id.
                scheduleEvent.setParams("{\"contentListId\": " + album.getId() + "}");
                scheduleEvent.setAlbum("{\"albumName\": " + JSONObject.quote(album.getTitle()) + "}");
                scheduleLiveData.setValue(scheduleEvent);
                binding.tvContentName.setText(album.getTitle());
                Glide.with(activity).load(album.getCoverUrl()).into(binding.ivCover);
                // Any type other than exactly "audio" becomes bilingual-video.
                if (album.getType().equals("audio")) {
                    funcType = "bilingual-audio";
                    scheduleEvent.setFuncType("bilingual-audio");
                } else {
                    funcType = "bilingual-video";
                    scheduleEvent.setFuncType("bilingual-video");
                }
            } else if (requestCode == UNBIND_CODE) {
                EventBus.getInstance().post(19, Integer.valueOf(0));
            }
            // Runs for every OK result, showing the cover and posting the bean again with the
            // updated funcType.
            updateCoverImage();
            scheduleLiveData.setValue(scheduleEvent);
        }
    }

    /**
     * Registered by the week, count and stop-index dialogs. It releases status-bar styling for
     * every dialog and picker created so far, not only the one dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (weekRepeatDialog != null) {
            ImmersionBar.destroy(this, weekRepeatDialog);
        }
        if (timePicker != null) {
            ImmersionBar.destroy(this, timePicker.getDialog());
        }
        if (datePicker != null) {
            ImmersionBar.destroy(this, datePicker.getDialog());
        }
        if (stopIndexDialog != null) {
            ImmersionBar.destroy(this, stopIndexDialog);
        }
        if (repeatCountDialog != null) {
            ImmersionBar.destroy(this, repeatCountDialog);
        }
    }

    /**
     * Dark status-bar icons, without fitting the content to system windows.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false)
                .init();
    }
}
