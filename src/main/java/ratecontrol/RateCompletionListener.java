package ratecontrol;

/** Told the rating once the user has chosen one (RatePrompt.RateCallback). */
public interface RateCompletionListener {
}
