package app.task;

/**
 * A queue that QueueTasks join; a task belongs to at most one queue at a time.
 */
public class TaskQueue {
}
