/*
 * Holds the step, context and verify policy a so-file check runs with; all three are fixed at
 * construction and read directly through the public final fields.
 */
package core.setup;

import android.content.Context;

/**
 * The so-file check of a step's kernel package under the VERIFY_POLICY, as a CheckFlow job
 * queues it.
 */
public final class SoChecker {

    public final SetupStep step;

    public final Context context;

    public final int policy;

    public SoChecker(final SetupStep step, final Context context, final int policy) {
        this.step = step;
        this.context = context;
        this.policy = policy;
    }
}
