/*
 * User tab page that shows either a login prompt or the parent, baby and device sections, and
 * routes taps from the binding to other screens. initView binds the fragment, shifts content below
 * the status bar and listens for event 17 to reload. loadData fetches the bind status, baby info
 * and parent info through UserViewModel and observes the results. updateState keeps currentState
 * and swaps in the device control child fragment on "BIND". onActivityResult pushes edited parent
 * or baby info back into the view model's LiveData, and setUserVisibleHint records page visibility
 * in SpUtils and reloads once a status is known.
 */
package ai.zile.app.user.main;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.ext.rxweaver.NavigatorFragment;
import ai.zile.app.base.manager.AppManager;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.user.databinding.UserFragmentBinding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uber.autodispose.AutoDispose;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/user/fragment/user")
public class UserFragment extends BaseFragment<UserViewModel, UserFragmentBinding> {

    /**
     * Empty until the first bind status arrives. While empty, onDeviceClick does nothing and
     * setUserVisibleHint does not reload.
     */
    String currentState = "";

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment;
    }

    @Override
    protected void initView() {
        // Must come before any click, because every listener calls back into the fragment held by
        // the binding.
        binding.setFragment(this);
        // The cast needs content's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
        // The top margin equals the status bar height, for example a 24 px bar gives a 24 px
        // margin, so content starts below it.
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        binding.content.setLayoutParams(layoutParams);
        // Event 17 carries an Integer whose value is ignored. observeOn moves handling to the UI
        // thread because views are touched, and AutoDispose ends the subscription with the
        // fragment's scope.
        EventBus.getInstance().toObservable(17, Integer.class).observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(refresh -> onRefreshSignal(refresh), e -> ignoreError(e));
    }

    /**
     * Passed as the error consumer, so an error ends the stream without reaching RxJava's global
     * error handler.
     */
    private static void ignoreError(Throwable e) throws Exception {

    }

    private void onRefreshSignal(Integer integer) throws Exception {
        // Shows the loading state first; the data callbacks that follow switch back to content.
        showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        // Logged out: shows the login prompt and hides the baby card, favorite row and device
        // container. Nothing is fetched, so content is shown at once.
        if (!SpUtils.isLogin()) {
            binding.tvParentName.setText("登录/注册");
            binding.cardView.setVisibility(View.GONE);
            binding.relativeFavorite.setVisibility(View.GONE);
            binding.frameContainer.setVisibility(View.GONE);
            binding.linearLogin.setVisibility(View.VISIBLE);
            binding.viewLoginBackground.setVisibility(View.VISIBLE);
            showContent();
        } else {
            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.linearLogin.setVisibility(View.GONE);
            binding.viewLoginBackground.setVisibility(View.GONE);
            // 查看设备绑定状态
            viewModel.fetchBindStatus(getActivity()).observe(this, this::updateState);
            // 获取baby信息
            viewModel.fetchBabyInfo(getActivity());
            // Each call observes anew, so the observers of the last call go first.
            viewModel.babyInfo.removeObservers(this);
            // Observing again replays the value already stored, so the previous baby info shows at
            // once and is replaced when the new fetch posts.
            viewModel.babyInfo.observe(this, this::showBabyInfo);
            viewModel.fetchParentInfo(getActivity());
            // 显示家长
            viewModel.parentInfo.removeObservers(this);
            viewModel.parentInfo.observe(this, this::showParentInfo);
        }
    }

    /**
     * A status equal to currentState is ignored, so "BIND" twice replaces the child fragment only
     * once. A move from "BIND" to "UNBIND" shows the add-device row and stores the new state.
     */
    private void updateState(String status) {
        if (!this.currentState.equals(status)) {
            // 只有已绑定时才显示设备控制
            switch (status) {
                case "BIND":
                    this.currentState = status;
                    showDeviceControl();
                    break;
                default:
                    binding.linearAddDevice.setVisibility(View.VISIBLE);
                    showContent();
                    SpUtils.setUserPageVisible(false);
                    this.currentState = status;
                    break;
            }
        }
    }

    /**
     * Null comes from a failed fetch and brings back the login prompt. Non-null fields overwrite
     * the views only when non-empty, so an empty name keeps the old text.
     */
    private void showBabyInfo(BabyInfo babyInfo) {
        if (babyInfo != null) {
            if (!TextUtils.isEmpty(babyInfo.getName()))
                binding.tvBabyName.setText(babyInfo.getName());
            if (!TextUtils.isEmpty(babyInfo.getBirthday())) {
                binding.tvBabyAge.setText(formatBabyAge(babyInfo.getBirthday()));
            }
            if (!TextUtils.isEmpty(babyInfo.getAvatarUrl())) {
                // Loads the avatar cropped to a circle into the baby head view.
                Glide.with(mActivity).load(babyInfo.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(binding.ivBabyHead);
            }
            showContent();
        } else {
            binding.tvParentName.setText("登录/注册");
            binding.cardView.setVisibility(View.GONE);
            binding.relativeFavorite.setVisibility(View.GONE);
            showContent();
        }
    }

    /**
     * Non-null info shows the card and saves the avatar URL and phone in SpUtils before filling
     * the views; an empty nickname clears the name. Null, from a failed fetch, shows the login
     * prompt.
     */
    private void showParentInfo(ParentInfo parentInfo) {
        if (parentInfo != null) {
            binding.cardView.setVisibility(View.VISIBLE);
            SpUtils.put("sp_cache_user_avatarurl", parentInfo.getAvatarUrl(), true);
            SpUtils.setPhone(parentInfo.getPhone());
            if (!TextUtils.isEmpty(parentInfo.getNickName()))
                binding.tvParentName.setText(parentInfo.getNickName());
            else
                binding.tvParentName.setText("");

            if (!TextUtils.isEmpty(parentInfo.getAvatarUrl())) {
                // Loads the avatar cropped to a circle into the parent head view.
                Glide.with(mActivity).load(parentInfo.getAvatarUrl()).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(binding.ivParentHead);
            }
            showContent();
        } else {
            binding.tvParentName.setText("登录/注册");
            binding.cardView.setVisibility(View.GONE);
            binding.relativeFavorite.setVisibility(View.GONE);
            showContent();
        }
    }

    private void showDeviceControl() {
        binding.linearAddDevice.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // ARouter's navigation() returns the fragment registered for the route, and replace swaps
        // it into frameContainer for any fragment already there.
        fragmentTransaction.replace(R.id.frameContainer, (Fragment) ARouter.getInstance().build("/device/fragment/control").navigation());
        fragmentTransaction.commit();
    }

    /**
     * Reached from settings row index 8.
     */
    public void openSettings() {
        TrackingManager.user().trackSettingClick();
        ARouter.getInstance().build("/user/fragment/setting").navigation();
    }

    public void onLogoutClick() {
        TrackingManager.user().trackLogoutClick();
        AppManager.getInstance().logout();
    }

    public void onParentInfoClick() {
        TrackingManager.user().trackParentInfoClick();
        // Logged in, this opens parent info with request code 1, and onActivityResult reads the
        // result. Otherwise it goes through NavigatorFragment.navigate.
        if (SpUtils.isLogin())
            RouteNavigator.INSTANCE.build(this, "/user/fragment/parentinfo").withString("from", "user").navigation(1);
        else
            NavigatorFragment.navigate(this);
    }

    public void onBabyInfoClick() {
        // Request code 2 brings edited baby info back through onActivityResult.
        RouteNavigator.INSTANCE.build(this, "/user/baby/babyinfo").withString("from", "user").navigation(2);
    }

    public void onFavoriteClick() {
        TrackingManager.user().trackFavoriteClick();
        ARouter.getInstance().build("/user/activity/favorite").navigation();
    }

    /**
     * 由生日算出年龄
     */
    private String formatBabyAge(String dateStr) {
        Date today = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(today);
        Calendar birth = Calendar.getInstance();
        // parseDate returns null when the birthday does not parse as yyyy-MM-dd.
        birth.setTime(parseDate(dateStr, "yyyy-MM-dd"));
        return formatAge(now, birth);
    }

    /**
     * Returns whole years and months; days are borrowed but not shown. Example: now is day 10 of
     * month index 2 and birth is day 20 of month index 4, three years earlier. That gives day=-10,
     * month=-2, year=3; borrowing makes month=-3, then month=9 and year=2, so "2岁9个月".
     */
    public String formatAge(Calendar now, Calendar birth) {
        // Calendar.DATE and DAY_OF_MONTH are the same field.
        int day = now.get(Calendar.DATE) - birth.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int year = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        //按照减法原理，先day相减，不够向month借；然后month相减，不够向year借；最后year相减。

        if (day < 0) {
            month -= 1;
            // Changes the caller's now in place; formatBabyAge passes a fresh Calendar, so nothing
            // else sees it.
            now.add(Calendar.MONTH, -1);//得到上一个月，用来得到上个月的天数。
            day = day + now.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (month < 0) {
            // After the borrow month is between -12 and -1, so adding 12 gives 0 to 11 and one
            // year is taken.
            month = (month + 12) % 12;
            year--;
        }
        return year + "岁" + month + "个月";
    }

    private Date parseDate(String dateStr, String formatStr) {
        // Parses with the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            // Leaves date null, which the caller receives.
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // RESULT_FIRST_USER plus the extra is what the child screen must return. setValue
            // pushes the edited info to the observers added in loadData without a new fetch.
            if (requestCode == 1 && resultCode == Activity.RESULT_FIRST_USER) {
                ParentInfo parentInfo = (ParentInfo) data.getSerializableExtra("parentInfo");
                viewModel.parentInfo.setValue(parentInfo);
            }
            if (requestCode == 2 && resultCode == Activity.RESULT_FIRST_USER) {
                BabyInfo babyInfo = (BabyInfo) data.getSerializableExtra("babyInfo");
                viewModel.babyInfo.setValue(babyInfo);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible: records true in SpUtils and reloads only once a bind status is known. Hidden:
        // records false.
        if (getUserVisibleHint()) {
            SpUtils.setUserPageVisible(true);
            if (!TextUtils.isEmpty(currentState))
                loadData();
        } else
            SpUtils.setUserPageVisible(false);
    }

    /**
     * Logged out, this opens the splash route. Logged in with no status yet, it does nothing.
     * "UNBIND" opens the bind device screen, and every other status, including "BIND", "token" and
     * "error", goes through NavigatorFragment.navigate.
     */
    public void onDeviceClick() {
        TrackingManager.device().trackDeviceClick();
        if (SpUtils.isLogin()) {
            if (TextUtils.isEmpty(currentState))
                return;
            switch (currentState) {
                case "UNBIND":
                    ARouter.getInstance().build("/login/device/binddevice").navigation();
                    break;
                case "UNBUY":
                    NavigatorFragment.navigate(this);
                    break;
                case "token":
                    NavigatorFragment.navigate(this);
                    break;
                default:
                    NavigatorFragment.navigate(this);
                    break;
            }
        } else
            ARouter.getInstance().build("/login/splash/").navigation();
    }
}
