/*
 * Starts and stops the lang.annotations module on the Ballerina JVM runtime. main runs the
 * module's init and then its start on a scheduler, and a shutdown hook runs its stop function when
 * the JVM exits. Each of these is a resumable function that pushes a frame onto its strand when it
 * yields. Init builds the module's record and error types in two passes, registers this class as
 * the module's value creator, and then passes each type with the shared annotation map to
 * AnnotationUtils. The static type fields must be set before createRecordValue can build any
 * value.
 */
package ballerina.lang_annotations;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Entry class of the ballerina/lang.annotations module: creates the module's types and record values
 * and runs its init, start and stop functions.
 */
public class ___init extends ValueCreator {

    /**
     * These type fields stay null until $createTypeInstances runs; createRecordValue and the
     * annotation pass read them afterwards.
     */
    public static BType $type$ArgsData;
    public static BType $type$StrandData;
    public static BType $type$$anonType$builtin$0;
    public static BType $type$error;
    /**
     * Map of any, created by the module init function just before annotations are processed.
     */
    public static MapValue $annotation_data;
    public static final BLockStore LOCK_STORE = new BLockStore();

    public static boolean serviceEPAvailable = false;

    public ___init() {
    }

    /**
     * Builds a record by name with its matching static type, then initialises it on a new strand
     * that has no scheduler, so $createTypes must have run first. An unknown name throws
     * BLangRuntimeException.
     */
    public MapValue<String, Object> createRecordValue(String recordName) {
        switch (recordName) {
            case "ArgsData": {
                $value$ArgsData value = new $value$ArgsData<>($type$ArgsData);
                $value$ArgsData.$init(new Strand(null), value);
                return value;
            }
            case "StrandData": {
                $value$StrandData value = new $value$StrandData<>($type$StrandData);
                $value$StrandData.$init(new Strand(null), value);
                return value;
            }
            case "$anonType$builtin$0": {
                $value$_anonType_builtin_0 value = new $value$_anonType_builtin_0<>($type$$anonType$builtin$0);
                $value$_anonType_builtin_0.$init(new Strand(null), value);
                return value;
            }
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    /**
     * The module declares no object types, so every name reaches the default branch and throws.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, Map<String, Object> valueMap, Object[] paramValues) {
        switch (objectName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }

    public static void main(String[] args) {
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");

        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before init, so the exit at the end of main also runs $moduleStop
        // through it.
        Runtime.getRuntime().addShutdownHook(new ShutdownListener());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads args[0] as its running strand, so the argument array has a single slot
        // for it.
        FutureValue initFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        // Gives the strand 100 slots for saved frames; init nests two resumable calls, so a single
        // yield uses two slots.
        initFuture.strand.frames = new Object[100];
        initFuture.strand.scheduler.start();
        // On a panic the error is reported and start is never scheduled.
        if (initFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(initFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
        FutureValue startFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleStart$, null, false), null, BTypes.typeAny);
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            RuntimeUtils.handleRuntimeErrors(startFuture.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
        // Runtime.exit runs the registered shutdown hooks, so the module's stop function runs at
        // this point.
        LaunchUtils.stopListeners(false);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Adapters that let the scheduler call the module functions, taking the strand from args[0].
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        return ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    /**
     * Creates empty type objects first, so that the populate steps can link types to each other;
     * the error type's detail, for example, refers to the anonymous record.
     */
    public static void $createTypeInstances() {
        $type$ArgsData = new BRecordType("ArgsData", new BPackage("ballerina", "lang.annotations", ""), 0, true, 6);
        $type$StrandData = new BRecordType("StrandData", new BPackage("ballerina", "lang.annotations", ""), 1, true, 6);
        $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0", new BPackage("ballerina", "lang.annotations", ""), 2049, false, 6);
        $type$error = new BErrorType("error", new BPackage("ballerina", "lang.annotations", ""), BTypes.typeString);
    }

    public static void $populate$type$ArgsData() {
        BRecordType type = (BRecordType) $type$ArgsData;
        Map<String, BField> fields = new LinkedHashMap<>();
        // ArgsData has a single field, args, which is an array of strings; it has no rest field.
        fields.put("args", new BField(new BArrayType(BTypes.typeString, -1), "args", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    public static void $populate$type$StrandData() {
        BRecordType type = (BRecordType) $type$StrandData;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 8193));
        Set<Object> finiteTypeValuespace = new LinkedHashSet<>();
        finiteTypeValuespace.add("parent");
        finiteTypeValuespace.add("any");
        // The thread field may only hold one of the two strings in this value space, "parent" or
        // "any".
        fields.put("thread", new BField(new BFiniteType("Thread", finiteTypeValuespace, 6), "thread", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Detail record for the module's error type: it has message and cause fields, and its rest
     * fields are typed as the union of anydata and error.
     */
    public static void $populate$type$$anonType$builtin$0() {
        BRecordType type = (BRecordType) $type$$anonType$builtin$0;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 8193));
        fields.put("cause", new BField(BTypes.typeError, "cause", 8193));
        type.setFields(fields);
        BType[] memberTypes = new BType[]{BTypes.typeAnydata, BTypes.typeError};
        type.restFieldType = new BUnionType(memberTypes, 5);
    }

    public static void $populate$type$error() {
        ((BErrorType) $type$error).setDetailType($type$$anonType$builtin$0);
    }

    /**
     * The order matters: every instance exists before any populate step runs, and the error's
     * detail is set last, from the already populated anonymous record.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ArgsData();
        $populate$type$StrandData();
        $populate$type$$anonType$builtin$0();
        $populate$type$error();
    }

    /**
     * Registers a new ___init as the value creator for ballerina/lang.annotations with an empty
     * version; this comes after the types exist, so lookups through it can build records.
     */
    public static Object $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.annotations", "", new ___init());
        return null;
    }


    /**
     * Runs the stop function on its own scheduler. A panic is passed to silentlyLogBadSad rather
     * than rethrown.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue stopFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$ballerina_lang_annotations__stop_, null, false), null, BTypes.typeNull);
        stopFuture.strand.frames = new Object[100];
        stopFuture.strand.scheduler.start();
        if (stopFuture.panic != null) {
            RuntimeUtils.silentlyLogBadSad(stopFuture.panic);
        }
    }

    /**
     * Module init function written as a state machine. It builds the types, creates the annotation
     * map and processes annotations, returning null. If it yields, it saves its state so a later
     * call on the same strand can continue.
     */
    public static Object ballerina_lang_annotations__init_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object _ret = null;
        MapValue annotationData = null;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames are used as a stack. A yield stores the frame in frames[0] and raises
            // resumeIndex to 1; on resume, --resumeIndex returns to 0 and reads frames[0] back.
            ballerina_lang_annotations__init_Frame _frame = (ballerina_lang_annotations__init_Frame) strand.frames[--strand.resumeIndex];
            _ret = _frame._ret;
            annotationData = _frame.annotationData;
            state = _frame.state;
        }
        suspend: {
            switch (state) {
                case 0:
                case 1:
                    // Because state is set to 1 before the call, a saved frame resumes by entering
                    // $currentModuleInit again.
                    state = 1;
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                // Reached by fallthrough when module setup did not yield, so the map is created
                // before annotations are processed.
                case 2:
                    $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                    _ret = null;
                // States 3 to 5 skip map creation and go straight to annotation processing; any
                // other state suspends.
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                default:
                    break suspend;
            }
            // Each module type, plus the built-in error type, is processed against the same
            // annotation map.
            AnnotationUtils.processAnnotations($annotation_data, $type$ArgsData);
            AnnotationUtils.processAnnotations($annotation_data, $type$StrandData);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$builtin$0);
            AnnotationUtils.processAnnotations($annotation_data, BTypes.typeError);
            return _ret;
        }
        // Reached only through break suspend. It copies the locals and state into a frame and
        // pushes it, so the next call on this strand can resume.
        ballerina_lang_annotations__init_Frame _frame = new ballerina_lang_annotations__init_Frame();
        _frame._ret = _ret;
        _frame.annotationData = annotationData;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Start function with no work to do. State 0 sets the result to null, states 1 to 3 return at
     * once, and any other state pushes a frame and returns.
     */
    public static Object ballerina_lang_annotations__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object _ret = null;
        if (strand.resumeIndex > 0) {
            ballerina_lang_annotations__start_Frame _frame = (ballerina_lang_annotations__start_Frame) strand.frames[--strand.resumeIndex];
            _ret = _frame._ret;
            state = _frame.state;
        }
        switch (state) {
            case 0:
                _ret = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // unknown state: save the frame and suspend
                ballerina_lang_annotations__start_Frame _frame = new ballerina_lang_annotations__start_Frame();
                _frame._ret = _ret;
                _frame.state = state;
                strand.frames[strand.resumeIndex++] = _frame;
                return _ret;
        }
        return _ret;
    }

