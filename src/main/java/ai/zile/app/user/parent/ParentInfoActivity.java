/*
 * Lets a parent view and edit their profile: nickname, relation to the child, avatar and WeChat
 * binding. initData loads the profile through the view model and fills the views; after that, each
 * edit is written into viewModel.parentInfo and sent by saveParentInfo. The avatar path runs from
 * the picker dialog through album or camera, a crop and onActivityResult. It then requests an
 * upload URL, uploads the cropped file and saves. WeChat binding sends an auth request, reads a
 * code from an event-bus event and posts it to the server. viewModel.parentInfo is the shared
 * state that nearly every handler reads or changes.
 */
package ai.zile.app.user.parent;

import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ActivityUtils;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.user.databinding.UserActivityParentInfoBinding;
import ai.zile.app.user.dialog.PicSelectDialogFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Registered as an ARouter destination, so other modules open it by this path; the data-binding
 * layout calls its public methods through setPresenter.
 */
@Route(path = "/user/fragment/parentinfo")
public class ParentInfoActivity extends BaseActivity<ParentInfoModel, UserActivityParentInfoBinding> {

    /**
     * Built lazily on the first showRelationPicker call and reused afterwards, so the option list
     * is set only once.
     */
    private OptionsPickerView relationPicker;
    /**
     * Options shown by relationPicker; the picker reports a selected index, which
     * onRelationSelected looks up here.
     */
    private List<String> relations;

    /**
     * Recreated on each showPicSelectDialog call; each button handler dismisses it and clears this
     * field before asking for a permission.
     */
    private PicSelectDialogFragment picSelectDialog;

    private CameraHelper photoPicker;
    private IWXAPI wxApi;

