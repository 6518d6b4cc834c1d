// Stand-in for the Ballerina runtime: attaches a module's annotation data to its types.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {

    /** Attaches to the type the entry that the module's annotation data holds under its name, if any. */
    public static void processAnnotations(MapValue globalAnnotMap, BType bType) {
        if (globalAnnotMap.containsKey(bType.getName())) {
            bType.annotations = globalAnnotMap.get(bType.getName());
        }
    }
}
