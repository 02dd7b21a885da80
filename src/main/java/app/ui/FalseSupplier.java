package app.ui;

import functions.Function0;
import lambdas.Lambda;

/**
 * Zero-argument function that always returns Boolean.FALSE. The shared instance can be reused
 * anywhere.
 */
public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier instance = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override // functions.Function0
    public Object invoke() {
        return Boolean.FALSE;
    }
}
