/*
 * Holds the locals, state, return value and map of StrandData__init_, so that a paused call can
 * resume on its strand.
 */
package ballerina.lang_annotations;

import org.ballerinalang.jvm.values.MapValue;

public class StrandData__init_Frame {

	public Object ret;

	public int state;

	public MapValue $__self;

	public Object thread;

	public String name;

	public String label;

	public StrandData__init_Frame() {

	}
}
