// Stand-in for the Ballerina runtime: the module a type belongs to. Nothing here reads a type's module
// back, so this stand-in keeps no names.
package org.ballerinalang.jvm.types;

public class BPackage {

    public BPackage(String orgName, String name, String version) {
    }
}
