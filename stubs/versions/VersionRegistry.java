// Stand-in for Firebase's GlobalLibraryVersionRegistrar (versions registered outside components; none here).
package versions;

public class VersionRegistry {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int kind) {
    }
}
