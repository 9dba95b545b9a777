package ai.zile.app.schedule.punchcard.dialog;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.PunchCardShareBean;
import ai.zile.app.schedule.databinding.ScheduleAchievementPunchCardDialogBinding;
import ai.zile.app.wxapi.WXShareUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

/** The published check-in, ready to share to WeChat: its picture, title and brief, as set last. */
public class PunchShareDialog extends Dialog {
    private final ScheduleAchievementPunchCardDialogBinding binding;
    private PunchCardShareBean data;

    private PunchShareDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.schedule_achievement_punch_card_dialog,
                null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public static PunchShareDialog newInstance(Context context) {
        return new PunchShareDialog(context);
    }

    /** Called again when a better picture has loaded. */
    public void setShareData(PunchCardShareBean data) {
        this.data = data;
        binding.tvTitle.setText(data.getTitle());
        binding.tvBrief.setText(data.getBrief());
        binding.ivThumb.setImageBitmap(data.getBitmap());
    }

    /** To a chat (session) or to the timeline: the web page of the check-in. */
    public void share(boolean session) {
        if (data != null) {
            WXShareUtil.shareWebpage(getContext(), data.getLink(), data.getTitle(), data.getBrief(), data.getBitmap(),
                    session);
        }
    }
}
