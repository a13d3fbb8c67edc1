/*
 * Empty abstract base extended by CardModel and PersonModel; it declares no members.
 */
package js.ble.service.domain;

public abstract class BaseModel {

}
