package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The head row of the video section. */
public class PunchCardVideoHeadBean implements Serializable {
}
