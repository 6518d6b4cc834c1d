package ballerina.lang_annotations;

/**
 * Stack frame of the module's start function, kept while its strand is suspended.
 *
 */
public class ballerina_lang_annotations__start_Frame {
    /**
     * Holds the locals of ballerina_lang_annotations__start_, restored when its strand resumes.
     */
    public Object _ret;
    public int state;
}
