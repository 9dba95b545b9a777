package ai.zile.app.login.view.grouplist.listener;

/** Told which letter the finger is on and the first item of its group (-1 when none). */
public interface IndexTouchListener {
    void onIndexTouched(String indexText, int firstItemPos);

    void onTouchEnd();
}
