/*
 * Holds one Message2, set at construction and never replaced.
 */
package notification.model;

public final class MessageWrapper {

    public final Message2 message;

    public MessageWrapper(Message2 message) {
        this.message = message;
    }

}
