/*
 * Runs a list editor for a punch-card entry made of text, image and video items, returning the
 * edited list to the caller on back. Taps from the list adapter and the text dialog record an
 * insert position and an add-or-replace flag, then open a picker, a preview screen or the edit
 * dialog. Picked images, and the thumbnails of trimmed videos, are compressed, then uploaded to a
 * URL fetched from the view model; on success the adapter is changed on the UI thread. A video's
 * own upload starts only after its thumbnail has been uploaded and placed. The list, position,
 * flag, id and title are saved to and restored from the instance-state Bundle.
 */
package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.base.utils.FilePathUtil;
import ai.zile.app.base.utils.MatisseImageLoader;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.schedule.databinding.ScheduleActivityNewEditBinding;
import ai.zile.app.schedule.punchcard.PunchCardViewModel;
import ai.zile.app.schedule.punchcard.dialog.ToastDialog;
import ai.zile.app.schedule.punchcard.editor.popwindow.EditDialog;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/schedule/fragment/editor")
public class NewEditorActivity extends BaseActivity<PunchCardViewModel, ScheduleActivityNewEditBinding> implements RecyclerListAdapter.OnItemClickListener, OnEditClickListener, EditDialog.OnTextEditListener, View.OnClickListener {

    /**
     * Keys for the instance-state Bundle written in onSaveInstanceState and read back in onCreate.
     */
    private static String editDataTag = "localImgMapRemoteTag";
    private static String resultInsertPositionTag = "resultInsertPositionTag";
    private static String insertBeanTag = "insertBeanTag";
    private static String titleTag = "titleTag";
    private static String checkIdTag = "chedkIDtag";

    @Autowired
    public List<EditItemBean> editData = new ArrayList<>();
    RecyclerListAdapter adapter;

    @Autowired
    public int checkId;
    @Autowired
    public String title;

    private ItemTouchHelper itemTouchHelper;

    private EditDialog editDialog;

    /**
     * insertPosition and isAddingItem are set when an item is clicked; an upload takes their values
     * when it starts, so a click made while it runs does not move where its result lands.
     */
    private int insertPosition = 0;
    private boolean isAddingItem = true;

    private CameraHelper photoPicker;

