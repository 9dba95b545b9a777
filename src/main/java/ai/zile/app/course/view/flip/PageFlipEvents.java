package ai.zile.app.course.view.flip;

/** What a PageFlipView tells about its pages. */
public class PageFlipEvents {

    public interface PageFlipListener {
        /** Page (1-based) was turned: forward (front) to the next one, or back to the one before. */
        void onPageTurn(int page, boolean front);

        /** The turn is over and page is shown. */
        void onPageEnd(int page);
    }
}
