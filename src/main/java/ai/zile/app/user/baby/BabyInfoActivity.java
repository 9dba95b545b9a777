/*
 * Edits a child's profile (nickname, English name, gender, birthday, relation, region and avatar)
 * and saves it through BabyInfoModel. Most inputs write into the one BabyInfo held in
 * viewModel.babyInfo and call setValue; onBabyInfoChanged then redraws the form through
 * showBabyInfo and recomputes submitEnabled. The three pickers are built on first use and reused.
 * Avatar changes go album or camera, then crop, then upload, with the results handled in
 * onActivityResult. The injected "from" extra decides where the screen goes after a save or on
 * back.
 */
package ai.zile.app.user.baby;

import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ActivityStackManager;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ProvinceCityData;
import ai.zile.app.user.bean.ProvinceCityDataBean;
import ai.zile.app.user.databinding.UserActivityBabyInfoBinding;
import ai.zile.app.user.dialog.PicSelectDialogFragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@Route(path = "/user/baby/babyinfo")
public class BabyInfoActivity extends BaseActivity<BabyInfoModel, UserActivityBabyInfoBinding> {


    /**
     * Built on the first showDatePicker call and reused; its confirm button feeds
     * onBirthdaySelected.
     */
    private TimePickerView datePicker;

    private OptionsPickerView relationPicker;
    /**
     * Built once, with the region lists captured by its callback; later calls only show it.
     */
    private OptionsPickerView areaPicker;

    /**
     * Last picked birthday; set to today on the first picker open and updated by
     * onBirthdaySelected.
     */
    private Calendar birthdayCalendar;

    /**
     * Filled only when the relation picker is first built; onRelationSelected indexes it with the
     * picker's first-column position, so both must keep the same order.
     */
    private List<String> relations;

    /**
     * Created on the first avatar request, or in onActivityResult if still missing, and kept
     * across the album, camera and crop steps.
     */
    private CameraHelper picHelper;


    /**
     * Filled from intent extras by the ARouter injector; null when the extra is absent.
     */
    @Autowired
    String bindCode;
    @Autowired
    String kidId;
    /**
     * "MainActivity" hides the back arrow and makes back close every tracked activity, "user"
     * returns the result to the caller, and any other value, including null, sends the user to the
     * main route after a save or on back.
     */
    @Autowired
    String from;


    /**
     * Recreated on every showPicSelectDialog call and cleared as soon as either option is tapped.
     */
    private PicSelectDialogFragment picSelectDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_baby_info;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // With a lifecycle owner set, the layout's LiveData bindings update only while this
        // activity is active.
        binding.setLifecycleOwner(this);

        binding.tvTitle.setText(getResources().getString(R.string.user_baby_info));

        // Gender is 1 for the boy button and 2 for any other checked id. The setValue redraws
        // through showBabyInfo, which checks the same button again; since it is already checked,
        // no new change event fires and the cycle stops.
        binding.rgGender.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            BabyInfo babyInfo = viewModel.babyInfo.getValue();
            //性别(1-男，2-女)
            int gender = checkedId == R.id.rbBoy ? 1 : 2;
            TrackingManager.getInstance().setGender(gender);
            babyInfo.setGender(checkedId == R.id.rbBoy ? 1 : 2);
            viewModel.babyInfo.setValue(babyInfo);

