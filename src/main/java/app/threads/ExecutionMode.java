package app.threads;

/** How a single-thread executor treats a task that arrives while it is busy. */
public enum ExecutionMode {
    /** Drop the new task. */
    RUN_TASK_ONLY_IF_IDLE,
    /** Keep at most one waiting task; a newer one replaces it. */
    QUEUE_MAX_ONE_TASK_REPLACING_IF_BUSY,
    /** Queue every task in order. */
    QUEUE_TASKS_FIFO
}
