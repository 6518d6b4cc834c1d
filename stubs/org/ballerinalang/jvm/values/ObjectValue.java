// Stand-in for the Ballerina runtime: an object value; this module has no objects.
package org.ballerinalang.jvm.values;

public interface ObjectValue {
}
