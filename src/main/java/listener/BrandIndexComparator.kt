package listener

import app.model.ParcelInfo

/** Search results first by where the typed text stands in the brand name; equal places keep their order. */
class BrandIndexComparator : Comparator<ParcelInfo> {
    /**
     * Ascending: a match at index 0 sorts before one at 3.
     */
    override fun compare(left: ParcelInfo, right: ParcelInfo) = left.index.compareTo(right.index)
}
