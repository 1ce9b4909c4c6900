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

    // "name/version" of every container entry, sorted and space-separated.
    public String getUserAgent() {
        ArrayList<String> parts = new ArrayList<>();
        // registry is ignored; Firebase also appends versions from the global registrar.
        for (Object entry : entries) {
            parts.add(entry.toString());
        }
        Collections.sort(parts);
        return String.join(" ", parts);
    }
}
