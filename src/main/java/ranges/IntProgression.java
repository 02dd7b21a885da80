/*
 * An iterable run of ints from first to last by a non-zero step. The constructor snaps the end
 * onto the step grid, so iteration and isEmpty can compare against last exactly.
 */
package ranges;

import kotlin.collections.IntIterator;

/**
 * The ints from first towards last by step; last is the final value that the step reaches.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.step = step;
        // Moves the end back onto the grid of start + k * step.
        if (step > 0 && start < endInclusive) {
            // For example, 1 to 10 by 4 gives floorMod(9, 4) = 1, so last = 9 and the run is 1, 5,
            // 9. Doing the span in long keeps it from overflowing.
            this.last = endInclusive - Math.floorMod((long) endInclusive - start, step);
        } else if (step < 0 && start > endInclusive) {
            this.last = (int) (endInclusive + Math.floorMod((long) start - endInclusive, -step));
        } else {
            // A backwards or one-value range keeps its end as given, and isEmpty then decides; for
            // example, 5 to 1 by 1 is empty.
            this.last = endInclusive;
        }
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
