package ballerina.lang_annotations;

import org.ballerinalang.jvm.values.MapValue;

public class StrandData__init_Frame {

	public Object _1;

	public int state;

	public MapValue $__self;

	public Object _2;

	public String _3;

	public String _5;

	public StrandData__init_Frame() {

	}
}
