/*
 * Holds the step and context a version check runs with; unlike the pak and so checks, it takes no
 * verify policy.
 */
package core.setup;

import android.content.Context;

/**
 * The version check of a step's kernel package, as a CheckFlow job queues it.
 */
public final class VersionChecker {

    public final SetupStep step;

    public final Context context;

    public VersionChecker(final SetupStep step, final Context context) {
        this.step = step;
        this.context = context;
    }
}
