/*
 * Describes a named task that belongs to at most one TaskQueue at a time, with a fixed persistent
 * flag, an order that stays -1 until setOrder is called, and a delay each subclass supplies
 * through getDelay.
 */
package app.task;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 队列任务
 */
public abstract class QueueTask {

    @Nullable
    public TaskQueue queue;
    public long order;
    public final boolean persistent;
    /**
     * 任务名称
     */
    @NotNull
    public final String name;

    public QueueTask(@NotNull String name, boolean persistent) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.persistent = persistent;
        this.order = -1;
    }

    public final void joinQueue(@NotNull TaskQueue queue) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        TaskQueue current =this.queue;
        // Joining the same queue again does nothing; a task already in another queue is rejected
        // with IllegalStateException.
        if (current == queue) {
            return;
        }
        if (!(current == null)) {
            throw new IllegalStateException("task is in multiple queues");
        }
        this.queue = queue;
    }

    final public boolean isPersistent() {
        return persistent;
    }

    @NotNull
    final public String getName() {
        return name;
    }

    public final long getOrder() {
        return order;
    }

    public abstract long getDelay();

    @Nullable
    public final TaskQueue getQueue() {
        return queue;
    }

    @Override
    @NotNull
    public String toString() {
        return name;
    }

    public final void setOrder(long order) {
        this.order = order;
    }

    /**
     * Assigns without the checks of joinQueue; passing null detaches the task, after which
     * joinQueue accepts a new queue.
     */
    public final void setQueue(@Nullable TaskQueue queue) {
        this.queue = queue;
    }
}
