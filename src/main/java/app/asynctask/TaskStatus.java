/*
 * Task lifecycle stages; tasks start PENDING and the handler marks them FINISHED.
 */
package app.asynctask;

public enum TaskStatus {

    PENDING,
    RUNNING,
    FINISHED
}
