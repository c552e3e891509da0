package listener

/**
 * The base of the feedback senders (GptHelpProvider, ShareLauncher): FeedbackLauncher and
 * FeedbackEmailSender hold it and call none of its members, so it has none.
 */
open class FeedbackSenderBase
