/*
 * Holds a CardModel for card-based unlocking and reports that no person is required. setModel
 * casts its argument, so a non-card model throws ClassCastException, while a null model is
 * accepted.
 */
package js.ble.service.unlock;

import js.ble.service.domain.BaseModel;
import js.ble.service.domain.CardModel;

public class CardUnlockStrategy extends UnlockStrategy {

    private CardModel cardModel;

    public CardModel getCardModel() {
        return cardModel;
    }

    @Override
    public void setModel(BaseModel model){
        this.setCardModel((CardModel) model);
    }

    public void setCardModel(CardModel model) {
        cardModel = model;
    }

    @Override
    public boolean requiresPerson() {
        return false;
    }

    @Override
    public BaseModel getModel() {
        return getCardModel();
    }
}
