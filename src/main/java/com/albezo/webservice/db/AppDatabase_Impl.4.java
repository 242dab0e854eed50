package com.albezo.webservice.db;

import com.albezo.webservice.db.dao.AccessRightsDao;
import com.albezo.webservice.db.dao.AccessRightsDao_Impl;
import com.albezo.webservice.db.dao.AccountTransactionsDao;
import com.albezo.webservice.db.dao.AccountTransactionsDao_Impl;
import com.albezo.webservice.db.dao.BarTabsDao;
import com.albezo.webservice.db.dao.BarTabsDao_Impl;
import com.albezo.webservice.db.dao.CashManagementDao;
import com.albezo.webservice.db.dao.CashManagementDao_Impl;
import com.albezo.webservice.db.dao.CashSummaryReportDao;
import com.albezo.webservice.db.dao.CashSummaryReportDao_Impl;
import com.albezo.webservice.db.dao.ExchangeTransactionDao;
import com.albezo.webservice.db.dao.ExchangeTransactionDao_Impl;
import com.albezo.webservice.db.dao.ExtendedItemInfoDao;
import com.albezo.webservice.db.dao.ExtendedItemInfoDao_Impl;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao_Impl;
import com.albezo.webservice.db.dao.GiftActivationDao;
import com.albezo.webservice.db.dao.GiftActivationDao_Impl;
import com.albezo.webservice.db.dao.LoyaltyProgramDao;
import com.albezo.webservice.db.dao.LoyaltyProgramDao_Impl;
import com.albezo.webservice.db.dao.ModifiersDao;
import com.albezo.webservice.db.dao.ModifiersDao_Impl;
import com.albezo.webservice.db.dao.OrderChecksDao;
import com.albezo.webservice.db.dao.OrderChecksDao_Impl;
import com.albezo.webservice.db.dao.OrderDao;
import com.albezo.webservice.db.dao.OrderDao_Impl;
import com.albezo.webservice.db.dao.PermissionsDao;
import com.albezo.webservice.db.dao.PermissionsDao_Impl;
import com.albezo.webservice.db.dao.PosAuthDotNetTxnsDao;
import com.albezo.webservice.db.dao.PosAuthDotNetTxnsDao_Impl;
import com.albezo.webservice.db.dao.PosConfigurationDao;
import com.albezo.webservice.db.dao.PosConfigurationDao_Impl;
import com.albezo.webservice.db.dao.PosTxnModifiersDao;
import com.albezo.webservice.db.dao.PosTxnModifiersDao_Impl;
import com.albezo.webservice.db.dao.PosTxnSignatureDao;
import com.albezo.webservice.db.dao.PosTxnSignatureDao_Impl;
import com.albezo.webservice.db.dao.PriceBookDao;
import com.albezo.webservice.db.dao.PriceBookDao_Impl;
import com.albezo.webservice.db.dao.QsrTablesAssignDao;
import com.albezo.webservice.db.dao.QsrTablesAssignDao_Impl;
import com.albezo.webservice.db.dao.QuickPickMenuDao;
import com.albezo.webservice.db.dao.QuickPickMenuDao_Impl;
import com.albezo.webservice.db.dao.QuickPickPageDao;
import com.albezo.webservice.db.dao.QuickPickPageDao_Impl;
import com.albezo.webservice.db.dao.QuickPickPageDetailsDao;
import com.albezo.webservice.db.dao.QuickPickPageDetailsDao_Impl;
import com.albezo.webservice.db.dao.SalesPersonDao;
import com.albezo.webservice.db.dao.SalesPersonDao_Impl;
import com.albezo.webservice.db.dao.SignatureDao;
import com.albezo.webservice.db.dao.SignatureDao_Impl;
import com.albezo.webservice.db.dao.StoreAddressDao;
import com.albezo.webservice.db.dao.StoreAddressDao_Impl;
import com.albezo.webservice.db.dao.TipTransactionDao;
import com.albezo.webservice.db.dao.TipTransactionDao_Impl;
import com.albezo.webservice.db.dao.VenueDao;
import com.albezo.webservice.db.dao.VenueDao_Impl;
import com.albezo.webservice.db.dao.WarehouseDao;
import com.albezo.webservice.db.dao.WarehouseDao_Impl;

