package com.albezo.webservice.db.entity;

/**
 * A modifier line of a transaction item together with the modifier's name, read by joining
 * PosTxnModifierItems with modifiers.
 */
public class PosTxnModifierWithName extends PosTxnModifiersEntity {

    /** Null when no modifiers row matched the join. */
    private String modifierName;

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }
}
