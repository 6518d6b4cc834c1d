/*
 * Holds the locals, state, return value and map of ArgsData__init_; the frame is pushed on the
 * strand when that call pauses and popped when it resumes.
 */
package ballerina.lang_annotations;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class ArgsData__init_Frame {

	public Object ret;

	public int state;

	public MapValue $__self;

	public ArrayValue argsValue;

	public long number;

	public String text;

	public ArgsData__init_Frame() {

	}
}
