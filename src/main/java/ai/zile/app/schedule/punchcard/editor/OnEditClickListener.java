package ai.zile.app.schedule.punchcard.editor;

/** A row's add buttons: code 0 adds a photo, 1 a video, 2 a text after the block at position (-1: before the first). */
public interface OnEditClickListener {
    void onAddItemClick(int position, int code);
}