/**
 * Creates each DAO lazily on first request and keeps it for the life of this database object. No
 * field is ever reset to null here, so every later call to a getter returns the same instance. The
 * warning suppression covers the whole class, so warnings in methods added later are hidden too.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Every cached DAO field is volatile because the getters read it without holding the lock.
  // Without volatile, another thread could see a non-null reference before the constructor's
  // writes are visible, and then use a half-built DAO.
  private volatile OrderDao _orderDao;

  private volatile AccessRightsDao _accessRightsDao;

  private volatile AccountTransactionsDao _accountTransactionsDao;

  private volatile BarTabsDao _barTabsDao;

  private volatile CashManagementDao _cashManagementDao;

  private volatile CashSummaryReportDao _cashSummaryReportDao;

  private volatile ExchangeTransactionDao _exchangeTransactionDao;

  private volatile ExtendedItemInfoDao _extendedItemInfoDao;

  private volatile FeedbkQuestionAnswersDao _feedbkQuestionAnswersDao;

  private volatile GiftActivationDao _giftActivationDao;

  private volatile LoyaltyProgramDao _loyaltyProgramDao;

  private volatile ModifiersDao _modifiersDao;

  private volatile OrderChecksDao _orderChecksDao;

  private volatile PermissionsDao _permissionsDao;

  private volatile PosAuthDotNetTxnsDao _posAuthDotNetTxnsDao;

  private volatile PosConfigurationDao _posConfigurationDao;

  private volatile PosTxnModifiersDao _posTxnModifiersDao;

  private volatile PosTxnSignatureDao _posTxnSignatureDao;

  private volatile PriceBookDao _priceBookDao;

  private volatile QsrTablesAssignDao _qsrTablesAssignDao;

  private volatile QuickPickMenuDao _quickPickMenuDao;

  private volatile QuickPickPageDao _quickPickPageDao;

  private volatile QuickPickPageDetailsDao _quickPickPageDetailsDao;

  private volatile SalesPersonDao _salesPersonDao;

  private volatile SignatureDao _signatureDao;

  private volatile StoreAddressDao _storeAddressDao;

  private volatile TipTransactionDao _tipTransactionDao;

  private volatile VenueDao _venueDao;

  private volatile WarehouseDao _warehouseDao;

  // Uses double-checked lazy creation, and every other getter repeats this shape. All three parts
  // must stay: the unlocked null check, the lock on this object, and the second null check inside
  // the lock.
  @Override
  public PosAuthDotNetTxnsDao posAuthDotNetTxnsDao() {
    // This is the fast path. Once set, the field never changes again, so callers after the first
    // skip the lock entirely.
    if (_posAuthDotNetTxnsDao != null) {
      return _posAuthDotNetTxnsDao;
    } else {
      // The lock is this database object, and every getter shares it. First-time creation of
      // different DAOs is therefore serialized, and any other code that synchronizes on this
      // object contends with these getters.
      synchronized(this) {
        // The check is repeated under the lock. Suppose threads A and B both saw null above. A
        // enters first and creates the DAO while B waits. B then finds the field set and returns
        // A's instance, instead of building a second one that would overwrite the first.
        if(_posAuthDotNetTxnsDao == null) {
          // The new DAO receives this database object and is stored only in this object's field.
          // Each database instance therefore holds its own DAOs.
          _posAuthDotNetTxnsDao = new PosAuthDotNetTxnsDao_Impl(this);
        }
        // The value is returned while the lock is still held, so the caller gets exactly the
        // instance stored in the field.
        return _posAuthDotNetTxnsDao;
      }
    }
  }

  // Follows the same locking rules as posAuthDotNetTxnsDao(). Each getter guards only its own
  // field, so one DAO's creation never creates another.
  @Override
  public AccountTransactionsDao accountTransactionsDao() {
    if (_accountTransactionsDao != null) {
      return _accountTransactionsDao;
    } else {
      synchronized(this) {
        if(_accountTransactionsDao == null) {
          _accountTransactionsDao = new AccountTransactionsDao_Impl(this);
        }
        return _accountTransactionsDao;
      }
    }
  }

  @Override
  public PosConfigurationDao posConfigurationDao() {
    if (_posConfigurationDao != null) {
      return _posConfigurationDao;
    } else {
      synchronized(this) {
        if(_posConfigurationDao == null) {
          _posConfigurationDao = new PosConfigurationDao_Impl(this);
        }
        return _posConfigurationDao;
      }
    }
  }

  @Override
  public FeedbkQuestionAnswersDao feedbkQuestionAnswersDao() {
    if (_feedbkQuestionAnswersDao != null) {
      return _feedbkQuestionAnswersDao;
    } else {
      synchronized(this) {
        if(_feedbkQuestionAnswersDao == null) {
          _feedbkQuestionAnswersDao = new FeedbkQuestionAnswersDao_Impl(this);
        }
        return _feedbkQuestionAnswersDao;
      }
    }
  }

  @Override
  public StoreAddressDao storeAddressDao() {
    if (_storeAddressDao != null) {
      return _storeAddressDao;
    } else {
      synchronized(this) {
        if(_storeAddressDao == null) {
          _storeAddressDao = new StoreAddressDao_Impl(this);
        }
        return _storeAddressDao;
      }
    }
  }

  @Override
  public AccessRightsDao accessRightsDao() {
    if (_accessRightsDao != null) {
      return _accessRightsDao;
    } else {
      synchronized(this) {
        if(_accessRightsDao == null) {
          _accessRightsDao = new AccessRightsDao_Impl(this);
        }
        return _accessRightsDao;
      }
    }
  }

  @Override
  public GiftActivationDao giftActivationDao() {
    if (_giftActivationDao != null) {
      return _giftActivationDao;
    } else {
      synchronized(this) {
        if(_giftActivationDao == null) {
          _giftActivationDao = new GiftActivationDao_Impl(this);
        }
        return _giftActivationDao;
      }
    }
  }

  @Override
  public WarehouseDao warehouseDao() {
    if (_warehouseDao != null) {
      return _warehouseDao;
    } else {
      synchronized(this) {
        if(_warehouseDao == null) {
          _warehouseDao = new WarehouseDao_Impl(this);
        }
        return _warehouseDao;
      }
    }
  }

  @Override
  public QuickPickMenuDao quickPickMenuDao() {
    if (_quickPickMenuDao != null) {
      return _quickPickMenuDao;
    } else {
      synchronized(this) {
        if(_quickPickMenuDao == null) {
          _quickPickMenuDao = new QuickPickMenuDao_Impl(this);
        }
        return _quickPickMenuDao;
      }
    }
  }

  @Override
  public QuickPickPageDao quickPickPageDao() {
    if (_quickPickPageDao != null) {
      return _quickPickPageDao;
    } else {
      synchronized(this) {
        if(_quickPickPageDao == null) {
          _quickPickPageDao = new QuickPickPageDao_Impl(this);
        }
        return _quickPickPageDao;
      }
    }
  }

  @Override
  public QuickPickPageDetailsDao quickPickPageDetailsDao() {
    if (_quickPickPageDetailsDao != null) {
      return _quickPickPageDetailsDao;
    } else {
      synchronized(this) {
        if(_quickPickPageDetailsDao == null) {
          _quickPickPageDetailsDao = new QuickPickPageDetailsDao_Impl(this);
        }
        return _quickPickPageDetailsDao;
      }
    }
  }

  @Override
  public TipTransactionDao tipTransactionDao() {
    if (_tipTransactionDao != null) {
      return _tipTransactionDao;
    } else {
      synchronized(this) {
        if(_tipTransactionDao == null) {
          _tipTransactionDao = new TipTransactionDao_Impl(this);
        }
        return _tipTransactionDao;
      }
    }
  }

  @Override
  public OrderChecksDao orderChecksDao() {
    if (_orderChecksDao != null) {
      return _orderChecksDao;
    } else {
      synchronized(this) {
        if(_orderChecksDao == null) {
          _orderChecksDao = new OrderChecksDao_Impl(this);
        }
        return _orderChecksDao;
      }
    }
  }

  @Override
  public ExchangeTransactionDao exchangeTransactionDao() {
    if (_exchangeTransactionDao != null) {
      return _exchangeTransactionDao;
    } else {
      synchronized(this) {
        if(_exchangeTransactionDao == null) {
          _exchangeTransactionDao = new ExchangeTransactionDao_Impl(this);
        }
        return _exchangeTransactionDao;
      }
    }
  }

  @Override
  public PosTxnSignatureDao posTxnSignatureDao() {
    if (_posTxnSignatureDao != null) {
      return _posTxnSignatureDao;
    } else {
      synchronized(this) {
        if(_posTxnSignatureDao == null) {
          _posTxnSignatureDao = new PosTxnSignatureDao_Impl(this);
        }
        return _posTxnSignatureDao;
      }
    }
  }

  @Override
  public ModifiersDao modifiersDao() {
    if (_modifiersDao != null) {
      return _modifiersDao;
    } else {
      synchronized(this) {
        if(_modifiersDao == null) {
          _modifiersDao = new ModifiersDao_Impl(this);
        }
        return _modifiersDao;
      }
    }
  }

  @Override
  public PosTxnModifiersDao posTxnModifiersDao() {
    if (_posTxnModifiersDao != null) {
      return _posTxnModifiersDao;
    } else {
      synchronized(this) {
        if(_posTxnModifiersDao == null) {
          _posTxnModifiersDao = new PosTxnModifiersDao_Impl(this);
        }
        return _posTxnModifiersDao;
      }
    }
  }

  @Override
  public CashSummaryReportDao cashSummaryReportDao() {
    if (_cashSummaryReportDao != null) {
      return _cashSummaryReportDao;
    } else {
      synchronized(this) {
        if(_cashSummaryReportDao == null) {
          _cashSummaryReportDao = new CashSummaryReportDao_Impl(this);
        }
        return _cashSummaryReportDao;
      }
    }
  }

  @Override
  public QsrTablesAssignDao qsrTablesAssignDao() {
    if (_qsrTablesAssignDao != null) {
      return _qsrTablesAssignDao;
    } else {
      synchronized(this) {
        if(_qsrTablesAssignDao == null) {
          _qsrTablesAssignDao = new QsrTablesAssignDao_Impl(this);
        }
        return _qsrTablesAssignDao;
      }
    }
  }

  @Override
  public LoyaltyProgramDao loyaltyProgramDao() {
    if (_loyaltyProgramDao != null) {
      return _loyaltyProgramDao;
    } else {
      synchronized(this) {
        if(_loyaltyProgramDao == null) {
          _loyaltyProgramDao = new LoyaltyProgramDao_Impl(this);
        }
        return _loyaltyProgramDao;
      }
    }
  }

  // This field is declared first, but the getter follows the same creation rules as the others.
  // The order of the getters in this class has no effect on behaviour.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public SalesPersonDao salesPersonDao() {
    if (_salesPersonDao != null) {
      return _salesPersonDao;
    } else {
      synchronized(this) {
        if(_salesPersonDao == null) {
          _salesPersonDao = new SalesPersonDao_Impl(this);
        }
        return _salesPersonDao;
      }
    }
  }

  @Override
  public VenueDao venueDao() {
    if (_venueDao != null) {
      return _venueDao;
    } else {
      synchronized(this) {
        if(_venueDao == null) {
          _venueDao = new VenueDao_Impl(this);
        }
        return _venueDao;
      }
    }
  }

  @Override
  public PriceBookDao priceBookDao() {
    if (_priceBookDao != null) {
      return _priceBookDao;
    } else {
      synchronized(this) {
        if(_priceBookDao == null) {
          _priceBookDao = new PriceBookDao_Impl(this);
        }
        return _priceBookDao;
      }
    }
  }

  @Override
  public SignatureDao signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao_Impl(this);
        }
        return _signatureDao;
      }
    }
  }

  @Override
  public BarTabsDao barTabsDao() {
    if (_barTabsDao != null) {
      return _barTabsDao;
    } else {
      synchronized(this) {
        if(_barTabsDao == null) {
          _barTabsDao = new BarTabsDao_Impl(this);
        }
        return _barTabsDao;
      }
    }
  }

  @Override
  public PermissionsDao permissionsDao() {
    if (_permissionsDao != null) {
      return _permissionsDao;
    } else {
      synchronized(this) {
        if(_permissionsDao == null) {
          _permissionsDao = new PermissionsDao_Impl(this);
        }
        return _permissionsDao;
      }
    }
  }

  // Adding a DAO needs both a volatile field and a getter of this exact form. A plain field or a
  // missing inner check reopens the visibility race or allows duplicate instances.
  @Override
  public CashManagementDao cashManagementDao() {
    if (_cashManagementDao != null) {
      return _cashManagementDao;
    } else {
      synchronized(this) {
        if(_cashManagementDao == null) {
          _cashManagementDao = new CashManagementDao_Impl(this);
        }
        return _cashManagementDao;
      }
    }
  }

  @Override
  public ExtendedItemInfoDao extendedItemInfoDao() {
    if (_extendedItemInfoDao != null) {
      return _extendedItemInfoDao;
    } else {
      synchronized(this) {
        if(_extendedItemInfoDao == null) {
          _extendedItemInfoDao = new ExtendedItemInfoDao_Impl(this);
        }
        return _extendedItemInfoDao;
      }
    }
  }
}