    @Autowired
    String from;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_parent_info;
    }

    @Override
    protected void initView() {
        // The same app id is passed to createWXAPI and registerApp; the WeChat SDK needs the
        // registration before sendReq in startWechatAuth can reach the app.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Lets layout expressions call this activity's public methods, such as editNickName or
        // showRelationPicker.
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);

        // The subscription is tied to the activity scope, so events on key 11 stop arriving once
        // the screen is torn down.
        EventBus.getInstance().toObservable(11, BusEvent.class)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onWechatEvent);
    }

    private void onWechatEvent(BusEvent event) throws Exception {
        // The event payload is cast straight to String; it is taken as the auth code to send to
        // the server.
        String code = (String) event.getData();
        loginWithWechatCode(code);
    }

    private void loginWithWechatCode(String code) {
        viewModel.bindWechat(code).observe(this, this::onWechatLoginResult);
    }

    /**
     * The server reply arrives as a raw map. Only a "code" entry equal to the text form of
     * BaseResult.SUCCESS counts as success. A missing or empty code, or any other value, shows the
     * "message" entry instead.
     */
    private void onWechatLoginResult(HashMap hashMap) {
        String code = (String) hashMap.get("code");
        if (TextUtils.isEmpty(code) || !code.equals(String.valueOf(BaseResult.SUCCESS))) {
            String msg = (String) hashMap.get("message");
            ToastUtils2.show(msg);
        } else {
            String accessToken = (String) hashMap.get("accessToken");
            // The flag is set locally before the label is refreshed, so refreshWechatBindState
            // reads the new state without reloading the profile.
            viewModel.parentInfo.getValue().setIsBindWechat(true);
            SpUtils.setAccessToken(accessToken);
            refreshWechatBindState();
        }
    }

    /**
     * Added only after the profile has loaded; otherwise the setText in onParentInfoLoaded would
     * fire the watcher, and it runs before the model is filled.
     */
    private void addNickNameWatcher() {
        binding.etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the model's last non-empty nickname in place;
                // saveParentInfo and onBackPressed catch the empty case by reading the field text
                // itself.
                if (!TextUtils.isEmpty(s.toString())) {
                    viewModel.parentInfo.getValue().setNickName(s.toString());
                }
            }
        });
    }

    /**
     * Returns the name unchanged if it matches the pattern, otherwise an empty string. For
     * example, "Tom2" passes, while "Tom 2" fails because of the space, and null also yields "".
     * Callers treat "" as rejected.
     */
    public String sanitizeNickName(String nickName) throws PatternSyntaxException {
        // 仅支持数字、汉字、字母
        String regEx = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
        if (nickName == null || !nickName.matches(regEx)) {
            nickName = "";
        }
        return nickName;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so that the view and its window token still exist.
        hideKeyboard(binding.etNickName);
        super.onDestroy();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is always taken from the nickname field, whichever view is passed in.
            binding.etNickName.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as hideKeyboard
            // does.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public boolean isKeyboardActive(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Used by onTouchEvent to decide whether a nickname edit is in progress.
        return imm.isActive(view);
    }

    /**
     * Enables focus and the cursor, then opens the keyboard, so tapping the edit control turns the
     * field into an active editor.
     */
    public void editNickName() {
        binding.etNickName.setFocusable(true);
        binding.etNickName.setFocusableInTouchMode(true);
        binding.etNickName.setCursorVisible(true);
        binding.etNickName.requestFocus();
        binding.etNickName.requestFocusFromTouch();
        showKeyboard(binding.etNickName);
        if (!TextUtils.isEmpty(binding.etNickName.getText())) {
            // Puts the cursor after the last character, e.g. at index 4 for "Anna", so typing
            // appends.
            binding.etNickName.setSelection(binding.etNickName.getText().toString().length());
        }
    }

    public void showPicSelectDialog() {
        // Created once and kept, because onActivityResult reads the camera URI and starts the crop
        // on it (a new one if the activity was made anew: the files are the same).
        if (photoPicker == null) {
            photoPicker = new CameraHelper(this);
        }
        picSelectDialog = new PicSelectDialogFragment(v -> {
            picSelectDialog.dismiss();
            picSelectDialog = null;
            // Reading the album needs storage access. If it is denied, a dialog offers to open the
            // app settings, since the request may not prompt again.
            rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .as(AutoDispose.autoDisposable(getScopeProvider()))
                    .subscribe(granted -> {
                        if (granted) {
                            // 已获取到权限
                            if (AlbumUtils.hasAlbum()) {
                                photoPicker.openAlbum();
                            } else {
                                ToastUtils2.show("您的相册不存在");
                            }
                        } else {
                            ConfirmDialog.show(activity, "去设置", "取消", getResources().getString(R.string.base_permission_picture_title), getResources().getString(R.string.base_permission_picture), new ConfirmDialog.ButtonCallback() {
                                @Override
                                public void onConfirm() {
                                    AppSettingsUtils.openAppSettings();
                                }
                            });
                        }
                    });
            // Reports the tap to the analytics SDK, because the listener is a lambda the SDK does
            // not instrument itself.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }, v -> {
            picSelectDialog.dismiss();
            picSelectDialog = null;
            //拍照
            rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                    .as(AutoDispose.autoDisposable(getScopeProvider()))
                    .subscribe(granted -> {
                        if (granted) {
                            try {
                                // openCamera can throw when no activity handles the capture
                                // intent; that case is shown as a toast rather than a crash.
                                photoPicker.openCamera();
                            } catch (ActivityNotFoundException e) {
                                ToastUtils2.show("摄像头未准备好！");
                            }
                        } else {
                            // 权限拒绝
                            ConfirmDialog.show(activity, "去设置", "取消", getResources().getString(R.string.base_permission_camera_title), getResources().getString(R.string.base_permission_camera), new ConfirmDialog.ButtonCallback() {
                                @Override
                                public void onConfirm() {
                                    AppSettingsUtils.openAppSettings();
                                }
                            });
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The tag identifies this dialog in the fragment manager.
        picSelectDialog.show(getSupportFragmentManager(), "PicSelectDialogFragment");
    }

    public void startWechatAuth() {
        // Without the app installed, sendReq has no target, so only a bottom toast is shown.
        if (wxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string travels with the request and comes back with the auth reply.
            req.state = "wechat_sdk_bind";
            wxApi.sendReq(req);
        } else {
            ToastUtils2.show(Gravity.BOTTOM, getString(R.string.user_tips_not_install_wechat));
        }
    }

    @Override
    protected void initData() {
        // loadParentInfo reports only success or failure; the profile itself is read from
        // viewModel.parentInfo afterwards.
        viewModel.loadParentInfo(this).observe(this, this::onParentInfoLoaded);
    }

    private void onParentInfoLoaded(Boolean isSuccess) {
        // On failure nothing is filled in, and hideLoading is not reached here.
        if (isSuccess) {
            ParentInfo parentInfo = viewModel.parentInfo.getValue();
            binding.etNickName.setText(parentInfo.getNickName() != null ? parentInfo.getNickName() : "");
            binding.tvPhone.setText(parentInfo.getPhone());
            // A missing relation shows a placeholder prompt in the default colour; the darker text
            // colour below is applied only once a real relation exists.
            binding.tvRelation.setText(parentInfo.getRelation() != null ? parentInfo.getRelation() : getString(R.string.user_plz_select));
            refreshWechatBindState();
            if (parentInfo.getRelation() != null) {
                binding.tvRelation.setTextColor(ContextCompat.getColor(this, R.color.public_text_color));
            }
            Glide.with(ParentInfoActivity.this.activity).load(parentInfo.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivAvatar);

            addNickNameWatcher();
            hideLoading();
        }
    }

    /**
     * Once bound, the row stops responding to taps. Nothing here makes it clickable again, because
     * the binding is not undone on this screen.
     */
    private void refreshWechatBindState() {
        ParentInfo parentInfo = viewModel.parentInfo.getValue();
        binding.tvWechat.setText(getString(parentInfo.isIsBindWechat() ?
                R.string.user_hint_wechat_yes : R.string.user_hint_wechat_no));
        if (parentInfo.isIsBindWechat()) {
            binding.tvWechat.setClickable(false);
        }
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void requestUploadUrl() {
        // The subscription is not tied to the activity scope, which is why AutoDispose's lint
        // check is suppressed. Success goes to uploadAvatarFile and errors to onUploadUrlError.
        viewModel.getRepository()
                .getApiService()
                .getUploadUrl(new ResultMap())
                .subscribe(this::uploadAvatarFile, ParentInfoActivity::onUploadUrlError);
    }

    private void uploadAvatarFile(UploadUrlBean uploadUrl) throws Exception {
        if (uploadUrl != null) {
            viewModel.getRepository()
                    .uploadFile(uploadUrl.getUploadUrl(), photoPicker.getCropFile().getPath(), new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                // OkHttp calls onResponse on a background thread, so the view and
                                // model updates are posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity != null) {
                                            // The avatar URL from the upload-URL reply becomes the
                                            // profile's URL only after the upload succeeds.
                                            // saveParentInfo then persists it together with the
                                            // rest of the profile.
                                            viewModel.parentInfo.getValue().setAvatarUrl(uploadUrl.getAvatarUrl());
                                            Glide.with(activity).load(uploadUrl.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivAvatar);
                                            saveParentInfo();
                                        }
                                    }
                                });
                            } else {
                                ToastUtils2.show(response.message());
                            }
                        }
                    });
        }
    }

    /**
     * ResultException marks an error reported by the server, which gets a message about the upload
     * URL; any other throwable is shown as a network failure.
     */
    private static void onUploadUrlError(Throwable e) throws Exception {
        if (e instanceof ResultException) {
            ToastUtils2.show("获取上传头像Url失败");
        } else {
            ToastUtils2.show("网络异常");
        }
    }

    /**
     * Checks run in order: an empty field text, then a missing model, then the model's nickname
     * against sanitizeNickName. Only a name that passes all three is sent to the server.
     */
    private void saveParentInfo() {
        if (TextUtils.isEmpty(binding.etNickName.getText().toString())) {
            ToastUtils2.show(getString(R.string.user_hint_name));
        } else {
            if (viewModel.parentInfo.getValue() == null) return;
            // The model's nickname is checked, not the field text; the two match whenever the
            // field is non-empty, because the watcher copies every non-empty edit.
            String userName = sanitizeNickName(viewModel.parentInfo.getValue().getNickName());
            if (!TextUtils.isEmpty(userName)) {
                hideKeyboard(binding.etNickName);
                viewModel.updateParentInfo(this).observe(this, this::onSaveResult);
            } else {
                ToastUtils2.show("昵称填写异常，仅支持数字、汉字、字母");
            }
        }
    }

    private void onSaveResult(Boolean isSuccess) {
        if (isSuccess) {
            ParentInfo parentInfo = viewModel.parentInfo.getValue();
            // The avatar URL is cached only after a successful save, so the cache never holds an
            // unsaved upload.
            SpUtils.put("sp_cache_user_avatarurl", parentInfo.getAvatarUrl(), true);
            ToastUtils2.show("修改信息成功");
        }
    }

    /**
     * Uses the decor view's token, so the keyboard closes whichever view currently has focus.
     */
    private void hideKeyboardFromWindow() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showRelationPicker() {
        hideKeyboardFromWindow();
        if (relationPicker == null) {
            // Picker selections are handled by onRelationSelected; the custom layout replaces the
            // picker's default buttons with the ones wired up in bindRelationPickerView.
            relationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onRelationSelected(options1, options2, options3, v))
                    .setLayoutRes(R.layout.user_layout_select_relation, this::bindRelationPickerView)
                    .setLineSpacingMultiplier(1.6f)
                    .setDividerColor(Color.parseColor("#EBEBEB"))
                    .build();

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

    private void onRelationSelected(int options1, int options2, int options3, View v) {
        // options1 is the index in the single-column list; for example, 1 maps to the second entry
        // added above.
        binding.tvRelation.setText(relations.get(options1));
        binding.tvRelation.setTextColor(ContextCompat.getColor(this, R.color.public_text_color));
        viewModel.parentInfo.getValue().setRelation(relations.get(options1));
        // Each confirmed choice is saved right away, so a relation change needs no separate save
        // step.
        saveParentInfo();
    }

    private void bindRelationPickerView(View view) {
        TextView cancel = view.findViewById(R.id.screen_cancle);
        TextView sure = view.findViewById(R.id.screen_sure);

        cancel.setOnClickListener(v -> {
            onRelationCancel(v);
        });

        sure.setOnClickListener(v -> {
            onRelationConfirm(v);
        });
    }

    @SensorsDataInstrumented
    private void onRelationCancel(View v) {
        relationPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRelationConfirm(View v) {
        /**返回的分别是三个级别的选中位置**/
        relationPicker.returnData();
        relationPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the edited field while the keyboard is up counts as finishing the edit
        // and saves the profile.
        if (getCurrentFocus() != null && isKeyboardActive(binding.etNickName)) {
            saveParentInfo();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // When the activity is no longer valid or has no profile loaded, it closes without saving.
        if (!ActivityUtils.isValid(this)) {
            super.onBackPressed();
            return;
        }
        if (viewModel.parentInfo.getValue() == null) {
            super.onBackPressed();
            return;
        }
        // An empty nickname blocks leaving the screen; only a toast is shown.
        if (TextUtils.isEmpty(binding.etNickName.getText().toString())) {
            ToastUtils2.show(getString(R.string.user_hint_name));
        } else {
            Intent intent = new Intent();
            intent.putExtra("parentInfo", viewModel.parentInfo.getValue());
            // The caller receives the edited profile under "parentInfo" with RESULT_FIRST_USER.
            setResult(RESULT_FIRST_USER, intent);
            saveParentInfo();
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled album, camera or crop steps return another result code and are ignored.
        if (resultCode == RESULT_OK) {
            // The system may have made this screen anew while the album or camera was open.
            if (photoPicker == null) {
                photoPicker = new CameraHelper(this);
            }
            // The album returns the picked image in the intent, while the camera writes to the URI
            // that CameraHelper created, so only the album case needs data. A finished crop moves
            // on to the upload.
            if (requestCode == CameraHelper.REQUEST_ALBUM && data != null) {
                // 选择图库
                photoPicker.startCrop(data.getData(), false);
            } else if (requestCode == CameraHelper.REQUEST_CAMERA) {
                // 拍照
                photoPicker.startCrop(photoPicker.getCameraUri(), true);
            } else if (requestCode == CameraHelper.REQUEST_CROP) {
                // 剪切裁剪
                requestUploadUrl();
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons keep them visible over this screen's light header.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
