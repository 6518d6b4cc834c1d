/*
 * Wraps a record map whose two optional fields, "message" (a String) and "cause" (an ErrorValue),
 * live in dedicated fields with presence flags instead of the inherited storage. Each map
 * operation consults the flags before delegating to the superclass. Iteration lists message, then
 * cause, then the inherited entries. $anonType$builtin$0__init_ sets no defaults, so a new
 * instance starts with neither key present. $init calls that function, which pushes a
 * $anonType$builtin$0__init_Frame on the strand when paused.
 */
package ballerina.lang_annotations;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_builtin_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

	String message;
	/**
	 * This flag is kept apart from the value so that a stored null message still counts as
	 * present.
	 */
	boolean message$isPresent;

	ErrorValue cause;
	/**
	 * This is set by any successful store to cause and cleared only by remove.
	 */
	boolean cause$isPresent;

	public static Object $anonType$builtin$0__init_(Strand __strand, MapValue self) {
		// A cancelled strand stops before anything runs.
		if (__strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		int state = 0;
		Object ret = null;

		// A positive resumeIndex means a frame was pushed earlier; popping it restores self and
		// state.
		if (__strand.resumeIndex > 0) {
			$anonType$builtin$0__init_Frame frame = ($anonType$builtin$0__init_Frame) __strand.frames[--__strand.resumeIndex];
			ret = frame.ret;
			state = frame.state;
			self = frame.$__self;
		}

		switch (state) {
		case 0:

			// With no defaults, case 0 only clears the return value.
			ret = null;

			// drop through
		case 1:
			// States 1 to 3 only move state on to 3, so every normal call returns null.
			state = 1;
		case 2:
			state = 2;
		case 3:
			state = 3;
			break;
		// Any other state pushes a frame and returns, so the next call with resumeIndex above zero
		// resumes from it.
		default:
			// unknown state: save the frame so the strand can resume here
			$anonType$builtin$0__init_Frame frame = new $anonType$builtin$0__init_Frame();
			frame.ret = ret;
			frame.$__self = self;
			frame.state = state;
			__strand.frames[__strand.resumeIndex++] = frame;
			return ret;
		}

		return ret;
	}

	public V get(Object k) {
		String key = (String) k;
		switch (key) {
		case "cause":
			// An absent cause reads as null, the same as a stored null; containsKey tells the two
			// apart.
			if (!cause$isPresent) {
				return null;
			}
			return (V) cause;
		case "message":
			if (!message$isPresent) {
				return null;
			}
			return (V) message;
		default:
			break;
		}
		return super.get(key);
	}

	@Override
	protected V putValue(K k, V v) {
		String key = (String) k;
		switch (key) {
		case "cause":
			ErrorValue previousCause = cause;
			// A value that is not an ErrorValue throws ClassCastException before the assignment,
			// leaving the old cause and flag in place.
			cause = (ErrorValue) v;
			cause$isPresent = true;
			return (V) previousCause;
		case "message":
			String previousMessage = message;
			// A value that is not a String fails the same way, leaving message unchanged.
			message = (String) v;
			message$isPresent = true;
			return (V) previousMessage;
		default:
			break;
		}
		return super.putValue(k, v);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		// message comes before cause, whatever order they were stored in.
		Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
		if (message$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry("message", message));
		}
		if (cause$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry("cause", cause));
		}
		entrySet.addAll(super.entrySet());

		return entrySet;
	}

	@Override
	public boolean containsKey(Object k) {
		String key = (String) k;
		switch (key) {
		case "cause":
			return cause$isPresent;
		case "message":
			return message$isPresent;
		default:
			break;
		}
		return super.containsKey(key);
	}

	@Override
	public Collection<V> values() {
		List<V> values = new ArrayList<>();

		if (message$isPresent) {
			values.add((V) message);
		}

		if (cause$isPresent) {
			values.add((V) cause);
		}

		values.addAll(super.values());

		return values;
	}

	@Override
	public int size() {
		// A key is counted only once stored; for example, only message set over three inherited
		// keys gives 4.
		int size = super.size();

		if (message$isPresent) {
			size++;
		}

		if (cause$isPresent) {
			size++;
		}

		return size;
	}

	@Override
	public void clear() {
		// Clearing is refused even though both dedicated keys are removable one by one.
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object k) {
		String key = (String) k;

		// The freeze check runs before the key is examined, for every key.
		super.validateFreezeStatus();

		switch (key) {
		case "cause":
			// Removal resets the flag and the field and returns the prior value, which is null if
			// the key was never set.
			cause$isPresent = false;
			V removedCause = (V) cause;
			cause = null;
			return removedCause;
		case "message":
			message$isPresent = false;
			V removedMessage = (V) message;
			message = null;
			return removedMessage;
		default:
			break;
		}

		return super.remove(key);
	}

	/**
	 * Keys come in the same order as entrySet: message, then cause, each only if present.
	 */
	public K[] getKeys() {
		Set<String> keys = new LinkedHashSet<>();
		if (message$isPresent) {
			keys.add("message");
		}
		if (cause$isPresent) {
			keys.add("cause");
		}
		keys.addAll((Set) super.keySet());

		return (K[]) keys.toArray(new String[keys.size()]);
	}

	public $value$_anonType_builtin_0(BType type) {
		super(type);
	}

	/**
	 * Discards the Object that $anonType$builtin$0__init_ returns.
	 */
	public static void $init(Strand __strand, MapValue self) {
		$value$_anonType_builtin_0.$anonType$builtin$0__init_(__strand, self);
	}
}
