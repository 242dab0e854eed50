/*
 * Pairs one modifier with its option list. Because the class implements Serializable, serializing
 * it also serializes the modifier entity, the list and every option, and each of these must itself
 * be serializable or writing throws NotSerializableException.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One modifier with its options.
 */
public class ModifierWithOptions implements Serializable {
    private ModifiersEntity modifier;

    private List<ModifierOptionsEntity> modifierOptions;

    public ModifiersEntity getModifier() {
        return modifier;
    }

    public void setModifier(ModifiersEntity modifier) {
        this.modifier = modifier;
    }

    public List<ModifierOptionsEntity> getModifierOptions() {
        return modifierOptions;
    }

    public void setModifierOptions(List<ModifierOptionsEntity> modifierOptions) {
        this.modifierOptions = modifierOptions;
    }
}
