/*
 * Holds a list of card records alongside a selected card token, where the token setter turns null
 * or empty input into an empty string.
 */
package app.card;

import com.ralvario.finosdk.models.CardInfo;

import java.util.ArrayList;

public class CardSelection {

    public ArrayList<CardInfo> cards;
    public String cardToken = "";

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        // Null and empty both map to "", so code reading the token after this setter gets a
        // string, never null.
        if (cardToken == null || cardToken.isEmpty()) {
            this.cardToken = "";
        } else {
            this.cardToken = cardToken;
        }
    }

    public void setCards(ArrayList<CardInfo> cards) {
        this.cards = cards;
    }

    public ArrayList<CardInfo> getCards() {
        return cards;
    }
}
