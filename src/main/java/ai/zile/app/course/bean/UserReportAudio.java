package ai.zile.app.course.bean;

/** A recording a child made in a lesson: its uploaded key and its length in milliseconds. */
public class UserReportAudio {
    private final String audioUrl;
    private final int duration;

    public UserReportAudio(String audioUrl, int duration) {
        this.audioUrl = audioUrl;
        this.duration = duration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getDuration() {
        return duration;
    }
}
