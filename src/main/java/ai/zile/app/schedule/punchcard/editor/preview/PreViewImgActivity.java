package ai.zile.app.schedule.punchcard.editor.preview;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.SchedulePreImgBinding;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

/** Shows a block's picture; "replace" picks another from the album and hands it back with the block's position. */
@Route(path = "/schedule/activity/pre_img")
public class PreViewImgActivity extends BaseNoModelActivity<SchedulePreImgBinding> {
    /** The block's position, in the route's extras and in the result. */
    public static final String ADAPTER_POSITION = "adapterPositon";

    @Autowired
    public String picUrl;
    @Autowired
    public int adapterPositon;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_pre_img;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        Glide.with(this).load(picUrl).into(binding.preImg);
    }

    /** Replaces the picture: the album's answer comes to onActivityResult. */
    public void replacePicture() {
        if (AlbumUtils.hasAlbum()) {
            new CameraHelper(this).openAlbum();
        } else {
            ToastUtils2.show("您的相册不存在");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CameraHelper.REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            setResult(Activity.RESULT_OK, new Intent().setData(data.getData()).putExtra(ADAPTER_POSITION, adapterPositon));
            finish();
        }
    }
}
