package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The head row of the field trip section. */
public class PunchCardTripHeadBean implements Serializable {
}
