/*
 * An immutable holder of one package folder's absolute path, as SdkUtils.buildSteps creates it.
 */
package core.setup;

/**
 * Setup arguments of one kernel package: its path.
 */
public final class SetupSession {

    public final String path;

    public SetupSession(final String path) {
        this.path = path;
    }
}
