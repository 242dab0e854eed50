/*
 * Shared values for STS gift-card requests and responses: the prefix placed before each request
 * body, and enums for loyalty mode, business type, entry mode and action codes.
 */
package com.albezo.webservice.giftsts;

/**
 * Constant Class for STS Gift card transactions
 */

public class STSConstants  {
    public static final String REQUEST_PARAMETER = "Auth_Request=";
	
	public enum STS_TransType {
		LOYALTY,NON_LOYALTY
	}
	
	public enum STS_BusinessType {
		RETAIL_OR_OTHER,RESTAURANT
	}
	
	public enum STS_PosEntryMode {
		MANUAL,SWIPE
	}
	
	public enum STSGiftProcessOption {                        
		/**
		 * getTransCode values fill the Action_Code element of a request; for example REDEMPTION
		 * sends 1.
		 */
		ACTIVATION(6), BALANCE_ENQUIRY(5),REDEMPTION(1), ADD_VALUE(2);
	
		private int sTSGiftOption;
	
		STSGiftProcessOption(int transCode) {
			sTSGiftOption = transCode;
		}
	
		public int getTransCode() {
			return sTSGiftOption;
		}

}

}
