// Stand-in for the Ballerina runtime: warns when the running Java is not the one the module was
// compiled for. It never stops the program.
package org.ballerinalang.jvm.util;

public class CompatibilityChecker {

    public static void verifyJavaCompatibility(String compiledVersion) {
        String runtimeVersion = System.getProperty("java.version");
        if (majorVersion(runtimeVersion) != majorVersion(compiledVersion)) {
            System.err.println("warning: compiled for Java " + compiledVersion + ", running on Java " + runtimeVersion);
        }
    }

    /** "1.8.0_144" is 8, "17.0.21" is 17. */
    private static int majorVersion(String version) {
        String[] parts = version.split("\\D+");
        int first = Integer.parseInt(parts[0]);
        return first == 1 ? Integer.parseInt(parts[1]) : first;
    }
}
