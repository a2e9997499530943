/*
 * Turns each setup session into a step through the subclass's createStep and caches the list. It
 * then runs each step's version and kernel check, running the integrity check only when that
 * returns true. Passing getCachedSteps() to applyCachedSteps reruns the checks without building
 * the steps again.
 */
package core.setup;

import java.util.ArrayList;
import java.util.List;

/**
 * A setup task that runs one step for each kernel package session; the steps it built stay
 * cached for a later run.
 */
public abstract class BaseSetupTask extends LoadTask {

    private volatile List<SetupStep> cachedSteps;

    public List<SetupStep> getCachedSteps() {
        return cachedSteps;
    }

    /**
     * Builds a step for each session, caches the steps and applies them.
     */
    public void applySteps(List<SetupSession> sessions) {
        List<SetupStep> steps = new ArrayList<SetupStep>();
        for (SetupSession session : sessions) {
            steps.add(createStep(session));
        }
        // Cached before any check runs, so a reader of getCachedSteps may see steps still
        // unchecked.
        cachedSteps = steps;
        applyCachedSteps(steps);
    }

    /**
     * A step whose version and kernel checks are queued goes on to its integrity checks.
     */
    public void applyCachedSteps(List<SetupStep> steps) {
        for (SetupStep step : steps) {
            if (step.checkVersionAndKernel()) {
                step.checkIntegrity();
            }
        }
    }

    public abstract SetupStep createStep(SetupSession params);

    public abstract void injectScript(String requestId, Object injector);
}
