/*
 * A holder that cannot be instantiated; callers implement its ScriptInjector, whose call may throw
 * any exception.
 */
package inject;

/**
 * Script injection into the kernel.
 */
public final class Injection {

    private Injection() {
    }

    /**
     * Injects the script of a request; answers whether it was injected.
     */
    public interface ScriptInjector {
        Object call(String requestId) throws Exception;
    }
}
