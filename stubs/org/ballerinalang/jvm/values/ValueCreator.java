// Stand-in for the Ballerina runtime: makes a module's records and objects by name, and keeps each
// module's creator under its organization, module name and version.
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

public abstract class ValueCreator {

    private static final Map<String, ValueCreator> runtimeValueCreators = new HashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion, ValueCreator valueCreator) {
        runtimeValueCreators.put(key(orgName, moduleName, moduleVersion), valueCreator);
    }

    public static ValueCreator getValueCreator(String orgName, String moduleName, String moduleVersion) {
        return runtimeValueCreators.get(key(orgName, moduleName, moduleVersion));
    }

    private static String key(String orgName, String moduleName, String moduleVersion) {
        return orgName + "/" + moduleName + ":" + moduleVersion;
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> properties, Object[] args);
}
