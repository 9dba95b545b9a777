package ai.zile.app.base.binding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapters {

    /**
     * Pages the given fragments and keeps offscreenLimit pages on each side alive. Does nothing until
     * both the manager and the list are known. The tab fragments rely on setUserVisibleHint, hence
     * the one-argument adapter constructor.
     */
    @SuppressWarnings("deprecation")
    public static void bindFragments(ViewPager pager, FragmentManager manager, List<Fragment> fragments,
                                     int offscreenLimit) {
        if (manager == null || fragments == null) {
            return;
        }
        pager.setAdapter(new FragmentPagerAdapter(manager) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.setOffscreenPageLimit(offscreenLimit);
    }
}
