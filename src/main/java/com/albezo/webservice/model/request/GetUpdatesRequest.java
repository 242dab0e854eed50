package com.albezo.webservice.model.request;

public class GetUpdatesRequest extends RcRequest {

    private static final long serialVersionUID = -1042268413951726360L;

    private long registerId;

    /** Fetch time of the last sync; only changes after it are asked for. */
    private long lastFetchTime;

    /** Whether the second version of the updates API is asked for. */
    private boolean updatesApi2;

    public long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }

    public void setLastFetchTime(long lastFetchTime) {
        this.lastFetchTime = lastFetchTime;
    }

    public boolean isGetUpdatesApi2() {
        return updatesApi2;
    }

    public void setGetUpdatesApi2(boolean getUpdatesApi2) {
        this.updatesApi2 = getUpdatesApi2;
    }

}
