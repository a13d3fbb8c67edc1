/*
 * Holds the PersonModel for person-based unlocking and reports requiresPerson as true. setModel
 * casts to PersonModel and setPersonModel rejects null. A model must be set before setUserId is
 * called, because setUserId writes the id into that model.
 */
package js.ble.service.unlock;

import js.ble.service.domain.BaseModel;
import js.ble.service.domain.PersonModel;
import js.ble.service.utils.Preconditions;

public class PersonUnlockStrategy extends UnlockStrategy {

    private PersonModel personModel;

    public PersonModel getPersonModel() {
        return personModel;
    }

    @Override
    public void setUserId(String userId) {
        this.getPersonModel().setUserId(userId);
    }

    @Override
    public void setModel(BaseModel model){
        this.setPersonModel((PersonModel) model);
    }

    public void setPersonModel(PersonModel model) {
        Preconditions.requireNonNull(model, "PersonModel is null");
        personModel = model;
    }

    @Override
    public boolean requiresPerson() {
        return true;
    }

    @Override
    public BaseModel getModel() {
        return getPersonModel();
    }
}
