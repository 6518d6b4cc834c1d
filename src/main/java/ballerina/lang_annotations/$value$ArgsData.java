/*
 * Wraps a record map so that the "args" key lives in its own field, not in the inherited map
 * storage. Every map operation checks for "args" first and otherwise falls back to the superclass.
 * As a result "args" is always reported present, is listed first and counted once, and cannot be
 * removed. ArgsData__init_ stores the record's default for "args", and $init is the entry point
 * that runs it. A paused init call keeps its locals in an ArgsData__init_Frame on the strand.
 */
package ballerina.lang_annotations;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ArgsData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

	ArrayValue args;

	public static Object ArgsData__init_(Strand __strand, MapValue self) {
		// A cancelled strand stops before any field is set.
		if (__strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		int state = 0;
		Object ret = null;

		ArrayValue argsValue = null;
		long number = 0L;
		String text = null;

		// A positive resumeIndex means an earlier frame was pushed, so popping it restores self,
		// the locals and state before the switch picks the case.
		if (__strand.resumeIndex > 0) {
			ArgsData__init_Frame frame = (ArgsData__init_Frame) __strand.frames[--__strand.resumeIndex];
			ret = frame.ret;
			state = frame.state;
			self = frame.$__self;

			argsValue = frame.argsValue;
			number = frame.number;
			text = frame.text;
		}

		switch (state) {
		case 0:

			// Sets the default for args, a new string array value, through
			// MapUtils.handleMapStore.
			MapUtils.handleMapStore(self, "args", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));

			ret = null;

			// drop through
		case 1:
			// States 1 to 3 only move state on to 3 and leave the switch, so a fresh call runs
			// case 0 and ends here with ret null.
			state = 1;
		case 2:
			state = 2;
		case 3:
			state = 3;
			break;
		// Any state outside 0 to 3 pushes a new frame and returns; the next call on this strand
		// with resumeIndex above zero pops it.
		default:
			// unknown state: save the frame so the strand can resume here
			ArgsData__init_Frame frame = new ArgsData__init_Frame();
			frame.ret = ret;
			frame.$__self = self;
			frame.argsValue = argsValue;
			frame.number = number;
			frame.text = text;
			frame.state = state;
			__strand.frames[__strand.resumeIndex++] = frame;
			return ret;
		}

		return ret;
	}

	@Override
	public V get(Object k) {
		// A key that is not a String throws ClassCastException here, and a null key throws
		// NullPointerException at the switch.
		String key = (String) k;
		switch (key) {
		case "args":
			return (V) args;
		default:
			break;
		}
		return super.get(key);
	}

	@Override
	protected V putValue(K k, V v) {
		String key = (String) k;
		switch (key) {
		case "args":
			// Returns the old args value, which is null on the first store; a value that is not an
			// ArrayValue throws ClassCastException.
			ArrayValue previous = args;
			args = (ArrayValue) v;
			return (V) previous;
		default:
			break;
		}
		return super.putValue(k, v);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		// LinkedHashSet keeps args ahead of the inherited entries.
		Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
		entrySet.add(new AbstractMap.SimpleEntry("args", args));
		entrySet.addAll(super.entrySet());

		return entrySet;
	}

	@Override
	public boolean containsKey(Object k) {
		String key = (String) k;
		switch (key) {
		case "args":
			return true;
		default:
			break;
		}
		return super.containsKey(key);
	}

	@Override
	public Collection<V> values() {
		List<V> values = new ArrayList<>();

		values.add((V) args);

		values.addAll(super.values());

		return values;
	}

	@Override
	public int size() {
		// args is always counted, so an instance with no other keys reports size 1.
		int size = super.size();

		size++;

		return size;
	}

	@Override
	public void clear() {
		// args can't be removed, so clearing is refused outright.
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object k) {
		String key = (String) k;

		// The freeze check runs before the key is examined, for every key.
		super.validateFreezeStatus();

		switch (key) {
		case "args":
			throw new UnsupportedOperationException();
		default:
			break;
		}

		return super.remove(key);
	}

	/**
	 * Keys come in the same order as entrySet: args first, then the inherited keys.
	 */
	public K[] getKeys() {
		Set<String> keys = new LinkedHashSet<>();
		keys.add("args");
		keys.addAll((Set) super.keySet());

		return (K[]) keys.toArray(new String[keys.size()]);
	}

	public $value$ArgsData(BType type) {
		super(type);
	}

	/**
	 * Discards the Object that ArgsData__init_ returns.
	 */
	public static void $init(Strand __strand, MapValue self) {
		$value$ArgsData.ArgsData__init_(__strand, self);
	}
}
