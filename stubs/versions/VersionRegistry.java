// Stand-in for Firebase's GlobalLibraryVersionRegistrar (versions registered outside components).
package versions;

import java.util.LinkedHashSet;
import java.util.Set;

public class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final int kind;
    public final Set<VersionEntry> entries = new LinkedHashSet<>();

    public VersionRegistry(int kind) {
        this.kind = kind;
    }

    public synchronized Set<VersionEntry> getEntries() {
        return new LinkedHashSet<>(entries);
    }
}
