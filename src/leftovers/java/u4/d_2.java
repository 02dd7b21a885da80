/*
 * An abstract subclass of e1_2 that implements e0_2, with two constructors that do nothing.
 */
package u4;

import t4.e0_2;
import t4.e1_2;

public abstract class d_2 extends e1_2 implements e0_2 {
    public d_2() {
    }

    public d_2(androidx.navigation.fragment.b_2 marker) {
    }
}
