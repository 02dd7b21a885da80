/*
 * Zero-argument function whose shared instance returns Boolean.FALSE on every call; super(0)
 * records an arity of zero for the Kotlin lambda base.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier instance = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Boolean.FALSE;
    }
}
