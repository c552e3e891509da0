package roundshape

/** A view whose background a [RoundViewDelegate] draws. */
interface RoundedView
