// Stand-in for Firebase's DefaultUserAgentPublisher.
package versions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class UserAgentPublisher {
    public final Set entries;
    public final VersionRegistry registry;

    public UserAgentPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    // "name/version" of every entry, the container's and the registry's, sorted and space-separated.
    public String getUserAgent() {
        ArrayList<String> parts = new ArrayList<>();
        if (entries != null) {
            for (Object entry : entries) {
                parts.add(entry.toString());
            }
        }
        if (registry != null) {
            for (VersionEntry entry : registry.getEntries()) {
                parts.add(entry.toString());
            }
        }
        Collections.sort(parts);
        return String.join(" ", parts);
    }
}
