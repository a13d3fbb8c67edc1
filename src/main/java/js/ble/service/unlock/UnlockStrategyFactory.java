/*
 * Picks the strategy by open type: BY_CARD gets a card strategy, and anything else, null included,
 * gets a person strategy.
 */
package js.ble.service.unlock;

import js.ble.service.domain.OpenEventType;

public class UnlockStrategyFactory {
    public static UnlockStrategy create(OpenEventType type) {
        if (type == OpenEventType.BY_CARD) {
            return new CardUnlockStrategy();
        }
        return new PersonUnlockStrategy();
    }
}
