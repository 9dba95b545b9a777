package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The head row of the reading section. */
public class PunchCardReadHeadBean implements Serializable {
}
