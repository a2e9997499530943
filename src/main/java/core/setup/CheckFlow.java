/*
 * Holds one process-wide CheckFlow, whose Group and Type enums name check jobs and whose Job pairs
 * a checker object with the callback for its outcome.
 */
package core.setup;

import android.webkit.ValueCallback;

/**
 * The check jobs setup steps queue.
 */
public final class CheckFlow {

    private static final CheckFlow INSTANCE = new CheckFlow();

    public enum Group {
        VERIFY
    }

    public enum Type {
        CHECK_VERSION, CHECK_OLD_KERNEL, CHECK_SO, CHECK_PAK
    }

    public static CheckFlow get() {
        return INSTANCE;
    }

    /**
     * A checker with the callback its outcome goes to.
     */
    public final class Job {

        /**
         * Job is an inner class, so it is built through an instance: CheckFlow.get().new
         * Job(checker, callback).
         */
        public final Object checker;

        public final ValueCallback<Object> callback;

        public Job(Object checker, ValueCallback<Object> callback) {
            this.checker = checker;
            this.callback = callback;
        }
    }
}
