/*
 * start wraps run in a job that reads stopped only when the job actually executes. A stop before a
 * queued job runs therefore skips it, while a job already running finishes. Without an executor
 * the job runs synchronously inside start.
 */
package core.setup;

import java.util.concurrent.Executor;

/**
 * A unit of setup work, run on its executor (in the caller's thread when none is set). A stopped
 * task no longer starts.
 *
 * @param <T> the task's own type, which setExecutor returns
 */
public class Task<T extends Task> implements Runnable {

    private final Runnable body;

    private Executor executor;

    /**
     * It is volatile so that a stop called on one thread is seen by the executor's thread.
     */
    private volatile boolean stopped;

    public Task() {
        this(null);
    }

    public Task(Runnable body) {
        this.body = body;
    }

    @SuppressWarnings("unchecked")
    public T setExecutor(Executor executor) {
        this.executor = executor;
        // This unchecked cast is correct only when T is the subclass's own type, as SetupPipeline
        // declares it.
        return (T) this;
    }

    public void start() {
        Runnable job = () -> {
            if (!stopped) {
                run();
            }
        };
        if (executor == null) {
            job.run();
        } else {
            executor.execute(job);
        }
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        if (body != null) {
            body.run();
        }
    }
}
