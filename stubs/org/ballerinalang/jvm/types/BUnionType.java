// Stand-in for the Ballerina runtime: a union of member types.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BUnionType extends BType {

    public BUnionType(BType[] memberTypes, int typeFlags) {
        super(Arrays.stream(memberTypes).map(BType::getName).collect(Collectors.joining("|")));
    }
}
