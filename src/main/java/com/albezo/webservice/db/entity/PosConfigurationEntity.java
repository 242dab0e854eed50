/*
 * Holds one named configuration on/off setting scoped to a venue, a store and a register, as a
 * bean without Gson annotations or logic.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PosConfiguration table.
 */
public class PosConfigurationEntity implements Serializable {
    /**
     * All four ids are ints that default to 0, so a scope id of 0 cannot be told apart from an
     * unset one here.
     */
    private int id;

    private int venueId;

    private int storeId;

    private int registerId;

    private String configName;

    /** Column ConfigStatus. */
    private boolean configEnabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getRegisterId() {
        return registerId;
    }

    public void setRegisterId(int registerId) {
        this.registerId = registerId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools expose the property as configEnabled,
     * not as the ConfigStatus column name.
     */
    public boolean isConfigEnabled() {
        return configEnabled;
    }

    public void setConfigEnabled(boolean configEnabled) {
        this.configEnabled = configEnabled;
    }
}
