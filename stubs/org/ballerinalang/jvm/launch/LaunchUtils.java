// Stand-in for the Ballerina runtime: the launcher's configuration and listener hooks. This stand-in
// has no configuration source and no listeners, so each hook has nothing to do.
package org.ballerinalang.jvm.launch;

public class LaunchUtils {

    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
