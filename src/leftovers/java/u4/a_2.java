/*
 * Turns the main thread's Looper into a c_2 object when c is called, and throws
 * IllegalStateException when Looper.getMainLooper returns null.
 */
package u4;

import android.os.Looper;

import java.util.List;

import t4.e1_2;

import y4.k_2;

public final class a_2 implements k_2 {
    @Override
    public e1_2 c(List<? extends k_2> allFactories) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return new c_2(e_2.a(mainLooper, true), null, false);
        }
        throw new IllegalStateException("The main looper is not available");
    }

    @Override
    public int a() {
        // 1073741823 is 2^30 - 1, a fixed value that does not depend on any state.
        return 1073741823;
    }

    @Override
    public String b() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