    /**
     * Same shape as the start function; it is scheduled from $moduleStop.
     */
    public static Object ballerina_lang_annotations__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object _ret = null;
        if (strand.resumeIndex > 0) {
            ballerina_lang_annotations__stop_Frame _frame = (ballerina_lang_annotations__stop_Frame) strand.frames[--strand.resumeIndex];
            _ret = _frame._ret;
            state = _frame.state;
        }
        switch (state) {
            case 0:
                _ret = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // unknown state: save the frame and suspend
                ballerina_lang_annotations__stop_Frame _frame = new ballerina_lang_annotations__stop_Frame();
                _frame._ret = _ret;
                _frame.state = state;
                strand.frames[strand.resumeIndex++] = _frame;
                return _ret;
        }
        return _ret;
    }

    /**
     * Wraps the init function. If the init function yields, this frame is pushed after the
     * callee's: frames[0] holds the init frame, frames[1] holds this one and resumeIndex is 2. On
     * resume this function pops index 1 first, and the init function then pops index 0.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _ret = null;
        int state = 0;
        boolean _0 = false;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame _frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._ret;
            _0 = _frame._0;
            state = _frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            // Reached by fallthrough when the call did not yield, meaning init finished, so null
            // is returned.
            case 2:
                return _ret;
            default:
                break;
        }
        $moduleInitFrame _frame = new $moduleInitFrame();
        _frame._ret = _ret;
        _frame._0 = _0;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Same as $moduleInit, but around the start function, with the same LIFO frame order when the
     * start function yields.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _ret = null;
        int state = 0;
        boolean _0 = false;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame _frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._ret;
            _0 = _frame._0;
            state = _frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return _ret;
            default:
                break;
        }
        $moduleStartFrame _frame = new $moduleStartFrame();
        _frame._ret = _ret;
        _frame._0 = _0;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }
}
