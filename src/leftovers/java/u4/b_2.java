/*
 * On API levels 26 and 27, E hands an exception to the platform's uncaught-exception pre-handler.
 * It reaches that handler through the Thread method getUncaughtExceptionPreHandler, which it finds
 * by reflection. The Method lookup runs once, and its result is cached in a volatile field, so
 * later calls skip reflection. On any other API level, E does nothing.
 */
package u4;

import android.os.Build;

import f4.f_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import t4.w_2;

public final class b_2 extends f4.a_2 implements w_2 {
    /**
     * The field holds `this` until the lookup has run, and afterwards holds the usable Method or
     * null. Storing null records that the lookup failed, so it is not tried again.
     */
    private volatile Object _preHandler;

    public b_2() {
        super(w_2.a_2.d);
        // Setting the field to `this` marks the method as not yet looked up, because null already
        // means the lookup found nothing usable.
        this._preHandler = this;
    }

    @Override
    public void E(f_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Object invoke;
        Method method;
        // Only API levels 26 and 27 need the platform's pre-handler to be called
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                // Look the method up once and cache it (or null when unusable)
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    boolean accessible = false;
                    // Only a public static method is kept, because the call below passes null as
                    // its receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        accessible = true;
                    }
                    if (!accessible) {
                        declaredMethod = null;
                    }
                    method = declaredMethod;
                } catch (Throwable unused) {
                    method = null;
                }
                this._preHandler = method;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            if (method != null) {
                // Passing a null receiver works because the check above allowed only a static
                // method.
                invoke = method.invoke(null, new Object[0]);
            } else {
                invoke = null;
            }
            // A null result, or a result of any other type, leaves the handler null, so nothing is
            // forwarded.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
