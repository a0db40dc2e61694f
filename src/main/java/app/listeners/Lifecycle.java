/*
 * Declares the start, stop and destroy callbacks that lifecycle listeners implement.
 */
package app.listeners;

public interface Lifecycle {

    void onStart();

    void onStop();

    void onDestroy();

}
