package ai.zile.app.schedule.bean;

/** The closing row of a schedule list (its save or apply button). */
public class Footer {
}
