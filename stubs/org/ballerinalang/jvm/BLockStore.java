// Stand-in for the Ballerina runtime: the store of a module's locks; nothing in this module locks.
package org.ballerinalang.jvm;

public class BLockStore {
}
