package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The placeholder row of a section with nothing in it. */
public class NotInfoBean implements Serializable {
}
