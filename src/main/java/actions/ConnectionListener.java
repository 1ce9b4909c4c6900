package actions;

/**
 * Marks the activity that hosts the restart dialog and the connection.
 */
public interface ConnectionListener {
}
