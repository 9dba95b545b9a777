package ai.zile.app.schedule.bean;

/**
 * Whether the kid already follows a bilingual study plan.
 */
public class CheckPlan {
    private boolean checkResult;

    public boolean isCheckResult() { return checkResult; }
}
