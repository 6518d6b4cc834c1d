import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

import ballerina.lang_annotations.___init;

/**
 * Makes the module's records as the Ballerina runtime does for other modules: runs the module's init,
 * then takes its registered ValueCreator. Each argument is a record name to make, or field=value to put
 * into the last record made.
 */
public class CreateRecords {

    public static void main(String[] args) {
        Scheduler scheduler = new Scheduler(false);
        // The scheduler puts the strand that runs init into this one slot.
        scheduler.scheduleFunction(new Object[1], new FPValue(___init::$lambda$$moduleInit$, null, false), null, BTypes.typeAny);
        scheduler.start();
        // Init runs only inside start(), so the creator is registered only after it; looked up
        // earlier, it would not be found.
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "lang.annotations", "");
        MapValue<String, Object> record = null;
        for (String arg : args) {
            int equals = arg.indexOf('=');
            try {
                if (equals >= 0) {
                    // The key is cut at the first '=', so "a=b=c" puts the string "b=c" under "a".
                    // Values are always strings.
                    record.put(arg.substring(0, equals), arg.substring(equals + 1));
                } else {
                    record = creator.createRecordValue(arg);
                }
                System.out.println(arg + " -> " + record);
            } catch (BLangRuntimeException e) {
                // A bad name is printed, not fatal. The last record made stays current for later
                // field=value arguments.
                System.out.println(arg + " -> " + e.getMessage());
            }
        }
    }
}
