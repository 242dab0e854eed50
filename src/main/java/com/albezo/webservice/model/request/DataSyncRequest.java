/*
 * Adds a register id and a data sync flag to what RcRequest holds; the two default to zero and
 * false.
 */
package com.albezo.webservice.model.request;

public class DataSyncRequest extends RcRequest {

  private static final long serialVersionUID = 6456086096669000760L;

  private long registerId;

  private boolean isDataSync2;

	public long getRegisterId() {
		return registerId;
	}

	public void setRegisterId(long registerId) {
		this.registerId = registerId;
	}

	public boolean isDataSync2() {
		return isDataSync2;
	}

	public void setDataSync2(boolean isDataSync2) {
		this.isDataSync2 = isDataSync2;
	}

 }
