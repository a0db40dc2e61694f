/*
 * Checked exception that carries only a message, with no cause or code.
 */
package app.error;

public final class ServerStatusException extends Exception {
    public ServerStatusException(String message) {
        super(message);
    }
}
