package com.albezo.webservice.model.request;

public class ItemSyncRequest extends RcRequest {

  private static final long serialVersionUID = -5190015422671399193L;

  /**
   * Paging values and the fetch time are held as strings and passed through unparsed; each stays
   * null until set.
   */
  private String pageNo;

  private String pageLimit;

  private String fetchTime;

  /**
   * False unless set.
   */
  private boolean isItemSync2;

  /**
   * @return the pageNo
   */
  public String getPageNo() {
    return pageNo;
  }

  /**
   * @param pageNo
   *          the pageNo to set
   */
  public void setPageNo(String pageNo) {
    this.pageNo = pageNo;
  }

  /**
   * @return the pageLimit
   */
  public String getPageLimit() {
    return pageLimit;
  }

  /**
   * @param pageLimit
   *          the pageLimit to set
   */
  public void setPageLimit(String pageLimit) {
    this.pageLimit = pageLimit;
  }

  /**
   * @return the fetchTime
   */
  public String getFetchTime() {
    return fetchTime;
  }

  /**
   * @param fetchTime
   *          the fetchTime to set
   */
  public void setFetchTime(String fetchTime) {
    this.fetchTime = fetchTime;
  }

  public boolean isItemSync2() {
    return isItemSync2;
  }

  public void setItemSync2(boolean itemSync2) {
    isItemSync2 = itemSync2;
  }
}
