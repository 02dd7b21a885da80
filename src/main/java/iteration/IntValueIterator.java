package iteration;

import iterators.Iterator2;

/**
 * Base of the int iterators: next() boxes what nextInt() gives.
 */
public abstract class IntValueIterator implements Iterator2 {
    @Override
    public final Integer next() {
        return nextInt();
    }
}
