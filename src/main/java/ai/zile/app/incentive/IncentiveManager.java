package ai.zile.app.incentive;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.TimeUtils;
import ai.zile.app.incentive.api.IncentiveService;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * The stars the logged-in kid has earned, as the server counts them.
 */
public class IncentiveManager {
    private static final IncentiveManager INSTANCE = new IncentiveManager();

    /** The kid counted for; null when nobody is logged in. */
    private String kidId;
    private volatile int starCount;
    private Disposable loading;
    /** The day of recorded, and the records ("type/source") the kid earned on it. */
    private String recordDay;
    private final Set<String> recorded = new HashSet<>();

    public static IncentiveManager getInstance() {
        return INSTANCE;
    }

    /** Counts for the kid logged in now: another kid's stars, loaded or on the way, are dropped. */
    public synchronized void start() {
        String current = SpUtils.isLogin() ? SpUtils.getKidId() : null;
        if (!TextUtils.equals(current, kidId)) {
            kidId = current;
            starCount = 0;
            recorded.clear();
            stopLoading();
        }
    }

    /** Reloads the count of the kid of start(); a failed request keeps the last count. */
    public synchronized void refresh() {
        stopLoading();
        if (kidId == null) {
            return;
        }
        loading = BaseApiClient.getInstance().create(IncentiveService.class).fetchStarCount(kidId)
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(count -> starCount = count,
                        error -> LogUtils.w("IncentiveManager", "star count: " + error.getMessage()));
    }

    private void stopLoading() {
        if (loading != null) {
            loading.dispose();
        }
    }

    public int getStarCount() {
        return starCount;
    }

    /**
     * Sends an earning to the server, which adds it to the count. Returns true, sending nothing, when the kid has
     * earned one of the same type and source today already.
     */
    public synchronized boolean addRecord(CoinRecordBean record) {
        String today = TimeUtils.getDateStamp();
        if (!today.equals(recordDay)) {
            recordDay = today;
            recorded.clear();
        }
        if (!recorded.add(record.getType() + "/" + record.getSource())) {
            return true;
        }
        if (kidId != null) {
            BaseApiClient.getInstance().create(IncentiveService.class).addRecord(kidId, record)
                    .map(new ResultMap<>())
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .subscribe(count -> starCount = count,
                            error -> LogUtils.w("IncentiveManager", "record: " + error.getMessage()));
        }
        return false;
    }

    /** Tells the kid a reward was earned, with the count so far. */
    public void showReward(FragmentManager fragmentManager) {
        new RewardDialog().show(fragmentManager, "reward");
    }

    public static class RewardDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle("获得奖励")
                    .setMessage("现在共有 " + getInstance().getStarCount() + " 颗星星")
                    .setPositiveButton("好的", null)
                    .create();
        }
    }
}
