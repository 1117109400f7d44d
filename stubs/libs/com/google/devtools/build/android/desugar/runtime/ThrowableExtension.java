/* Stand-in for the Android desugar runtime's ThrowableExtension (no artifact serves it): only the members this app calls. */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