            // The default head icon follows gender only while no avatar URL is set, so an uploaded
            // avatar is never replaced here.
            if (TextUtils.isEmpty(babyInfo.getAvatarUrl())) {
                binding.ivAvatar.setImageResource(babyInfo.getGender() == 1 ? R.mipmap.user_ic_head_boy : R.mipmap.user_ic_head_girl);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
        });


        // Matches onBackPressed, which closes every tracked activity for this entry instead of
        // going back.
        if ("MainActivity".equals(from)) {
            binding.ivBack.setVisibility(View.GONE);
        }


        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置光标，使其再最后一位
                binding.etName.setSelection(s.toString().length());
                BabyInfo babyInfo = viewModel.babyInfo.getValue();
                // The equality check breaks a feedback loop: setValue redraws through
                // showBabyInfo, whose setText fires this watcher again, which now finds no change.
                // Empty text is never written back, so clearing the field leaves the previous name
                // in the model. The "" + concatenation turns a null name into the string "null"
                // for the comparison.
                if (!TextUtils.isEmpty(s.toString()) && babyInfo != null && !s.toString().equals("" + babyInfo.getName())) {
                    babyInfo.setName(s.toString());
                    viewModel.babyInfo.setValue(babyInfo);
                }
            }
        });
        binding.etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the nickname field: the caret goes to the end after every change,
                // including the setText coming back from showBabyInfo.
                binding.etFullName.setSelection(s.toString().length());
                BabyInfo babyInfo = viewModel.babyInfo.getValue();
                if (babyInfo != null && !TextUtils.isEmpty(s.toString())
                        && !s.toString().equals("" + babyInfo.getFullName())) {
                    babyInfo.setFullName(s.toString());
                    viewModel.babyInfo.setValue(babyInfo);
                }
            }
        });

        Drawable boyDrawable = getResources().getDrawable(R.drawable.checkbox_drawable);
        int checkedHeight = (int) getResources().getDimension(R.dimen.dp_15);
        int checkedWidth = (int) getResources().getDimension(R.dimen.dp_15);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have zero size; each button gets its own drawable instance to carry its own
        // checked state.
        boyDrawable.setBounds(0, 0, checkedWidth, checkedHeight);

        Drawable girlDrawable = getResources().getDrawable(R.drawable.checkbox_drawable);
        girlDrawable.setBounds(0, 0, checkedWidth, checkedHeight);

        binding.rbBoy.setCompoundDrawables(boyDrawable, null, null, null);
        binding.rbGirl.setCompoundDrawables(girlDrawable, null, null, null);


        // Returning "" drops the whole inserted chunk and null keeps it. For example, typing "a"
        // passes, but pasting "ab!" is rejected entirely rather than trimmed to "ab". Deletions
        // arrive with an empty source and return "", which still removes the characters.
        InputFilter nameFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern p = Pattern.compile("[0-9a-zA-Z|\u4e00-\u9fa5]+");
            Matcher m = p.matcher(source.toString());
            if (!m.matches()) {
                return "";
            }
            return null;
        };

        // Filters run in array order, so text the pattern accepts is then cut to at most 10
        // characters by LengthFilter.
        binding.etName.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(10)});

        // Observers attach before false is set, so the save button starts in its disabled look.
        // The style only reflects submitEnabled and does not block saveBabyInfo, which runs its
        // own checks.
        viewModel.submitEnabled.observe(this, this::updateSubmitButton);
        viewModel.babyInfo.observe(this, this::onBabyInfoChanged);
        viewModel.submitEnabled.setValue(false);

        // Entry source is 1 when opened from "user" and 2 for every other entry, including a null
        // extra.
        if (!"user".equals(from)) {
            TrackingManager.getInstance().setEntrySource(2);
        } else {
            TrackingManager.getInstance().setEntrySource(1);
        }

    }

    private void updateSubmitButton(Boolean submitEnabled) {
        if (submitEnabled) {
            binding.tvSave.setBackgroundResource(R.mipmap.user_bg_round_red);
            binding.tvSave.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            binding.tvSave.setBackgroundResource(R.drawable.shape_login_button_unclickable);
            binding.tvSave.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        }
    }

    private void onBabyInfoChanged(BabyInfo babyInfo) {
        if (babyInfo != null) {
            showBabyInfo(babyInfo);
            // Save looks enabled only when nickname, birthday and relation are all non-empty;
            // English name and area are not part of this check but are enforced in saveBabyInfo. A
            // null babyInfo leaves the views as they are.
            if (!TextUtils.isEmpty(babyInfo.getName()) && !TextUtils.isEmpty(babyInfo.getBirthday()) && !TextUtils.isEmpty(babyInfo.getRelation())) {
                viewModel.submitEnabled.setValue(true);
            } else {
                viewModel.submitEnabled.setValue(false);
            }
        }
    }

    private void showBabyInfo(BabyInfo babyInfo) {

        // Only null counts as unset here, so an empty relation or birthday string shows as blank
        // text rather than the hint.
        if (babyInfo.getRelation() == null) {
            binding.tvRelation.setText(getString(R.string.user_plz_select));
            binding.tvRelation.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        } else {
            binding.tvRelation.setText(babyInfo.getRelation());
            binding.tvRelation.setTextColor(getResources().getColor(R.color.user_text_userinfo));
        }

        if (babyInfo.getBirthday() == null) {
            binding.tvBirthday.setText(getString(R.string.user_select_baby_birthday));
            binding.tvBirthday.setTextColor(getResources().getColor(R.color.login_text_tips_color));
        } else {
            binding.tvBirthday.setText(babyInfo.getBirthday());
            binding.tvBirthday.setTextColor(getResources().getColor(R.color.user_text_userinfo));
        }

        if (babyInfo.getName() == null) {
            binding.etName.setText("");
        } else {
            binding.etName.setText(babyInfo.getName());
        }

        if (babyInfo.getFullName() == null) {
            binding.etFullName.setText("");
        } else {
            binding.etFullName.setText(babyInfo.getFullName());
        }

        // Region shows only when a province is set, joined as province, city and area with ", ",
        // e.g. P, C and A give "P, C, A".
        if (babyInfo.getProvince() == null) {
            binding.tvArea.setText("");
        } else {
            binding.tvArea.setText("" + babyInfo.getProvince() + ", " + babyInfo.getCity() + ", " + babyInfo.getArea());
        }

        // Any gender value other than 1 checks the second radio button.
        if (babyInfo.getGender() == 1) {
            ((RadioButton) binding.rgGender.getChildAt(0)).setChecked(true);
        } else {
            ((RadioButton) binding.rgGender.getChildAt(1)).setChecked(true);
        }

        // Without an avatar URL the current image stays, such as the gender default set by the
        // radio listener.
        if (!TextUtils.isEmpty(babyInfo.getAvatarUrl())) {
            Glide.with(activity)
                    .load(babyInfo.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivAvatar);
        }
    }


    @Override
    protected void initData() {
        // Content is shown when the returned LiveData emits true; false leaves the screen as it
        // is.
        viewModel.loadBabyInfo(this).observe(this, this::onLoadingChanged);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showContent();
        }
    }


    public void showDatePicker() {

        final Calendar minCalendar = Calendar.getInstance();
        final Calendar selCalendar = Calendar.getInstance();
        final Calendar maxCalendar = Calendar.getInstance();
        // The range runs from a fixed earliest date to today, so a future birthday cannot be
        // picked.
        minCalendar.set(2010, 0, 1);
        maxCalendar.set(selCalendar.get(Calendar.YEAR),
                selCalendar.get(Calendar.MONTH), selCalendar.get(Calendar.DATE));

        // The first open preselects today; later opens keep the last chosen date object.
        if (birthdayCalendar == null) {
            birthdayCalendar = Calendar.getInstance();
            birthdayCalendar.set(selCalendar.get(Calendar.YEAR),
                    selCalendar.get(Calendar.MONTH), selCalendar.get(Calendar.DATE));
        }

        if (datePicker == null) {
            // setType enables only the year, month and day wheels; the custom layout replaces the
            // default buttons, which bindDatePickerView wires.
            datePicker = new TimePickerBuilder(activity, this::onBirthdaySelected)
                    .setTextColorCenter(Color.BLACK)
                    .setLineSpacingMultiplier(1.6f)
                    .setDate(birthdayCalendar)
                    .setRangDate(minCalendar, maxCalendar)
                    .setLayoutRes(R.layout.user_layout_select_date, this::bindDatePickerView)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setDividerColor(Color.parseColor("#EBEBEB"))
                    .build();
        }
        datePicker.show();

    }

    private void onBirthdaySelected(Date date, View v) {
        birthdayCalendar.setTime(date);
        // Produces a zero-padded year-month-day string with hyphens, the same text showBabyInfo
        // later shows from the model.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String birthday = sdf.format(date);
        binding.tvBirthday.setText(birthday);
        binding.tvBirthday.setTextColor(getResources().getColor(R.color.public_text_color));

        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        babyInfo.setBirthday(birthday);
        // setValue redraws the form through onBabyInfoChanged and may enable the save button now
        // that a birthday is present.
        viewModel.babyInfo.setValue(babyInfo);
    }


    private void bindDatePickerView(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        TextView sure = v.findViewById(R.id.screen_sure);
        sure.setOnClickListener(this::onDateConfirmClick);
        cancel.setOnClickListener(this::onDateCancelClick);
    }


    @SensorsDataInstrumented
    private void onDateConfirmClick(View view) {
        // returnData passes the current wheel selection to onBirthdaySelected before the dialog
        // closes.
        datePicker.returnData();
        datePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDateCancelClick(View view) {
        // Cancel closes the picker without touching the model.
        datePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 和宝宝关系选择器
     */
    public void showRelationPicker() {

        if (relationPicker == null) {
            relationPicker = new OptionsPickerBuilder(activity, this::onRelationSelected)
                    .setLayoutRes(R.layout.user_layout_select_relation, this::bindRelationPickerView)
                    .setLineSpacingMultiplier(1.6f)
                    .setDividerColor(Color.parseColor("#EBEBEB"))
                    .build();

            // List order is the picker's row order; onRelationSelected reads the choice back by
            // index.
            relations = new ArrayList<>();
            relations.add("爸爸");
            relations.add("妈妈");
            relations.add("爷爷");
            relations.add("奶奶");
            relations.add("外婆");
            relations.add("姥姥");
            relations.add("外公");
            relations.add("姥爷");
            relationPicker.setPicker(relations);
        }
        relationPicker.show();
    }

    /**
     * Single-column picker: only option1 matters; option2 and options3 are ignored.
     */
    private void onRelationSelected(int option1, int option2, int options3, View v) {
        binding.tvRelation.setText(relations.get(option1));
        binding.tvRelation.setTextColor(getResources().getColor(R.color.public_text_color));

        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        babyInfo.setRelation(relations.get(option1));
        viewModel.babyInfo.setValue(babyInfo);
    }

    private void bindRelationPickerView(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        TextView sure = v.findViewById(R.id.screen_sure);
        cancel.setOnClickListener(this::onRelationCancelClick);
        sure.setOnClickListener(this::onRelationConfirmClick);
    }

    @SensorsDataInstrumented
    private void onRelationCancelClick(View view) {
        relationPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRelationConfirmClick(View view) {
        relationPicker.returnData();
        relationPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //--------------- 头像选择 ----------------------------
    public void showPicSelectDialog() {
        // One helper is kept for the activity's lifetime. onActivityResult uses it for
        // getCameraUri and getCropFile, and makes one if the activity was made anew.
        if (picHelper == null) {
            picHelper = new CameraHelper(this);
        }

        picSelectDialog = new PicSelectDialogFragment(this::onPickAlbumClick, this::onTakePhotoClick);
        picSelectDialog.show(getSupportFragmentManager(), "PicSelectDialogFragment");
    }

    @SensorsDataInstrumented
    private void onPickAlbumClick(View view) {
        // The dialog is dismissed and released before the permission request, so the next
        // showPicSelectDialog starts with a new one.
        picSelectDialog.dismiss();
        picSelectDialog = null;
        // AutoDispose ends the subscription with the activity's scope, so an answer arriving after
        // that is not delivered.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onStoragePermissionResult);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Permission alone is not enough: AlbumUtils.hasAlbum must also report an album,
            // otherwise a toast explains it.
            if (AlbumUtils.hasAlbum()) {
                picHelper.openAlbum();
            } else {
                ToastUtils2.show("您的相册不存在");
            }
        } else {
            // 跳转设置界面
            ConfirmDialog.show(activity, "去设置", "取消", getResources().getString(R.string.base_permission_picture_title), getResources().getString(R.string.base_permission_picture), new ConfirmDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    AppSettingsUtils.openAppSettings();
                }
            });
        }
    }

    @SensorsDataInstrumented
    private void onTakePhotoClick(View view) {
        picSelectDialog.dismiss();
        picSelectDialog = null;
        //检测相机权限
        rxPermissions.request(Manifest.permission.CAMERA)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onCameraPermissionResult);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            try {
                // ActivityNotFoundException means no app took the camera intent; it is caught so
                // the screen stays open and a toast is shown.
                picHelper.openCamera();
            } catch (ActivityNotFoundException e) {
                ToastUtils2.show("摄像头未准备好！");
            }
        } else {
            // 跳转设置界面
            ConfirmDialog.show(activity, getResources().getString(R.string.base_permission_camera_title), getResources().getString(R.string.base_permission_camera), new ConfirmDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    AppSettingsUtils.openAppSettings();
                }
            });
        }
    }


    public void showAreaPicker() {
        // The soft keyboard is hidden first so it does not stay over the picker.
        hideKeyboard();
        // These lists are made on every call, but only the first call fills them and the picker
        // callback captures them; on later calls areaPicker already exists and these stay empty.
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        if (areaPicker == null) {
            areaPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) ->
                    this.onAreaSelected(options1Items, options2Items, options3Items, options1, option2, options3, v))
                    .setLayoutRes(R.layout.user_layout_select_relation, this::bindAreaPickerView)
                    .setLineSpacingMultiplier(1.6f)
                    .setDividerColor(Color.parseColor("#EBEBEB"))
                    .build();

            // Region data is parsed from the bundled JSON string once, when the picker is first
            // built.
            ProvinceCityDataBean beanData = new Gson().fromJson(ProvinceCityData.data, ProvinceCityDataBean.class);
            List<ProvinceCityDataBean.DataBean> data = beanData.getData();

            // Builds three parallel levels: options2Items.get(i) holds the cities of province i,
            // and options3Items.get(i).get(j) holds the areas of city j in it. A province with 2
            // cities adds one list of 2 names and one list of 2 area lists.
            for (int i = 0; i < data.size(); i++) {//遍历省份
                ProvinceCityDataBean.DataBean provinceBean = data.get(i);
                options1Items.add(provinceBean.getName());//添加省份
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
                List<ProvinceCityDataBean.DataBean.CityBean> city = data.get(i).getCity();

                for (int o = 0; o < city.size(); o++) { //遍历城市
                    ProvinceCityDataBean.DataBean.CityBean cityBean = city.get(o);
                    cityList.add(cityBean.getName());//添加城市

                    ArrayList<String> cityAreaList = new ArrayList<>(); //该城市的所有地区列表
                    List<String> area = cityBean.getArea();

                    for (int l = 0; l < area.size(); l++) {
                        String areaName = area.get(l);
                        cityAreaList.add(areaName);
                    }

                    provinceAreaList.add(cityAreaList);
                }
                options2Items.add(cityList);
                options3Items.add(provinceAreaList);
            }
            areaPicker.setPicker(options1Items, options2Items, options3Items);
        }
        areaPicker.show();
    }

    /**
     * The raw lists are the nested ones built in showAreaPicker, and the indices follow the same
     * nesting, e.g. (1, 0, 2) is the third area of the first city of the second province.
     */
    private void onAreaSelected(ArrayList options1Items, ArrayList options2Items, ArrayList options3Items, int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String province = (String) options1Items.get(options1);//地区省
        String city = (String) ((ArrayList) options2Items.get(options1)).get(option2);//地区市
        String area = (String) ((ArrayList) ((ArrayList) options3Items.get(options1)).get(option2)).get(options3);//地区区

        binding.tvArea.setText(province + ", " + city + ", " + area);

        BabyInfo babyInfo = viewModel.babyInfo.getValue();
        babyInfo.setProvince(province);
        babyInfo.setCity(city);
        babyInfo.setArea(area);
        viewModel.babyInfo.setValue(babyInfo);
    }

    /**
     * Reuses the relation picker's layout, which has the same cancel and confirm ids.
     */
    private void bindAreaPickerView(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        TextView sure = v.findViewById(R.id.screen_sure);
        cancel.setOnClickListener(this::onAreaCancelClick);
        sure.setOnClickListener(this::onAreaConfirmClick);
    }

    @SensorsDataInstrumented
    private void onAreaCancelClick(View view) {
        areaPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAreaConfirmClick(View view) {
        areaPicker.returnData();
        areaPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Using the decor view's token hides the keyboard whichever view has focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the avatar as it is.
        if (resultCode == RESULT_OK) {
            // The system may have made this screen anew while the album or camera was open.
            if (picHelper == null) {
                picHelper = new CameraHelper(this);
            }
            switch (requestCode) {
                case CameraHelper.REQUEST_ALBUM:// 从相册选
                    // An album result without data is dropped; the camera result ignores data and
                    // crops from picHelper's camera Uri.
                    if (data != null) {
                        picHelper.startCrop(data.getData(), false);
                    }
                    break;
                case CameraHelper.REQUEST_CAMERA:// 拍照
                    picHelper.startCrop(picHelper.getCameraUri(), true);
                    break;
                case CameraHelper.REQUEST_CROP:// 裁剪
                    uploadAvatar();
                    break;
            }
        }
    }


    private void uploadAvatar() {
        // Each call adds a new observer to the LiveData the model returns.
        viewModel.uploadAvatar(picHelper.getCropFile()).observe(this, this::onAvatarUploaded);
    }


    private void onAvatarUploaded(String url) {
        // An empty or null URL means the upload failed.
        if (!TextUtils.isEmpty(url)) {

            BabyInfo babyInfo = viewModel.babyInfo.getValue();
            // The URL is set on the held object without setValue, so observers do not run again;
            // the image is loaded directly instead.
            babyInfo.setAvatarUrl(url);
            Glide.with(activity).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivAvatar);
        } else {
            ToastUtils2.show("头像上传失败");
        }
    }

    //昵称正则验证
    public String validateName(String name) throws PatternSyntaxException {
        String regex;
        // Returns the name unchanged only if it is one or more ASCII letters, digits or CJK
        // ideographs, otherwise "": "Tom1" stays, while "Tom 1" and "" both become "". null also
        // yields "".
        if (name == null) {
            return "";
        } else {
            regex = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
            if (!name.matches(regex)) {
                name = "";
            }
        }
        return name;
    }


    public void saveBabyInfo() {

        // The click is tracked before validation, so rejected attempts count too.
        TrackingManager.getInstance().trackSaveClick();

        // Checks run in order and stop at the first failure with a toast. Nickname, English name
        // and area are read from the views, while the pattern check reads the model's name.
        if (binding.etName.getText() == null || binding.etName.getText().toString().length() == 0) {
            ToastUtils2.show("宝宝昵称不可以为空噢~");

        } else if (binding.etFullName.getText() == null || binding.etFullName.getText().toString().length() == 0) {
            ToastUtils2.show("宝宝英文名不可以为空噢~");

        } else if (binding.tvArea.getText() == null || binding.tvArea.getText().toString().length() == 0) {
            ToastUtils2.show("所在地区不可以为空噢~");

        } else if (TextUtils.isEmpty(validateName(viewModel.babyInfo.getValue().getName()))) {
            ToastUtils2.show("昵称填写异常，仅支持数字、汉字、字母");

        } else {
            // The model is asked to save only when all checks pass; the result arrives in
            // onBabyInfoSaved.
            viewModel.save(this).observe(this, this::onBabyInfoSaved);
        }
    }


    private void onBabyInfoSaved(Boolean success) {

        // A failed save does nothing here.
        if (success) {
            ToastUtils2.show("保存宝宝信息成功");
            // Any entry other than "user" closes the other tracked activities, opens the main
            // route and finishes this screen.
            if (!"user".equals(from)) {
                ActivityStackManager.getInstance().finishAllExcept(BabyInfoActivity.class.getName());
                ARouter.getInstance().build("/app/main/").navigation();
                finish();
            } else {
                Intent intent = new Intent();
                // For the "user" entry the saved BabyInfo goes back to the caller under "babyInfo"
                // with RESULT_FIRST_USER.
                intent.putExtra("babyInfo", viewModel.babyInfo.getValue());
                setResult(RESULT_FIRST_USER, intent);
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // From "MainActivity", back closes every tracked activity. Other entries that are not
        // "user" go to the main route, as after a save, and "user" gets the normal back.
        if ("MainActivity".equals(from)) {
            ActivityStackManager.getInstance().finishAll();
        } else if (!"user".equals(from)) {
            ActivityStackManager.getInstance().finishAllExcept(BabyInfoActivity.class.getName());
            ARouter.getInstance().build("/app/main/").navigation();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar text for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }


}
