package listener

/**
 * The base of the feedback senders (GptHelpProvider; ShareLauncher imports it as
 * `app.ads.AdEventListener`): FeedbackLauncher and FeedbackEmailSender hold it and call none of its
 * members, so it has none.
 */
open class AdEventListener
