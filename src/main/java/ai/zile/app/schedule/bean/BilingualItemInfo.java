package ai.zile.app.schedule.bean;

import java.util.List;

/**
 * The item each asked content list plays on a day; firstItem is null when the list has none that day.
 */
public class BilingualItemInfo {
    private List<FirstItemsBean> firstItems;

    public List<FirstItemsBean> getFirstItems() { return firstItems; }

    public static class FirstItemsBean {
        private int contentListId;
        private LoginSchedule.ScheduleEventListBean.ContentListItemsBean firstItem;

        public int getContentListId() { return contentListId; }

        public LoginSchedule.ScheduleEventListBean.ContentListItemsBean getFirstItem() { return firstItem; }
    }
}
