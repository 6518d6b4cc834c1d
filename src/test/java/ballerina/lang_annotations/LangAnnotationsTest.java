package ballerina.lang_annotations;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LangAnnotationsTest {

    /**
     * Kept in shared static state so a later test can check that init finished without a panic.
     */
    private static FutureValue initFuture;
    private static ValueCreator creator;

    /** Runs the module's init on a scheduler as ___init.main does, and takes the creator it registers. */
    @BeforeAll
    static void initModule() {
        Scheduler scheduler = new Scheduler(false);
        initFuture = scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        initFuture.strand.frames = new Object[100];
        // start() runs the queued init on this thread, so the creator is registered before it is
        // looked up. Looking it up before start() would return null from the runtime's map.
        scheduler.start();
        creator = ValueCreator.getValueCreator("ballerina", "lang.annotations", "");
    }

    @Test
    void programRunsInitStartAndStopAndExitsZero() throws Exception {
        // Uses the java binary of the running JVM and this JVM's classpath, so the child process
        // sees the same module and stub classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "ballerina.lang_annotations.___init", "a")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Reads all of stderr before waitFor, so a child that fills the pipe cannot block both
        // processes.
        String stderr = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), stderr);
        // The runtime prints errors with an "error:" prefix. Compatibility warnings start with
        // "warning:" and so do not fail this check.
        assertFalse(stderr.contains("error:"), stderr);
    }

    @Test
    void moduleInitFillsTypesAndRegistersCreator() {
        assertNull(initFuture.panic);
        assertInstanceOf(___init.class, creator);
        assertEquals(Set.of("args"), ((BRecordType) ___init.$type$ArgsData).getFields().keySet());
        Map<String, BField> strandFields = ((BRecordType) ___init.$type$StrandData).getFields();
        // Comparing a list instead of a set also checks that name comes before thread.
        assertEquals(List.of("name", "thread"), List.copyOf(strandFields.keySet()));
        // The thread field's type only admits "parent" and "any"; StrandData defaults it to
        // "parent".
        assertEquals(Set.of("parent", "any"), ((BFiniteType) strandFields.get("thread").type).valueSpace);
        assertSame(___init.$type$$anonType$builtin$0, ((BErrorType) ___init.$type$error).getDetailType());
    }

    @Test
    void argsDataHoldsRequiredArgs() {
        MapValue<String, Object> argsData = creator.createRecordValue("ArgsData");
        // The record is cast to MapValueImpl so that the type it was created with can be read
        // back.
        assertSame(___init.$type$ArgsData, ((MapValueImpl<?, ?>) argsData).getType());
        // The unsized args array starts empty, because a size of -1 gives zero elements.
        assertEquals(0, ((ArrayValue) argsData.get("args")).size());
        assertEquals(1, argsData.size());
        // Required fields stay present: both remove and clear throw.
        assertThrows(UnsupportedOperationException.class, () -> argsData.remove("args"));
        assertThrows(UnsupportedOperationException.class, argsData::clear);
    }

    @Test
    void strandDataHoldsThreadAndOptionalName() {
        $value$StrandData<String, Object> strandData = ($value$StrandData<String, Object>) creator.createRecordValue("StrandData");
        assertEquals("parent", strandData.get("thread"));
        assertThrows(UnsupportedOperationException.class, () -> strandData.remove("thread"));
        // After put, getKeys lists the optional name before thread, so declared order wins over
        // insertion order.
        assertOptionalField(strandData, strandData::getKeys, "name", "w1", new String[]{"thread"}, new String[]{"name", "thread"});
    }

    @Test
    void errorDetailHoldsOptionalMessageAndCauseBesideRestFields() {
        $value$_anonType_builtin_0<String, Object> detail = ($value$_anonType_builtin_0<String, Object>) creator.createRecordValue("$anonType$builtin$0");
        // code is a rest field. It must survive the put and remove of the optional fields, and
        // getKeys lists it after any declared field, even though it was put first.
        detail.put("code", 7L);
        assertOptionalField(detail, detail::getKeys, "message", "boom", new String[]{"code"}, new String[]{"message", "code"});
        assertOptionalField(detail, detail::getKeys, "cause", new ErrorValue("inner"), new String[]{"code"}, new String[]{"cause", "code"});
        assertEquals(7L, detail.get("code"));
    }

    /** An optional field is absent until put, then present everywhere the record shows it, and gone after remove. */
    private static void assertOptionalField(MapValue<String, Object> record, Supplier<Object[]> keys, String field, Object value, String[] keysWithout, String[] keysWith) {
        assertNull(record.get(field));
        assertFalse(record.containsKey(field));
        // keys supplies the record's own getKeys, which is checked against the Map view the whole
        // way through.
        assertArrayEquals(keysWithout, keys.get());
        record.put(field, value);
        assertSame(value, record.get(field));
        assertTrue(record.containsKey(field));
        assertArrayEquals(keysWith, keys.get());
        // size counts an optional field only while it is present. For StrandData that is 2 with
        // name and 1 without.
        assertEquals(keysWith.length, record.size());
        // The entrySet and values views must show the field too, not only get and containsKey.
        assertTrue(record.entrySet().contains(new AbstractMap.SimpleEntry<>(field, value)));
        assertTrue(record.values().contains(value));
        // remove must return the value that was put, not null.
        assertSame(value, record.remove(field));
        assertFalse(record.containsKey(field));
        assertNull(record.get(field));
        assertEquals(keysWithout.length, record.size());
        assertArrayEquals(keysWithout, keys.get());
    }

    @Test
    void unknownNamesAndCancelledStrandsAreRefused() {
        BLangRuntimeException noRecord = assertThrows(BLangRuntimeException.class, () -> creator.createRecordValue("Nope"));
        // An unknown record name is reported as "No such field or method", followed by the name.
        assertEquals("No such field or method: Nope", noRecord.getMessage());
        BLangRuntimeException noObject = assertThrows(BLangRuntimeException.class,
                () -> creator.createObjectValue("Listener", null, null, null, null));
        assertEquals("No such field or method: Listener", noObject.getMessage());

        // A strand with no scheduler and cancel set makes the record's $init fail at once.
        Strand cancelled = new Strand(null);
        cancelled.cancel = true;
        // The cancellation surfaces as an ErrorValue whose message is "future is cancelled".
        ErrorValue error = assertThrows(ErrorValue.class,
                () -> $value$StrandData.$init(cancelled, new $value$StrandData<>(___init.$type$StrandData)));
        assertEquals("future is cancelled", error.getMessage());
    }
}
