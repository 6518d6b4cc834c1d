/*
 * Holds a return value, an int state and one boolean flag.
 */
package ballerina.lang_annotations;

public class $moduleStartFrame {

	public Object _ret;

	public int state;

	public boolean _0;

	public $moduleStartFrame() {

	}
}
