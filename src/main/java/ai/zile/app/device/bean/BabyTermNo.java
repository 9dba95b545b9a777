package ai.zile.app.device.bean;

import java.util.List;

/** The class terms a kid can be enrolled in. */
public class BabyTermNo {
    private List<String> terms;

    public List<String> getTerms() { return terms; }
}
