/*
 * Interface that declares no members.
 */
package js.ble.service.client;

public interface ConstantsBuilder {
}
