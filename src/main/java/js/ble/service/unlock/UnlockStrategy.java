/*
 * Base class for unlock strategies. Subclasses supply the model and state whether a person is
 * required, while the event type is stored here and must not be null. setUserId does nothing
 * unless a subclass overrides it.
 */
package js.ble.service.unlock;

import js.ble.service.domain.BaseModel;
import js.ble.service.domain.OpenEventType;
import js.ble.service.utils.Preconditions;

public abstract class UnlockStrategy<T extends BaseModel> {

    private OpenEventType eventType;

    public void setUserId(String userId){
        
    }

    public abstract void setModel(T model);

    public void setEventType(OpenEventType type){
        Preconditions.requireNonNull(type, "OpenEventType is null");
        this.eventType = type;
    }

    public abstract boolean requiresPerson();

    public abstract T getModel();

    public OpenEventType getEventType() {
        return eventType;
    }
}
