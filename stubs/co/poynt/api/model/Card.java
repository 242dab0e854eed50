// Stand-in for the Poynt SDK (not served): the card of a funding source.
package co.poynt.api.model;

import java.io.Serializable;

public class Card implements Serializable {
    private String numberLast4;
    private CardType type;

    public String getNumberLast4() { return numberLast4; }

    public CardType getType() { return type; }
}
