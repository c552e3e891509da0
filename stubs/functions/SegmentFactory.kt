// Stands for kotlinx.coroutines' segment factory (createNewSegment): the stdlib function type it is.
package functions

typealias SegmentFactory = (Long, segments.Segment) -> segments.Segment
