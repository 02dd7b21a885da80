/*
 * Closed integer range with step 1, built on IntProgression. A first value greater than the last
 * means the range is empty, as with EMPTY, which is 1..0.
 */
package ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);
    public static final IntRange NONE = null;

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal, so 5..2 equals 1..0, and hashCode returns -1 for
            // every empty range to match.
            return isEmpty() && ((IntRange) other).isEmpty() || this.first == ((IntRange) other).first && this.last == ((IntRange) other).last;
        }
        return false;
    }

    public boolean contains(int value) {
        // Also false for an empty range, since no value can be both at least first and at most a
        // smaller last.
        return this.first <= value && value <= this.last;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
