/*
 * Builds a tab bar over a pager of DAYS pages, where page n is the day n days from today. Each
 * page is a fragment looked up by route, given that day as "date" in yyyy-MM-dd form and n as
 * "number". Tabs read 今天, 明天, and after those the month and day. With the resume-only-current
 * behaviour, only the page on screen is resumed.
 */
package ai.zile.app.schedule.tab;

import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabScheduleBinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The device tab's schedule page: one ScheduleFragment a day, from today ("number" 0) through the
 * coming week.
 */
@Route(path = "/schedule/fragment/schedule/tab")
public class ScheduleTabFragment extends BaseFragment<BaseViewModel, ScheduleFragmentTabScheduleBinding> {
    /**
     * Also the pager's page count, so positions run from 0 to DAYS - 1.
     */
    static final int DAYS = 7;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment_tab_schedule;
    }

    @Override
    protected void initView() {
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return (Fragment) ARouter.getInstance().build("/schedule/fragment/schedule")
                        .withString("date", day(position, "yyyy-MM-dd"))
                        .withInt("number", position)
                        .navigation();
            }

            @Override
            public int getCount() {
                return DAYS;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // From position 2 on, the title uses the short pattern M月d日, which gives month and
                // day without leading zeros.
                return position == 0 ? "今天" : position == 1 ? "明天" : day(position, "M月d日");
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        showContent();
    }

    /** The date offset days from today. */
    static String day(int offset, String pattern) {
        // Calendar.add rolls over month and year ends, so an offset of 1 on a month's last day
        // gives the next month's first day. Locale.CHINA fixes the formatting whatever the
        // device's locale.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
