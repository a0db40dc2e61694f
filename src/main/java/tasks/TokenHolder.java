/*
 * Owns one TaskCancellationToken, created along with the holder.
 */
package tasks;

public final class TokenHolder {
    public final TaskCancellationToken source = new TaskCancellationToken();
}
