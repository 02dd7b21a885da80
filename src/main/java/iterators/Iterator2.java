package iterators;

import java.util.Iterator;

/**
 * An iterator over ints that hands them out unboxed.
 */
public interface Iterator2 extends Iterator<Integer> {
    int nextInt();
}
