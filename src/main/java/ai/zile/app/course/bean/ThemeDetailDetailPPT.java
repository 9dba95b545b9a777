/*
 * Mirrors the nesting of a lesson's PPT reply: the root holds pptData, which holds the ordered
 * pageList, and each page holds only a title. Every level defaults to null, so readers check each
 * step down to the list.
 */
package ai.zile.app.course.bean;

import java.util.List;

/** The PPT pages of a theme lesson. */
public class ThemeDetailDetailPPT {
    private PptDataBean pptData;

    public PptDataBean getPptData() {
        return pptData;
    }

    public static class PptDataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
