/*
 * Saves the return value, state and map of a paused $anonType$builtin$0__init_ call.
 */
package ballerina.lang_annotations;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$builtin$0__init_Frame {

	public Object ret;

	public int state;

	public MapValue $__self;

	public $anonType$builtin$0__init_Frame() {

	}
}
