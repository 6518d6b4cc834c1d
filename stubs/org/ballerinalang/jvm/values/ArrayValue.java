// Stand-in for the Ballerina runtime: an array value.
package org.ballerinalang.jvm.values;

public interface ArrayValue {

    int size();
}
