/*
 * Holds a task's progress as one nested LevelInfoBean with a level's plan and level ids, number,
 * name, descriptions, day counts, creation date and current progress, read and written only
 * through plain getters and setters.
 */
package ai.zile.app.device.bean;

public class TaskProgress {


    /**
     * Stays null until setLevelInfo is called, so callers of getLevelInfo must handle a missing
     * level.
     */
    private LevelInfoBean levelInfo;

    public LevelInfoBean getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfoBean levelInfo) {
        this.levelInfo = levelInfo;
    }

    public static class LevelInfoBean {

        /**
         * Plain int fields default to 0 when never set, so 0 cannot be told apart from an absent
         * value.
         */
        private int learningDays;
        /**
         * Kept as a raw string; nothing here parses or checks its format.
         */
        private String createDate;
        private int planId;
        private int levelId;
        private int levelNo;
        private String levelName;
        /**
         * Typed Object, so any value is stored as given and callers must check its type before
         * use.
         */
        private Object levelDescription;
        private int daysToLearn;
        private Object planLevelDescription;
        /**
         * No range check: the setter accepts any int, including negatives.
         */
        private int currentProgress;

        public int getLearningDays() {
            return learningDays;
        }

        public void setLearningDays(int learningDays) {
            this.learningDays = learningDays;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public int getLevelNo() {
            return levelNo;
        }

        public void setLevelNo(int levelNo) {
            this.levelNo = levelNo;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public Object getLevelDescription() {
            return levelDescription;
        }

        public void setLevelDescription(Object levelDescription) {
            this.levelDescription = levelDescription;
        }

        public int getDaysToLearn() {
            return daysToLearn;
        }

        public void setDaysToLearn(int daysToLearn) {
            this.daysToLearn = daysToLearn;
        }

        public Object getPlanLevelDescription() {
            return planLevelDescription;
        }

        public void setPlanLevelDescription(Object planLevelDescription) {
            this.planLevelDescription = planLevelDescription;
        }

        public int getCurrentProgress() {
            return currentProgress;
        }

        public void setCurrentProgress(int currentProgress) {
            this.currentProgress = currentProgress;
        }
    }
}
