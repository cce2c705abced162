package app.permissions;

/**
 * The name Moxy looks up for BridgeActionHandler (its view-state provider); the hand-kept PermissionsFactory does the work.
 */
public class BridgeActionHandler$$ViewStateProvider extends PermissionsFactory {
}
