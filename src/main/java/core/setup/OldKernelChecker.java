/*
 * An immutable bundle of step, context and check flag that an old-kernel CheckFlow job carries as
 * its checker; the class runs no check itself.
 */
package core.setup;

import android.content.Context;

/**
 * The old-kernel check of a step's kernel package, as a CheckFlow job queues it; check is
 * false under sdk_setup.
 */
public final class OldKernelChecker {

    public final SetupStep step;

    public final Context context;

    public final boolean check;

    public OldKernelChecker(final SetupStep step, final Context context, final boolean check) {
        this.step = step;
        this.context = context;
        this.check = check;
    }
}
