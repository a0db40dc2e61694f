/*
 * Unchecked wrapper around a cause. TaskRunnable kind 0 unwraps it and reports the inner
 * Exception.
 */
package tasks;

public final class WrappedRuntimeException extends RuntimeException {
  public WrappedRuntimeException(Throwable cause) {
    super(cause);
  }
}
