package ai.zile.app.course.bean;

import java.util.List;

/** A lesson's levels as the server lists them. */
public class OnLineLevelList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private ResourceConfigBean resourceConfig;

        public ResourceConfigBean getResourceConfig() {
            return resourceConfig;
        }

        /** The level's opening: its picture, its sound, and how long it shows without sound (ms). */
        public static class ResourceConfigBean extends JsonParcelable {
            public static final Creator<ResourceConfigBean> CREATOR = creator(ResourceConfigBean.class);

            private String animationIcon;
            private String animationAudio;
            private long duration;

            public String getAnimationIcon() {
                return animationIcon;
            }

            public String getAnimationAudio() {
                return animationAudio;
            }

            public long getDuration() {
                return duration;
            }
        }
    }
}
