package ai.zile.app.device.bean;

/** The class terms a kid can be enrolled in. */
public class BabyTermNo {
}
