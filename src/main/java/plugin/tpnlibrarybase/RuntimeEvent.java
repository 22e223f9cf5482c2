package plugin.tpnlibrarybase;

import java.util.HashMap;
import java.util.Map;

/**
 * A named event for the Lua {@code Runtime}: its name and fields become one event table.
 */
public class RuntimeEvent {
    private final Map<Object, Object> fields = new HashMap<>();

    public RuntimeEvent(String name) {
        fields.put("name", name);
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public Map<Object, Object> asMap() {
        return new HashMap<>(fields);
    }
}
