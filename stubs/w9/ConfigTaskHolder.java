// Stand-in for the remote-config SDK's holder of pending fetch tasks: no remote config is fetched here,
// so it holds none.
package w9;

import java.util.ArrayList;
import java.util.List;

public class ConfigTaskHolder {
    private static final ConfigTaskHolder INSTANCE = new ConfigTaskHolder();
    private final List<Object> tasks = new ArrayList<>();

    public static ConfigTaskHolder get() {
        return INSTANCE;
    }

    public List<Object> tasks() {
        return tasks;
    }
}
