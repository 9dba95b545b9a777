/*
 * Holds one day's check-in as parsed from the server. It carries the day's identity (checkId,
 * date, dayNo, status), the parent's five sections as raw parameter strings, and the child's three
 * histories. Four of the sections also come as EditItemBean lists; readingParams has no matching
 * list field. Only the audio rows have setters, for their row position and duration label. Every
 * other value is read-only once parsed. The nested types implement Serializable, as the outer bean
 * does.
 */
package ai.zile.app.schedule.bean;

import ai.zile.app.base.bean.EditItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * One day's check-in (check_in/detail): what the child heard, watched and read that day, and what the parent wrote
 * in the five sections. status is "SAVED" (draft), "PUBLISHED", or empty before the first save.
 */
public class SignInDetailBean implements Serializable {
    private int checkId;
    private String date;
    private String status;
    private String dayNo;
    private String listenParams;
    private String videoParams;
    private String familyFunParams;
    private String fieldTripParams;
    /** A JSON array of ReadingParamsBean.ReadParamsBean. */
    private String readingParams;
    private List<EditItemBean> listenParamsArray;
    private List<EditItemBean> videoParamsArray;
    private List<EditItemBean> familyFunParamsArray;
    private List<EditItemBean> fieldTripParamsArray;
    private List<AudioHistoryBean> audioHistory;
    private List<VideoHistoryBean> videoHistory;
    private List<ReadingHistoryBean> readingHistory;

    public int getCheckId() {
        return checkId;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getDayNo() {
        return dayNo;
    }

    public String getListenParams() {
        return listenParams;
    }

    public String getVideoParams() {
        return videoParams;
    }

    public String getFamilyFunParams() {
        return familyFunParams;
    }

    public String getFieldTripParams() {
        return fieldTripParams;
    }

    public String getReadingParams() {
        return readingParams;
    }

    /**
     * The getter starts in lower case but still returns listenParamsArray, the listen section's
     * parsed items.
     */
    public List<EditItemBean> getlistenParamsArray() {
        return listenParamsArray;
    }

    /**
     * The odd getter name returns videoParamsArray, the video section's items; callers must use
     * this name as it stands.
     */
    public List<EditItemBean> getvideoPParamsArray() {
        return videoParamsArray;
    }

    public List<EditItemBean> getFamilyFunParamsArray() {
        return familyFunParamsArray;
    }

    public List<EditItemBean> getFieldTripParamsArray() {
        return fieldTripParamsArray;
    }

    public List<AudioHistoryBean> getAudioHistory() {
        return audioHistory;
    }

    public List<VideoHistoryBean> getVideoHistory() {
        return videoHistory;
    }

    public List<ReadingHistoryBean> getReadingHistory() {
        return readingHistory;
    }

    /** An album heard that day, with its tracks (tasks). topOrCenterOrBottomPosition shapes the row: 0 first, 1, 2 last. */
    public static class AudioHistoryBean implements Serializable {
        private String albumName;
        private String coverImg;
        /** Seconds. */
        private int totalDuration;
        private String totalDurationstr;
        private int topOrCenterOrBottomPosition;
        private List<TasksBean> tasks;

        public String getAlbumName() {
            return albumName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public String getTotalDurationstr() {
            return totalDurationstr;
        }

        /**
         * totalDurationstr has no fixed link to totalDuration here. Because it has a setter, it
         * can be filled after parsing, while totalDuration keeps the raw seconds.
         */
        public void setTotalDurationstr(String totalDurationstr) {
            this.totalDurationstr = totalDurationstr;
        }

        public int getTopOrCenterOrBottomPosition() {
            return topOrCenterOrBottomPosition;
        }

        /**
         * Set per album after parsing. 0 marks the first row, 1 a middle row and 2 the last, so a
         * lone album and a long run can take different shapes.
         */
        public void setTopOrCenterOrBottomPosition(int position) {
            this.topOrCenterOrBottomPosition = position;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * One track of the album. Its own position field lets each track row be shaped on its own,
         * apart from the album row.
         */
        public static class TasksBean implements Serializable {
            private String avName;
            private int topOrCenterOrBottomPosition;

            public String getAvName() {
                return avName;
            }

            public int getTopOrCenterOrBottomPosition() {
                return topOrCenterOrBottomPosition;
            }

            /**
             * Follows the same 0, 1, 2 scheme as the album rows, but it is counted among the tasks
             * of one album.
             */
            public void setTopOrCenterOrBottomPosition(int position) {
                this.topOrCenterOrBottomPosition = position;
            }
        }
    }

    /**
     * A video watched that day. PunchCardVideoBean groups these into rows of up to three.
     */
    public static class VideoHistoryBean implements Serializable {
        private String avName;
        private String avCoverImg;

        public String getAvName() {
            return avName;
        }

        public String getAvCoverImg() {
            return avCoverImg;
        }
    }

    /**
     * A book read that day. The field name cover_img keeps its underscore, and the getter copies
     * it.
     */
    public static class ReadingHistoryBean implements Serializable {
        private String name;
        private String cover_img;

        public String getName() {
            return name;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
