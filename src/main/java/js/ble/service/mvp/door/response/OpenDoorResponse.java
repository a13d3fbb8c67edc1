/*
 * Declares a ResponseBase subtype with no members of its own, distinguished only by type.
 */
package js.ble.service.mvp.door.response;

public class OpenDoorResponse extends ResponseBase {
}
