/*
 * Runs the lang.annotations module's stop function from a JVM shutdown hook.
 */
package ballerina.lang_annotations;

class ShutdownListener extends Thread {
    public ShutdownListener() {
    }

    public void run() {
        ___init.$moduleStop();
    }
}
