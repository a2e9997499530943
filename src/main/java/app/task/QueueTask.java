package app.task;

import bl.d_2;
import bl.e_2;

import pi.k0_2;

/**
 * 队列任务
 */
public abstract class QueueTask {

    @e_2
    public TaskQueue queue;
    public long order;
    public final boolean persistent;
    /**
     * 任务名称
     */
    @d_2
    public final String name;

    public QueueTask(@d_2 String name, boolean persistent) {
        k0_2.f(name, "name");
        this.name = name;
        this.persistent = persistent;
        // Every task starts with order -1 until setOrder is called.
        this.order = -1;
    }

    /**
     * Joining the queue the task already belongs to does nothing. Joining a second queue throws
     * IllegalStateException.
     */
    public final void joinQueue(@d_2 TaskQueue queue) {
        k0_2.f(queue, "queue");
        TaskQueue current =this.queue;
        if (current == queue) {
            return;
        }
        if (!(current == null)) {
            throw new IllegalStateException("task is in multiple queues".toString());
        }
        this.queue = queue;
    }

    final public boolean isPersistent() {
        return persistent;
    }

    @d_2
    final public String getName() {
        return name;
    }

    public final long getOrder() {
        return order;
    }

    public abstract long getDelay();

    @e_2
    public final TaskQueue getQueue() {
        return queue;
    }

    @Override
    @d_2
    public String toString() {
        return name;
    }

    public final void setOrder(long order) {
        this.order = order;
    }

    /**
     * Assigns without the check in joinQueue. Passing null detaches the task so it can join
     * another queue.
     */
    public final void setQueue(@e_2 TaskQueue queue) {
        this.queue = queue;
    }
}
