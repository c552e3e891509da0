package ratecontrol;

/** How the rate dialog looks and what a five-star rating does. */
public final class RateDialogConfig {
    public boolean rtl;
    public boolean ltr;
    public boolean cancelable;
    public boolean darkTheme;
    /**
     * These three start true; every other flag starts false.
     */
    public boolean animateAfterDelay = true;
    public boolean finishOnFiveStars = true;
    public boolean logOnFiveStars = true;
    public boolean busy;
}
