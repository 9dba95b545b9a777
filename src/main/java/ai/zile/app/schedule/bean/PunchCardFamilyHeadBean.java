package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The head row of the family fun section. */
public class PunchCardFamilyHeadBean implements Serializable {
}