    ToastDialog toastDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_new_edit;
    }

    @Override
    protected void initView() {
        binding.setClickListener(this);

        // The adapter receives the activity twice, once as its context and once as the item click
        // listener; text edit clicks come through the separate listener set next.
        adapter = new RecyclerListAdapter(this, this, editData);
        adapter.setEditClickListener(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The touch helper is built around the adapter and attached to the list, so gestures it
        // handles reach the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.tvTitle.setText(title);

        showContent();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // -1 is returned when no id was saved under this key.
            checkId = savedInstanceState.getInt(checkIdTag, -1);
            isAddingItem = savedInstanceState.getBoolean(insertBeanTag);
            insertPosition = savedInstanceState.getInt(resultInsertPositionTag);
            title = savedInstanceState.getString(titleTag);
            Serializable data = savedInstanceState.getSerializable(editDataTag);
            if (data == null) {
                editData = new ArrayList<>();
                adapter.notifyDataSetChanged();
            } else {
                // The restored list is given to the adapter, and restoreAdapterData then runs the
                // base initData and sets the list again.
                editData = (ArrayList) savedInstanceState.getSerializable(editDataTag);
                adapter.setData(editData);
                restoreAdapterData();
            }
        }
    }

    private void restoreAdapterData() {

        super.initData();
        adapter.setData(editData);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes with RESULT_OK and the current list, and never falls through to the
        // default back handling.
        returnResultAndFinish();
    }

    @Override
    public void onTextClick(int position, String text) {
        // Editing existing text: the dialog gets the current text and false, so onTextEdited
        // replaces the item at position instead of inserting.
        insertPosition = position;
        isAddingItem = false;
        editDialog = new EditDialog(this, text, position, false);
        editDialog.show(getSupportFragmentManager(), "editDialogFragment");
    }

    private void showAddTextDialog(int position) {
        // The true flag tells the dialog this is a new item, and the empty text starts it blank.
        editDialog = new EditDialog(this, "", position, true);
        editDialog.show(getSupportFragmentManager(), "editDialogFragment");
    }

    @Override
    public void onPicClick(int position, String picUrl) {

        insertPosition = position;
        isAddingItem = false;
        // With no URL yet, the item is filled from the album; with one, the preview screen opens
        // for request 666 and gets the position back in its result.
        if (TextUtils.isEmpty(picUrl)) {
            pickPhoto();
        } else {
            Log.e("NewEditorActivity", "onPicClick: " + picUrl);
            ARouter.getInstance().build("/schedule/activity/pre_img").withString("picUrl", picUrl).withInt("adapterPositon", position).navigation(this, 666);
        }
    }

    @Override
    public void onVideoClick(int position, String picUrl, String videoUrl) {
        insertPosition = position;
        isAddingItem = false;
        // A video item with no URL is filled by picking a video; otherwise the video is played
        // from its poster and URL, and no result is expected.
        if (TextUtils.isEmpty(videoUrl)) {
            pickVideo();
        } else {
            ARouter.getInstance().build("/schedule/activity/pre_video").withString("posterUrl", picUrl).withString("videoUrl", videoUrl).navigation();
        }
    }

    @Override
    public void onAddItemClick(int position, int code) {
        Log.e("NewEditorActivity", "addItemClick positon:" + position + "type:" + code);
        // New items go after the tapped one: tapping add on item 2 sets insertPosition to 3. Code
        // 0 picks a photo, 1 a video and 2 opens an empty text dialog; any other code only records
        // the position.
        insertPosition = position + 1;
        isAddingItem = true;
        if (adapter != null) {
            if (code == 0) {
                pickPhoto();
            } else if (code == 1) {
                pickVideo();
            } else if (code == 2) {
                showAddTextDialog(insertPosition);
            }
        }
    }


    @Override
    public void onTextEdited(int position, String content, boolean isAddingItem) {
        if (adapter != null) {
            // New text goes to insertPosition as the activity holds it, while an edit uses the
            // position the dialog hands back.
            if (isAddingItem) {
                adapter.addText(content, insertPosition);
            } else {
                adapter.updateText(content, position);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks are reported to analytics; the back arrow goes back.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (view.getId() == R.id.ivEditBack) onBackPressed();
    }


    public void pickPhoto() {

        // The album helper is made once and reused for later picks.
        if (photoPicker == null) {
            photoPicker = new CameraHelper(this);
        }

        // AutoDispose ties the permission subscription to the activity's scope provider, so the
        // result is not delivered once that scope ends.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(granted -> {
            onStoragePermissionResult(granted);
        });
    }

    private void onStoragePermissionResult(Boolean granted) throws Exception {
        // With permission, the album opens only if one exists, else a toast is shown; without it,
        // a dialog offers to open the app's settings.
        if (granted) {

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
    }

    public void pickVideo() {
        Log.e("NewEditorActivity", "selectVideo: ");
        // Picks a single video from a grid showing videos only; the choice comes back to
        // onActivityResult with request code 300.
        Matisse.from(this)//
                .choose(MimeType.ofVideo())//
                .countable(false)//
                .maxSelectable(1)//
                .showSingleMediaType(true)//
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//
                .restrictOrientation(-1)//
                .thumbnailScale(0.85f)//
                .imageEngine(new MatisseImageLoader()) //
                .forResult(300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("NewEditorActivity", "onActivityResult: ");

        // Cancelled or failed results are ignored for every request.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == CameraHelper.REQUEST_ALBUM && data != null) {
                Uri uri = data.getData();
                // An album pick is compressed and uploaded as an image, and the source file is
                // kept; the flags set by the earlier click decide whether it is inserted or
                // replaced.
                String path = FilePathUtil.getPath(this, uri);
                File file = new File(path);
                compressAndUploadImage(file, false, false, null);

            } else if (requestCode == 300) {

                // Only the first picked video is used; it is sent to the clip screen, whose result
                // returns as request 301.
                List<Uri> videoSelect = Matisse.obtainResult(data);
                File videoFile = new File(FilePathUtil.getPath(this, videoSelect.get(0)));
                ARouter.getInstance().build("/schedule/activity/clip_video").withString("videoFile", videoFile.getAbsolutePath()).navigation(this, 301);
            } else if (requestCode == 301) {
                if (data == null) {
                    return;
                }
                // The clip screen returns paths to the trimmed video and to its thumbnail image.
                String trimVideoPath = data.getStringExtra("trimVideo");
                String thumbImgPath = data.getStringExtra("thumbImg");
                Log.e("NewEditorActivity", "onActivityResult: trimVideo" + trimVideoPath);
                Log.e("NewEditorActivity", "onActivityResult: trimThumbImg" + thumbImgPath);
                uploadTrimmedVideo(trimVideoPath, thumbImgPath);

            } else if (requestCode == 666) {

                // The preview screen reports which item it was opened for, so the new image
                // replaces the one at that position, since onPicClick cleared isAddingItem.
                insertPosition = data.getIntExtra(PreViewImgActivity.ADAPTER_POSITION, 0);
                File file = new File(FilePathUtil.getPath(this, data.getData()));
                compressAndUploadImage(file, false, false, null);

            }
        }
    }

    /**
     * The thumbnail is uploaded first; its success callback adds or updates the item and then
     * starts the video upload, and its failure closes the dialog.
     */
    private void uploadTrimmedVideo(String trimVideo, String trimThumbImg) {

        // The dialog is made once, and is shown again for each video upload.
        if (toastDialog == null) {
            toastDialog = new ToastDialog();
            toastDialog.setMessage("视频上传中，请稍后");
        }
        toastDialog.show(getSupportFragmentManager(), "toastDialog");
        // The thumbnail goes through the image path marked as a thumbnail, which carries the video
        // path on to uploadVideo.
        compressAndUploadImage(new File(trimThumbImg), false, true, trimVideo);
    }

    private void uploadVideo(String videoUrl, int position) {
        // Asks for an mp4 upload target for this check id; each value the LiveData emits starts
        // one upload of the file at videoUrl.
        viewModel.getUploadUrl(this, checkId, "mp4").observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                handleUploadUrl((BaseResult<UploadUrlBean>) value);
            }

            public void handleUploadUrl(BaseResult<UploadUrlBean> result) {

                // The upload URL, an auth header value and the content type all come from the same
                // server reply.
                viewModel.uploadFile(result.getData().getUploadUrl(), result.getData().getHeaders().getXossmetaauthor(), result.getData().getHeaders().getContentType(), videoUrl, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Success or failure, the progress dialog is closed;
                        // dismissAllowingStateLoss avoids an exception if state has already been
                        // saved.
                        if (toastDialog != null) {
                            toastDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (toastDialog != null) {
                            toastDialog.dismissAllowingStateLoss();
                        }
                        if (response.isSuccessful()) {
                            // OkHttp runs these callbacks off the main thread, so the adapter is
                            // changed on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("NewEditorActivity", "updateVideo " + result.getData().getFileUrl() + "positon:" + position);
                                    // position is the item the poster went to.
                                    adapter.setVideoUrl(result.getData().getFileUrl(), position);

                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void compressAndUploadImage(File file, Boolean isDelete, Boolean isThumbImg, String videoPath) {
        // Copies taken before the async work begins; the callbacks below read these copies rather
        // than the fields.
        int position = insertPosition;
        boolean adding = isAddingItem;
        // ignoreBy sets Luban's size threshold below which a file is not compressed; the
        // compressed or original file arrives in onSuccess.
        Luban.with(this).load(file).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {

                String fileName = "file://" + file.getAbsolutePath();

                // Each call builds its own view model for the jpeg upload target instead of using
                // the activity's viewModel.
                PunchCardViewModel model = new PunchCardViewModel(getApplication());
                model.getUploadUrl(NewEditorActivity.this, checkId, "jpeg").observe(NewEditorActivity.this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        handleUploadUrl((BaseResult<UploadUrlBean>) value);
                    }

                    public void handleUploadUrl(BaseResult<UploadUrlBean> result) {

                        model.uploadFile(result.getData().getUploadUrl(), result.getData().getHeaders().getXossmetaauthor(), result.getData().getHeaders().getContentType(), file.getAbsolutePath(), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // isDelete controls whether the compressed file is removed once
                                // the upload finishes, whatever the outcome.
                                if (isDelete) {
                                    file.delete();
                                }
                                // Only a thumbnail upload has a progress dialog to close, since it
                                // belongs to the video flow.
                                if (isThumbImg && toastDialog != null) {
                                    toastDialog.dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                                if (isDelete) {
                                    file.delete();
                                }

                                if (response.isSuccessful()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("NewEditorActivity", "updateImag " + result.getData().getFileUrl() + "positon:" + position);
                                            // The size is read from the local file, not the
                                            // uploaded copy, and is stored with the item.
                                            int[] imgSize = ImageUtils.getSize(file);
                                            int width = imgSize[0];
                                            int height = imgSize[1];
                                            Log.e("NewEditorActivity", "run: widht:" + width + "height:" + height);
                                            // adding decides whether a new item is inserted or
                                            // the one at position is replaced.
                                            if (isThumbImg) {
                                                if (adding) {
                                                    adapter.addVideoThumb(result.getData().getFileUrl(), position, width, height);
                                                } else {
                                                    adapter.updateVideoThumb(result.getData().getFileUrl(), position, width, height);
                                                }
                                                // Only after the thumbnail is placed does the video
                                                // upload start, aimed at the same position, so the
                                                // poster and its video end up in one item.
                                                uploadVideo(videoPath, position);
                                            } else {

                                                if (adding) {
                                                    adapter.addImage(result.getData().getFileUrl(), position, width, height);
                                                } else {
                                                    adapter.updateImage(result.getData().getFileUrl(), position, width, height);
                                                }
                                            }
                                        }
                                    });
                                } else if (isThumbImg && toastDialog != null) {
                                    // A failed HTTP status for a thumbnail closes the dialog; a
                                    // failed plain image upload changes nothing.
                                    toastDialog.dismissAllowingStateLoss();
                                }
                            }

                        });
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression error ends the flow quietly: no upload is made and no message is
                // shown.
                if (isDelete) {
                    file.delete();
                }
            }

            @Override
            public void onStart() {

            }
        }).launch();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(checkIdTag, checkId);
        // The cast needs the adapter's list to be an ArrayList, which Bundle can store as a
        // Serializable.
        outState.putSerializable(editDataTag, (ArrayList) adapter.getData());
        outState.putInt(resultInsertPositionTag, insertPosition);
        // The pending position and add flag are saved so that results arriving after a re-creation
        // still land in the right place.
        outState.putBoolean(insertBeanTag, isAddingItem);
        outState.putString(titleTag, title);
        super.onSaveInstanceState(outState);
    }

    public void returnResultAndFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the edited list under the key userEditdata.
        bundle.putSerializable("userEditdata", (ArrayList) adapter.getData());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
