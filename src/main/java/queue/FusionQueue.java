/*
 * Extends SimpleQueue with requestFusion, which takes a mode int and returns an int.
 */
package queue;

public interface FusionQueue extends SimpleQueue {

    int requestFusion(int mode);
}
