package com.albezo.webservice.db;

import com.albezo.webservice.db.dao.AccessRightsDao;
import com.albezo.webservice.db.dao.AccountTransactionsDao;
import com.albezo.webservice.db.dao.BarTabsDao;
import com.albezo.webservice.db.dao.CashManagementDao;
import com.albezo.webservice.db.dao.CashSummaryReportDao;
import com.albezo.webservice.db.dao.CustomerDao;
import com.albezo.webservice.db.dao.DiscountDao;
import com.albezo.webservice.db.dao.EmployeeDao;
import com.albezo.webservice.db.dao.ExchangeTransactionDao;
import com.albezo.webservice.db.dao.ExtendedItemInfoDao;
import com.albezo.webservice.db.dao.FeeDetailsDao;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao;
import com.albezo.webservice.db.dao.GiftActivationDao;
import com.albezo.webservice.db.dao.ItemAttributesDao;
import com.albezo.webservice.db.dao.LoyaltyProgramDao;
import com.albezo.webservice.db.dao.MerchantDao;
import com.albezo.webservice.db.dao.ModifiersDao;
import com.albezo.webservice.db.dao.OrderChecksDao;
import com.albezo.webservice.db.dao.OrderDao;
import com.albezo.webservice.db.dao.PermissionsDao;
import com.albezo.webservice.db.dao.PosAuthDotNetTxnsDao;
import com.albezo.webservice.db.dao.PosConfigurationDao;
import com.albezo.webservice.db.dao.PosTxnItemsDao;
import com.albezo.webservice.db.dao.PosTxnModifiersDao;
import com.albezo.webservice.db.dao.PosTxnSignatureDao;
import com.albezo.webservice.db.dao.PosTxnSplitTenderDao;
import com.albezo.webservice.db.dao.PosTxnsDao;
import com.albezo.webservice.db.dao.PriceBookDao;
import com.albezo.webservice.db.dao.ProductDao;
import com.albezo.webservice.db.dao.QsrTablesAssignDao;
import com.albezo.webservice.db.dao.QuickPickItemDao;
import com.albezo.webservice.db.dao.QuickPickLabelDao;
import com.albezo.webservice.db.dao.QuickPickMenuDao;
import com.albezo.webservice.db.dao.QuickPickPageDao;
import com.albezo.webservice.db.dao.QuickPickPageDetailsDao;
import com.albezo.webservice.db.dao.SalesPersonDao;
import com.albezo.webservice.db.dao.SignatureDao;
import com.albezo.webservice.db.dao.StoreAddressDao;
import com.albezo.webservice.db.dao.StoreDao;
import com.albezo.webservice.db.dao.TaxTypeDao;
import com.albezo.webservice.db.dao.TipTransactionDao;
import com.albezo.webservice.db.dao.VenueDao;
import com.albezo.webservice.db.dao.WarehouseDao;

/**
 * Final, so AppDatabase is backed by this class alone. It keeps one field per DAO type, so each
 * type can have at most one stored reference per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile, so a reference written by one thread is visible to other threads
   * without a lock. Each field is null until something assigns it. Volatile does not make a null
   * check followed by an assignment atomic, so any code that fills these fields must guard that
   * sequence itself, or two threads can each store their own DAO.
   */
  private volatile PermissionsDao _permissionsDao;

  private volatile OrderChecksDao _orderChecksDao;

  private volatile FeedbkQuestionAnswersDao _feedbkQuestionAnswersDao;

  private volatile QsrTablesAssignDao _qsrTablesAssignDao;

  private volatile VenueDao _venueDao;

  private volatile GiftActivationDao _giftActivationDao;

  private volatile SignatureDao _signatureDao;

  private volatile StoreDao _storeDao;

  private volatile StoreAddressDao _storeAddressDao;

  private volatile CashSummaryReportDao _cashSummaryReportDao;

  private volatile AccountTransactionsDao _accountTransactionsDao;

  private volatile PriceBookDao _priceBookDao;

  private volatile EmployeeDao _employeeDao;

  private volatile TipTransactionDao _tipTransactionDao;

  private volatile AccessRightsDao _accessRightsDao;

  private volatile ProductDao _productDao;

  private volatile CustomerDao _customerDao;

  private volatile PosAuthDotNetTxnsDao _posAuthDotNetTxnsDao;

  private volatile QuickPickMenuDao _quickPickMenuDao;

  private volatile QuickPickPageDao _quickPickPageDao;

  private volatile QuickPickPageDetailsDao _quickPickPageDetailsDao;

  private volatile QuickPickItemDao _quickPickItemDao;

  private volatile PosTxnsDao _posTxnsDao;

  private volatile TaxTypeDao _taxTypeDao;

  private volatile ItemAttributesDao _itemAttributesDao;

  private volatile ExchangeTransactionDao _exchangeTransactionDao;

  private volatile MerchantDao _merchantDao;

  private volatile BarTabsDao _barTabsDao;

  private volatile FeeDetailsDao _feeDetailsDao;

  private volatile DiscountDao _discountDao;

  private volatile PosTxnItemsDao _posTxnItemsDao;

  private volatile PosTxnSplitTenderDao _posTxnSplitTenderDao;

  private volatile PosTxnModifiersDao _posTxnModifiersDao;

  private volatile SalesPersonDao _salesPersonDao;

  private volatile WarehouseDao _warehouseDao;

  private volatile PosTxnSignatureDao _posTxnSignatureDao;

  private volatile OrderDao _orderDao;

  private volatile ModifiersDao _modifiersDao;

  private volatile LoyaltyProgramDao _loyaltyProgramDao;

  private volatile QuickPickLabelDao _quickPickLabelDao;

  private volatile ExtendedItemInfoDao _extendedItemInfoDao;

  private volatile PosConfigurationDao _posConfigurationDao;

  /**
   * New DAO fields should also be volatile, so the visibility rule above holds for every reference
   * this class keeps.
   */
  private volatile CashManagementDao _cashManagementDao;
}
