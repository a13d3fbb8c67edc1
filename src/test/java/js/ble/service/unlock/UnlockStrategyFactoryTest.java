/*
 * Checks that the factory's card strategy needs no person while its person strategy does, and that
 * the person strategy refuses a null model or event type with NullPointerException.
 */
package js.ble.service.unlock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import js.ble.service.domain.OpenEventType;
import org.junit.Test;

public class UnlockStrategyFactoryTest {

    @Test
    public void cardEventsOpenWithoutAPersonAndPersonEventsNeedOne() {
        assertFalse(UnlockStrategyFactory.create(OpenEventType.BY_CARD).requiresPerson());
        UnlockStrategy person = UnlockStrategyFactory.create(OpenEventType.BY_PERSON);
        assertTrue(person.requiresPerson());
        assertThrows(NullPointerException.class, () -> person.setModel(null));
        assertThrows(NullPointerException.class, () -> person.setEventType(null));
    }
}
