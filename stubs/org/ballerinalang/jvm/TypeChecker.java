// Stand-in for the Ballerina runtime: casts a value to a type. It decides membership of finite types
// only, the one kind this module casts to, and refuses a cast to any other type.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;

public class TypeChecker {

    public static Object checkCast(Object sourceVal, BType targetType) {
        if (targetType instanceof BFiniteType && ((BFiniteType) targetType).valueSpace.contains(sourceVal)) {
            return sourceVal;
        }
        throw new ErrorValue("incompatible types: '" + sourceVal + "' cannot be cast to '" + targetType.getName() + "'");
    }
}
