package ballerina.lang_annotations;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Stack frame of the module's init function, kept while its strand is suspended.
 *
 */
public class ballerina_lang_annotations__init_Frame {
    /**
     * Holds the locals of ballerina_lang_annotations__init_, restored when its strand resumes.
     */
    public Object _ret;
    public MapValue annotationData;
    public int state;
}
