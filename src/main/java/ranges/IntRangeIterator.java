/*
 * Steps from a first int to a last int by a signed step. hasMore lets the end value be returned
 * exactly once before iteration stops.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean hasMore;
    public int next;
    public final int step;

    public IntRangeIterator(int firstInt, int lastInt, int stepInt) {
        this.step = stepInt;
        this.end = lastInt;
        // nothing to iterate when the first value already lies past the last one in the step's direction
        boolean hasElements = true;
        if (stepInt > 0) {
            if (firstInt > lastInt) {
                hasElements = false;
            }
        } else if (firstInt < lastInt) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        // When there is nothing to iterate, next is set to end, so a first call to nextInt finds
        // hasMore false and throws.
        this.next = hasElements ? firstInt : lastInt;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Iteration ends only when next lands exactly on end. For example, first 1, last 7 and
        // step 3 yield 1, 4 and 7, and the call that returns 7 clears hasMore.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
