/*
 * Wraps a record map with two dedicated fields. "thread" is always present, while "name" is
 * optional and tracked by name$isPresent. Each map operation checks these keys before falling back
 * to the inherited storage, and it lists name first when present, then thread. StrandData__init_
 * casts the string "parent" to a finite type named Thread, with members "parent" and "any", and
 * stores the result under "thread"; it gives name no default. $init runs that function, and a
 * paused call keeps its state in a StrandData__init_Frame on the strand.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$StrandData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

	Object thread;
	String name;
	/**
	 * This is set by any store to name, even of null, and cleared only by remove, so a stored null
	 * still counts as present.
	 */
	boolean name$isPresent;

	public static Object StrandData__init_(Strand __strand, MapValue self) {
		// A cancelled strand stops before any field is set.
		if (__strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		int state = 0;
		Object ret = null;

		Object thread = null;
		String name = null;
		String label = null;

		// A positive resumeIndex means a frame was pushed earlier; popping it restores self,
		// locals and state.
		if (__strand.resumeIndex > 0) {
			StrandData__init_Frame frame = (StrandData__init_Frame) __strand.frames[--__strand.resumeIndex];
			ret = frame.ret;
			state = frame.state;
			self = frame.$__self;

			thread = frame.thread;
			name = frame.name;
			label = frame.label;

		}

		switch (state) {
		case 0:

			Set<Object> members = new LinkedHashSet<Object>();
			members.add("parent");
			members.add("any");

			// The cast checks "parent" against the Thread type built just above before it becomes
			// the thread default.
			MapUtils.handleMapStore(self, "thread", TypeChecker.checkCast("parent", new BFiniteType("Thread", members, 6)));

			ret = null;

			// drop through
		case 1:
			// States 1 to 3 only move state on to 3, so a fresh call runs case 0 and returns null
			// here.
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
			StrandData__init_Frame frame = new StrandData__init_Frame();
			frame.ret = ret;
			frame.$__self = self;
			frame.thread = thread;
			frame.name = name;
			frame.label = label;
			frame.state = state;
			__strand.frames[__strand.resumeIndex++] = frame;
			return ret;

		}

		return ret;
	}

	public V get(Object k) {
		String key = (String) k;
		switch (key) {
		case "thread":
			return (V) thread;
		case "name":
			// An absent name reads as null, the same as a stored null; containsKey tells the two
			// apart.
			if (!name$isPresent) {
				return null;
			}
			return (V) name;
		default:
			break;
		}
		return super.get(key);
	}

	@Override
	protected V putValue(K k, V v) {
		String key = (String) k;
		switch (key) {
		case "thread":
			Object previous = thread;
			// thread takes any Object with no type check, unlike name.
			thread = v;
			return (V) previous;
		case "name":
			String previousName = name;
			// A value that is not a String throws ClassCastException before the flag is set,
			// leaving the old name and its presence untouched.
			name = (String) v;
			name$isPresent = true;
			return (V) previousName;
		default:
			break;
		}
		return super.putValue(k, v);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		Set<Entry<K, V>> entrySet = new LinkedHashSet<Entry<K, V>>();
		if (name$isPresent) {
			entrySet.add(new AbstractMap.SimpleEntry("name", name));
		}
		entrySet.add(new AbstractMap.SimpleEntry("thread", thread));
		entrySet.addAll(super.entrySet());

		return entrySet;
	}

	@Override
	public boolean containsKey(Object k) {
		String key = (String) k;
		switch (key) {
		case "thread":
			return true;
		case "name":
			return name$isPresent;
		default:
			break;
		}
		return super.containsKey(key);
	}

	@Override
	public Collection<V> values() {
		List<V> values = new ArrayList<>();

		if (name$isPresent) {
			values.add((V) name);
		}

		values.add((V) thread);

		values.addAll(super.values());

		return values;
	}

	@Override
	public int size() {
		// thread always adds 1 and a present name adds another; for example, name set with two
		// inherited keys gives 4.
		int size = super.size();

		if (name$isPresent) {
			size++;
		}

		size++;

		return size;
	}

	@Override
	public void clear() {
		// thread can't be removed, so clearing is refused outright.
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object k) {
		String key = (String) k;

		super.validateFreezeStatus();

		switch (key) {
		case "thread":
			// thread is mandatory, so removing it throws after the freeze check.
			throw new UnsupportedOperationException();
		case "name":
			// Removing name returns the old value, or null if it was absent; a second removal just
			// returns null again.
			name$isPresent = false;
			V removed = (V) name;
			name = null;
			return removed;
		default:
			break;
		}

		return super.remove(key);
	}

	/**
	 * Keys come in the same order as entrySet: name if present, then thread, then the inherited
	 * keys.
	 */
	public K[] getKeys() {
		Set<String> keys = new LinkedHashSet<>();
		if (name$isPresent) {
			keys.add("name");
		}
		keys.add("thread");
		keys.addAll((Set) super.keySet());

		return (K[]) keys.toArray(new String[keys.size()]);
	}

	public $value$StrandData(BType type) {
		super(type);
	}

	/**
	 * Discards the Object that StrandData__init_ returns.
	 */
	public static void $init(Strand __strand, MapValue self) {
		$value$StrandData.StrandData__init_(__strand, self);
	}
}
