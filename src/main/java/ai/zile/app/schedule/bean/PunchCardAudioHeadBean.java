package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The head row of the listening section. */
public class PunchCardAudioHeadBean implements Serializable {
}
