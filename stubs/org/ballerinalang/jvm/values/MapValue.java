// Stand-in for the Ballerina runtime: the map interface of Ballerina values.
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V> {
}
