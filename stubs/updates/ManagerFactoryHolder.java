// Stand-in for Play Core's holder of the one AppUpdateManager factory.
package updates;

public final class ManagerFactoryHolder {
    public static ManagerFactory factory;
}
