/*
 * Runs one screen that adds a new product, edits an existing one, or shows one read-only, picking
 * the mode from three boolean intent extras and an optional serialized ProductEntity. On start the
 * views are bound, the pick-list arrays load in the background, setInputData fills the form from
 * the product or from default attributes, and setProductOptions adjusts visibility and title for
 * the mode. Typing, scanning or searching a code looks it up in the local database first, then on
 * the merchant server, then in the master item database, and refills the form from the first
 * source that answers. Saving is a chain of server calls: attribute names are resolved to ids, the
 * product is posted, and a new product is also sent as an inventory receiving before a result
 * dialog. The integer id fields and vendorCode are shared state, written by asynchronous
 * controller callbacks and read when the product is built.
 */
package com.albezo.servio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.InventoryReceivingItem;
import com.albezo.webservice.model.object.InventoryReceivingTransaction;
import com.albezo.webservice.model.object.MasterItem;
import com.albezo.webservice.model.object.QohResponse;
import com.albezo.webservice.model.request.InitiateReceivingRequest;
import com.albezo.webservice.model.response.AttributesResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mode is held in isUpdate, isViewProduct and isAddToCart. Lookups and the edit menu item can
 * change the first two after creation, so later code reads the fields each time rather than the
 * intent.
 */
public class AddEditProductsActivity extends BaseActivity {

    private static final String TAG = "AddEditProductsActivity";
    /**
     * Extra key for the serialized ProductEntity, used both when this screen is opened and in the
     * bundle passed to ModifierConfigActivity.
     */
    public static final String PRODUCT_OBJECT = "PRODUCT_OBJECT";
    public static final String IS_UPDATE = "IS_UPDATE";
    public static final String IS_VIEW_PRODUCT = "IS_VIEW_PRODUCT";
    public static final String IS_ADD_TO_CART = "IS_ADD_TO_CART";

    /**
     * Text shown in the department, category and subcategory fields when the stored id has no
     * matching local entity.
     */
    private static final String DEFAULT_ATTR = "DEFAULT";
    private static final String DEFAULT_VENDOR_NAME = "UNASSIGNED";
    /**
     * Vendor code kept for a new product when the default vendor with id 1 is not found locally.
     */
    private static final String DEFAULT_VENDOR_CODE = "zzz999";
    /**
     * Item type text shown when the item type lookup finds nothing.
     */
    private static final String DEFAULT_ITEM_TYPE = "Store Item";

    private ConstraintLayout layAdditionalFields;
    private AppCompatTextView labelUPC, labelCostPrice, labelQuantity;
    private AppCompatEditText inputItemID, inputUPC, inputItemName, inputExtendedItemDescription;
    private AppCompatTextView inputTax, inputItemType;
    private AppCompatButton btnAdditionalFields;
    /**
     * The text in these fields, not their ids, is what addItemAttributesToServer sends by name, so
     * whatever the user types or picks here decides the ids resolved at save time.
     */
    private AppCompatAutoCompleteTextView inputDiscount, inputDepartment, inputCategory, inputSubCategory, inputBrand, inputColor, inputSize, inputSeason, inputStyle, inputVendor;
    private EditText inputQuantity, inputCostPrice, inputSellingPrice;
    private AppCompatImageView btnDiscountSpinner, btnDepartmentSpinner, btnCategorySpinner, btnSubCategorySpinner, btnBrandSpinner, btnColorSpinner, btnSizeSpinner, btnSeasonSpinner, btnStyleSpinner, btnVendorSpinner, ivProductImage;
    private MaterialButton btnAddUpdateProduct;
    private MaterialButton btnEditModifiers;

    private SwitchCompat switchTaxInclusive;

    /**
     * Pick-list arrays, each filled asynchronously by setSpinnersData. While one is still null,
     * displaySpinnerDialog logs that fact and opens no dialog.
     */
    private String[] discountArray;
    private String[] deptArray;
    private String[] categoryArray;
    private String[] subCategoryArray;
    private String[] brandArray;
    private String[] colorArray;
    private String[] sizeArray;
    private String[] seasonArray;
    private String[] styleArray;
    private String[] vendorArray;
    private String[] itemTypeArray;
    private String[] taxTypeArray;

    /**
     * The product stores its vendor by code, so the vendor is tracked here by code. vendorId is
     * set only when new-product defaults load and is never copied into the saved product.
     */
    private String vendorCode;
    /**
     * For the optional attributes (discount, tax, brand, colour, size, season, style), 0 means
     * none. Department, category, subcategory and item type default to 1. All of these are written
     * from lookup callbacks and read when addProductToServer builds the entity.
     */
    private int brandId;
    private int colorId;
    private int sizeId;
    private int styleId;
    private int seasonId;
    private int vendorId;
    private int taxTypeId;
    private int deptId;
    private int categoryId;
    private int subCategoryId;
    private int itemTypeId;
    private int discountId;
    /**
     * Copied from a loaded product and passed back unchanged on save. It is 0 for a new item or a
     * master-database match.
     */
    private int serializationLevel;

    private ControllerDataSync controllerDataSync;
    private ControllerItemAttributes controllerItemAttr;
    private ControllerItem controllerItem;

    private boolean isUpdate = false, isViewProduct = false, isAddToCart = false;
    /**
     * Image location carried over from a loaded product. It stays as it was after a
     * master-database match, whose image is only shown in the view.
     */
    private String imageUrl = null;

    //For View Product
    private MenuItem actionMenuEdit, actionSearch, actionScanner;
    /**
     * The product being edited or shown. addProductToServer replaces it with the newly built
     * entity, so the dialogs after a save work with the entity that was sent.
     */
    ProductEntity product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The flags and the product must be read before initViews, because
        // initViews calls setInputData, which reads the product. setProductOptions runs last so
        // that its mode-specific title, button text and visibility override what setInputData set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_products);
        displayBackButton();

        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra(IS_UPDATE, false);
        isViewProduct = intent.getBooleanExtra(IS_VIEW_PRODUCT, false);
        isAddToCart = intent.getBooleanExtra(IS_ADD_TO_CART, false);
        // Without this extra the product stays null and the form opens blank, as it does for
        // adding.
        if (intent.hasExtra(PRODUCT_OBJECT)) {
            product = (ProductEntity) intent.getSerializableExtra(PRODUCT_OBJECT);
            serializationLevel = product.getSerializationLevel();
        }

        initViews();

        setProductOptions(isViewProduct);
    }

    private void initViews() {
        layAdditionalFields = findViewById(R.id.layAdditionalFields);
        labelUPC = findViewById(R.id.labelUPC);
        labelCostPrice = findViewById(R.id.labelCostPrice);
        inputItemID = findViewById(R.id.inputItemID);
        inputUPC = findViewById(R.id.inputUPC);
        inputItemName = findViewById(R.id.inputItemName);
        inputQuantity = findViewById(R.id.inputQuantity);
        labelQuantity = findViewById(R.id.labelQuantity);
        inputCostPrice = findViewById(R.id.inputCostPrice);
        inputSellingPrice = findViewById(R.id.inputSellingPrice);
        inputExtendedItemDescription = findViewById(R.id.inputExtendedItemDescription);
        inputTax = findViewById(R.id.inputTax);
        inputItemType = findViewById(R.id.inputItemType);
        btnAdditionalFields = findViewById(R.id.btnAdditionalFields);
        inputDiscount = findViewById(R.id.inputDiscount);
        inputDepartment = findViewById(R.id.inputDepartment);
        inputCategory = findViewById(R.id.inputCategory);
        inputSubCategory = findViewById(R.id.inputSubCategory);
        inputBrand = findViewById(R.id.inputBrand);
        inputColor = findViewById(R.id.inputColor);
        inputSize = findViewById(R.id.inputSize);
        inputSeason = findViewById(R.id.inputSeason);
        inputStyle = findViewById(R.id.inputStyle);
        inputVendor = findViewById(R.id.inputVendor);
        ivProductImage = findViewById(R.id.ivProductImage);
        btnDiscountSpinner = findViewById(R.id.btnDiscountSpinner);
        btnDepartmentSpinner = findViewById(R.id.btnDepartmentSpinner);
        btnCategorySpinner = findViewById(R.id.btnCategorySpinner);
        btnSubCategorySpinner = findViewById(R.id.btnSubCategorySpinner);
        btnBrandSpinner = findViewById(R.id.btnBrandSpinner);
        btnColorSpinner = findViewById(R.id.btnColorSpinner);
        btnSizeSpinner = findViewById(R.id.btnSizeSpinner);
        btnSeasonSpinner = findViewById(R.id.btnSeasonSpinner);
        btnStyleSpinner = findViewById(R.id.btnStyleSpinner);
        btnVendorSpinner = findViewById(R.id.btnVendorSpinner);
        switchTaxInclusive = findViewById(R.id.switchTaxInclusive);
        btnAddUpdateProduct = findViewById(R.id.btnAddUpdateProduct);
        btnEditModifiers = findViewById(R.id.btnEditModifiers);

        // Shared controller singletons give access to the local tables behind the pick lists and
        // id lookups.
        controllerDataSync = ControllerDataSync.getInstance();
        controllerItemAttr = ControllerItemAttributes.getInstance();
        controllerItem = ControllerItem.getInstance();

        // isShown is used to tell the two states apart, and the button label is switched to match
        // the new state.
        btnAdditionalFields.setOnClickListener(v -> {
            if (layAdditionalFields.isShown()) {
                layAdditionalFields.setVisibility(View.GONE);
                btnAdditionalFields.setText(R.string.add_additional_fields);
            } else {
                layAdditionalFields.setVisibility(View.VISIBLE);
                btnAdditionalFields.setText(R.string.hide_additional_fields);
            }
        });

        btnAddUpdateProduct.setOnClickListener(this::onAddUpdateProduct);

        // The modifier editor button is shown only when the product's type code equals the
        // modifier item type.
        if (product != null && product.getTypeID() == ItemType.MODIFIER.getCode())
            btnEditModifiers.setVisibility(View.VISIBLE);
        else
            btnEditModifiers.setVisibility(View.GONE);

        // Opens the modifier editor with the product as it is now. Before the first save that is
        // the loaded entity, and after a save it is the entity that was sent.
        btnEditModifiers.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PRODUCT_OBJECT, product);
            startNewActivity(ModifierConfigActivity.class, false, bundle);
        });

        // UPC and cost price are hidden here and no mode shows them again. They are still filled
        // by lookups and read on save, and an empty UPC is filled from the item id.
        labelUPC.setVisibility(View.GONE);
        inputUPC.setVisibility(View.GONE);

        labelCostPrice.setVisibility(View.GONE);
        inputCostPrice.setVisibility(View.GONE);

        // An empty code passed to setInputData leaves both the item id and the UPC blank when no
        // product was supplied.
        setSpinnersData();
        setInputData("");

        setItemSearchFocus();

        // Seeds the last-seen text for each watcher with the text setInputData just wrote. The
        // watchers compare against these values, so they must not be null when the first change
        // arrives.
        tempQuantity = Util.validateNull(inputQuantity.getText());
        tempCostPrice = Util.validateNull(inputCostPrice.getText());
        tempSellingPrice = Util.validateNull(inputSellingPrice.getText());

        // Only cost and selling price get reformatting watchers, and they are attached after the
        // initial text is set, so loading the form does not trigger them.
        inputCostPrice.addTextChangedListener(costPriceChangeWatcher);
        inputSellingPrice.addTextChangedListener(sellingPriceChangeWatcher);
    }

    /**
     * When both flags are set, update wins over view.
     */
    private void setTitleBasedOnOptions() {
        if (isUpdate) {
            setTitle(R.string.title_activity_edit_product);
        } else if (isViewProduct) {
            setTitle(R.string.title_activity_view_product);
        } else {
            setTitle(R.string.title_activity_add_product);
        }
    }

    /**
     * Each field moves its cursor to the end of its text when it gains focus. The move is posted
     * with a 1 ms delay so it runs after the focus change has been handled.
     */
    private void setCursorPositionOnFocus() {
        inputQuantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputQuantity.postDelayed(() -> {
                    String text = Util.validateNull(inputQuantity.getText());
                    inputQuantity.setSelection(text.length());
                }, 1L);
            }
        });
        inputCostPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputCostPrice.postDelayed(() -> {
                    String text = Util.validateNull(inputCostPrice.getText());
                    inputCostPrice.setSelection(text.length());
                }, 1L);
            }
        });
        inputSellingPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputSellingPrice.postDelayed(() -> {
                    String text = Util.validateNull(inputSellingPrice.getText());
                    inputSellingPrice.setSelection(text.length());
                }, 1L);
            }
        });
    }

    /**
     * Applies the mode's layout: view mode hides the save controls and shows every field, edit
     * locks the item id and hides quantity, and add shows quantity. It also syncs the options menu
     * once that menu exists.
     */
    private void setProductOptions(boolean isViewProduct) {

        setTitleBasedOnOptions();

//View Product
        if (isViewProduct) {
            // In view mode nothing can be saved, so the extra fields are always open and the item
            // id is locked. The quantity on hand is then fetched from the server for display.
            btnAddUpdateProduct.setVisibility(View.GONE);
            btnAdditionalFields.setVisibility(View.GONE);
            layAdditionalFields.setVisibility(View.VISIBLE);

            btnEditModifiers.setVisibility(View.GONE);
            inputItemID.setEnabled(false);

            //QoH
            getQoh();

        } else {
            btnAddUpdateProduct.setVisibility(View.VISIBLE);
            btnAdditionalFields.setVisibility(View.VISIBLE);
            layAdditionalFields.setVisibility(View.GONE);
            btnAdditionalFields.setText(R.string.add_additional_fields);

            if (isUpdate) {
                // In edit mode the item id cannot change, and quantity is hidden because
                // addProductToServer keeps the loaded product's quantity on update.
                inputItemID.setEnabled(false);

                labelQuantity.setVisibility(View.GONE);
                inputQuantity.setVisibility(View.GONE);

                btnAddUpdateProduct.setText(R.string.label_update_item);
                if (product != null && product.getTypeID() == ItemType.MODIFIER.getCode())
                    btnEditModifiers.setVisibility(View.VISIBLE);
                else
                    btnEditModifiers.setVisibility(View.GONE);
            } else {
                // Add mode shows quantity, whose empty value saves as 1.
                inputQuantity.setVisibility(View.VISIBLE);
                labelQuantity.setVisibility(View.VISIBLE);

                btnAddUpdateProduct.setText(R.string.label_add_item);
            }
        }

        //View Product
        if (actionMenuEdit != null) {
            actionMenuEdit.setVisible(isViewProduct);
            actionScanner.setVisible(!isViewProduct);
            actionSearch.setVisible(false);
        }

    }

    /**
     * Asks the server for the quantity on hand of the current item id. The response holds a list
     * of lists of JSON objects, and only the first object is searched. The key that matches the
     * item id, ignoring case, supplies the value. Example: item id "abc1" with first object
     * {"ABC1":"12"} shows 12. Any missing level or key goes through onFailure, which shows "0".
     */
    private void getQoh() {
        RcWebServices.getInstance(this).getQoh(Util.validateNull(inputItemID.getText()), new Callback<QohResponse>() {
            @Override
            public void onSuccess(QohResponse response) {
                String qohValue = null;
                if (response != null && response.getQuantity() != null && response.getQuantity().size() > 0) {
                    if (response.getQuantity().get(0).size() > 0) {
                        JsonObject jobJson = response.getQuantity().get(0).get(0);
                        for (Map.Entry<String, JsonElement> entry : jobJson.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase(Util.validateNull(inputItemID.getText()))) {
                                String value = entry.getValue().getAsString();
                                qohValue = value;
                                setQuantityInHand(value, true);
                                break;
                            }
                        }
                    }
                }
                if (qohValue == null) {
                    // A success without a matching key is treated as a failure, so the field still
                    // ends up with a value.
                    onFailure(0, getString(R.string.failedToGetQOH));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.debug(TAG, message);
                setQuantityInHand("0", false);
            }
        });
    }

    /**
     * Outside update mode the field's visibility follows isVisible: shown when a value was found,
     * hidden on failure. In update mode the visibility is left alone, but the text is still
     * written.
     */
    private void setQuantityInHand(String qohValue, boolean isVisible) {
        if (!isUpdate) {
            inputQuantity.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            labelQuantity.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        inputQuantity.setText(qohValue);
    }

    /**
     * Each call is asynchronous and assigns its array from its callback, so the arrays may fill in
     * any order. Calling this again after a save picks up attributes the server may have just
     * created.
     */
    private void setSpinnersData() {
//getTaxTypeDescArray
        controllerDataSync.getTaxTypeDescArray(array -> taxTypeArray = array);
//getDiscountDescArray
        controllerDataSync.getDiscountDescArray(array -> discountArray = array);
//getItemTypeDescArray
        controllerItemAttr.getItemTypeDescArray(resArray -> itemTypeArray = resArray);
//getVendorNameArray
        controllerItemAttr.getVendorNameArray(resArray -> vendorArray = resArray);
//getDepartmentNameArray
        controllerItemAttr.getDepartmentNameArray(resArray -> deptArray = resArray);
//getCategoryNameArray
        controllerItemAttr.getCategoryNameArray(resArray -> categoryArray = resArray);
//getSubCategoryNameArray
        controllerItemAttr.getSubCategoryNameArray(resArray -> subCategoryArray = resArray);
//getBrandDescArray
        controllerItemAttr.getBrandDescArray(resArray -> brandArray = resArray);
//getSizeDescArray
        controllerItemAttr.getSizeDescArray(resArray -> sizeArray = resArray);
//getColorDescArray
        controllerItemAttr.getColorDescArray(resArray -> colorArray = resArray);
//getSeasonDescArray
        controllerItemAttr.getSeasonDescArray(resArray -> seasonArray = resArray);
//getStyleDescArray
        controllerItemAttr.getStyleDescArray(resArray -> styleArray = resArray);
    }

    /**
     * Fills the whole form. With a product, the ids are taken from the product and each
     * attribute's display name is looked up locally. Without one, every field is cleared, upc
     * prefills the item id and UPC, and the default attributes with id 1 are looked up. The title
     * and button text depend only on isUpdate here; setProductOptions may change them afterwards.
     */
    private void setInputData(String upc) {

        setTitle(isUpdate ? R.string.title_activity_edit_product : R.string.title_activity_add_product);
        btnAddUpdateProduct.setText(isUpdate ? R.string.label_update_item : R.string.label_add_item);

        if (product != null) {

            serializationLevel = product.getSerializationLevel();
            // Recomputed here because a lookup can replace the product after the screen was
            // created.
            btnEditModifiers.setVisibility(product.getTypeID() == ItemType.MODIFIER.getCode() ? View.VISIBLE : View.GONE);
            if (product.getImage() != null) {
                ImageLoader.loadCircleImage(ivProductImage, product.getImage(), R.drawable.ic_product_place_holder);
            }
            inputItemID.setText(Util.validateNull(product.getItemID()));
            inputUPC.setText(Util.validateNull(product.getUpc()));
            inputItemName.setText(Util.validateNull(product.getName()));
            inputExtendedItemDescription.setText(Util.validateNull(product.getExpandedItemDetails()));
            // The cast drops any fraction, so a quantity on hand of 3.7 is shown as "3".
            inputQuantity.setText(String.valueOf((int) product.getQuantityOnHand()));

            inputCostPrice.setText(CurrencyUtil.toTwoDecimals(product.getCostPrice()));
            inputSellingPrice.setText(CurrencyUtil.toTwoDecimals(product.getSellingPrice()));
            imageUrl = product.getImage();

//getTaxTypeById
            controllerDataSync.getTaxTypeById(product.getTaxID(), entity -> {
                taxTypeId = product.getTaxID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputTax.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputTax.setText("");
                    }
                });
            });

//getDiscountById
            controllerDataSync.getDiscountById(product.getDiscountID(), entity -> {
                discountId = product.getDiscountID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputDiscount.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputDiscount.setText("");
                    }
                });
            });

//getItemTypeById
            controllerItemAttr.getItemTypeById(product.getTypeID(), entity -> {
                itemTypeId = product.getTypeID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputItemType.setText(Util.validateNull(entity.getItemTypeName()));
                    } else {
                        inputItemType.setText(DEFAULT_ITEM_TYPE);
                    }
                });
            });

//getDepartmentById
            controllerItemAttr.getDepartmentById(product.getDepartmentID(), entity -> {
                deptId = product.getDepartmentID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputDepartment.setText(Util.validateNull(entity.getDepartmentName()));
                    } else {
                        inputDepartment.setText(DEFAULT_ATTR);
                    }
                });
            });

//getCategoryById
            controllerItemAttr.getCategoryById(product.getCategoryID(), entity -> {
                categoryId = product.getCategoryID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputCategory.setText(Util.validateNull(entity.getCategoryName()));
                    } else {
                        inputCategory.setText(DEFAULT_ATTR);
                    }
                });
            });

//getSubCategoryById
            controllerItemAttr.getSubCategoryById(product.getSubCategoryID(), entity -> {
                subCategoryId = product.getSubCategoryID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputSubCategory.setText(Util.validateNull(entity.getSubCategoryName()));
                    } else {
                        inputSubCategory.setText(DEFAULT_ATTR);
                    }
                });
            });

//getBrandById
            controllerItemAttr.getBrandById(product.getBrandID(), entity -> {
                brandId = product.getBrandID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputBrand.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputBrand.setText("");
                    }
                });
            });

//getColorById
            controllerItemAttr.getColorById(product.getColorID(), entity -> {
                colorId = product.getColorID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputColor.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputColor.setText("");
                    }
                });
            });

//getSizeById
            controllerItemAttr.getSizeById(product.getSizeID(), entity -> {
                sizeId = product.getSizeID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputSize.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputSize.setText("");
                    }
                });
            });

//getSeasonById
            controllerItemAttr.getSeasonById(product.getSeasonID(), entity -> {
                seasonId = product.getSeasonID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputSeason.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputSeason.setText("");
                    }
                });
            });

//getStyleById
            controllerItemAttr.getStyleById(product.getStyleID(), entity -> {
                styleId = product.getStyleID();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputStyle.setText(Util.validateNull(entity.getDescription()));
                    } else {
                        inputStyle.setText("");
                    }
                });
            });

//getVendorByCode
            controllerItemAttr.getVendorByCode(product.getVendorCode(), entity -> {
                vendorCode = product.getVendorCode();
                runOnUiThread(() -> {
                    if (entity != null) {
                        inputVendor.setText(Util.validateNull(entity.getVendorName()));
                    } else {
                        inputVendor.setText(DEFAULT_VENDOR_NAME);
                    }
                });
            });

            // A taxInc value of 1 checks the switch; any other value leaves it off.
            switchTaxInclusive.setChecked(product.getTaxInc() == 1);

        } else {
            // New-item branch. Optional ids go back to 0 here. Department, category, subcategory,
            // item type, vendor and tax are set by the default lookups below once they return.
            serializationLevel = 0;

            discountId = 0;
            brandId = 0;
            sizeId = 0;
            colorId = 0;
            seasonId = 0;
            styleId = 0;
            // Resets the watchers' last-seen values so that the next typed price is compared
            // against an empty field.
            tempQuantity = "";
            tempCostPrice = "";
            tempSellingPrice = "";

            inputItemID.setText(Util.validateNull(upc));
            inputUPC.setText(Util.validateNull(upc));
            inputItemName.setText("");
            inputQuantity.setText("");
            inputCostPrice.setText("");
            inputSellingPrice.setText("");
            inputDiscount.setText("");
            inputBrand.setText("");
            inputColor.setText("");
            inputSize.setText("");
            inputSeason.setText("");
            inputStyle.setText("");
            inputExtendedItemDescription.setText("");
            switchTaxInclusive.setChecked(false);

            // The hints show the values a save uses for empty fields: quantity 1 and prices of 0.
            inputQuantity.setHint("1");
            inputCostPrice.setHint(CurrencyUtil.toTwoDecimals(0.00));
            inputSellingPrice.setHint(CurrencyUtil.toTwoDecimals(0.00));

//getItemTypeById
            controllerItemAttr.getItemTypeById(1, entity -> runOnUiThread(() -> {
                if (entity != null) {
                    itemTypeId = entity.getItemTypeId();
                    inputItemType.setText(Util.validateNull(entity.getItemTypeName()));
                } else {
                    itemTypeId = 1;
                    inputItemType.setText(DEFAULT_ITEM_TYPE);
                }
            }));

//getDepartmentById
            controllerItemAttr.getDepartmentById(1, entity -> runOnUiThread(() -> {
                if (entity != null) {
                    deptId = entity.getDepartmentId();
                    inputDepartment.setText(Util.validateNull(entity.getDepartmentName()));
                } else {
                    deptId = 1;
                    inputDepartment.setText(DEFAULT_ATTR);
                }
            }));

//getCategoryById
            controllerItemAttr.getCategoryById(1, entity -> runOnUiThread(() -> {
                if (entity != null) {
                    categoryId = entity.getCategoryId();
                    inputCategory.setText(Util.validateNull(entity.getCategoryName()));
                } else {
                    categoryId = 1;
                    inputCategory.setText(DEFAULT_ATTR);
                }
            }));

//getSubCategoryById
            controllerItemAttr.getSubCategoryById(1, entity -> runOnUiThread(() -> {
                if (entity != null) {
                    subCategoryId = entity.getSubCategoryId();
                    inputSubCategory.setText(Util.validateNull(entity.getSubCategoryName()));
                } else {
                    subCategoryId = 1;
                    inputSubCategory.setText(DEFAULT_ATTR);
                }
            }));

//getVendorById
            controllerItemAttr.getVendorById(1, entity -> runOnUiThread(() -> {
                if (entity != null) {
                    vendorId = entity.getVendorID();
                    vendorCode = entity.getVendorCode();
                    inputVendor.setText(Util.validateNull(entity.getVendorName()));
                } else {
                    vendorId = 1;
                    vendorCode = DEFAULT_VENDOR_CODE;
                    inputVendor.setText(DEFAULT_VENDOR_NAME);
                }
            }));

//getTaxTypeById
            controllerDataSync.getTaxTypeById(1, entity -> runOnUiThread(() -> {
                if (entity != null) {
                    taxTypeId = entity.getTaxID();
                    inputTax.setText(Util.validateNull(entity.getDescription()));
                } else {
                    taxTypeId = 0;
                    inputTax.setText("");
                }
            }));

        }
    }

    /**
     * Triggers a lookup when the UPC field loses focus to either the item id or the item name
     * field. The typed code is first copied into the item id. Only one view holds focus at a time,
     * so at most one branch runs per focus change.
     */
    private void setItemSearchFocus() {
        inputUPC.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && inputItemID.hasFocus()) {
                inputItemID.setText(Util.validateNull(inputUPC.getText()));
                searchItemFromLocal(Util.validateNull(inputUPC.getText()));
            }
            if (!hasFocus && inputItemName.hasFocus()) {
                inputItemID.setText(Util.validateNull(inputUPC.getText()));
                searchItemFromLocal(Util.validateNull(inputUPC.getText()));
            }
        });
    }

    /**
     * Empty codes are ignored. A local match with a non-empty UPC switches the form to update mode
     * and fills it. Otherwise the merchant server is queried. Both paths hop to the UI thread
     * because the controller answers through a callback.
     */
    private void searchItemFromLocal(String itemCode) {
        if (!Util.isEmpty(itemCode)) {
            controllerItem.getProductByUpc(itemCode, product -> {
                if (product == null || Util.isEmpty(product.getUpc())) {
                    // Not found locally, look it up on the merchant server
                    runOnUiThread(() -> searchItemFromMerchant(itemCode));
                } else {
                    // Assigns the field, not the callback parameter that shadows it, so the match
                    // becomes the product being edited.
                    this.product = product;
                    isUpdate = true;
                    runOnUiThread(() -> setInputData(itemCode));
                }
            });
        }
    }

    /**
     * Shows progress for the whole server cascade. A match is edited as an existing product. Error
     * code 113 moves on to the master database, which closes the progress dialog itself. Any other
     * error leaves a blank new-item form prefilled with the code.
     */
    private void searchItemFromMerchant(String itemCode) {
        showProgressDialog(true);
        RcWebServices.getInstance(context).getItemByKeyAndValue("UPC", itemCode, new Callback<ProductEntity>() {
            @Override
            public void onSuccess(ProductEntity response) {
                product = response;
                isUpdate = true;
                setInputData(itemCode);
                showProgressDialog(false);
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                isUpdate = false;
                if (errorCode == 113) {
                    searchItemFromMaster(itemCode);
                } else {
                    product = null;
                    setInputData(itemCode);
                    showProgressDialog(false);
                }
            }
        });
    }

    /**
     * Fills the form straight from a master item, with price1 as cost and price2 as selling price,
     * but keeps product null. With isUpdate already false, saving then treats it as a new product.
     * Tax, discount, item type and serialization go back to their new-item defaults. A null
     * response or a failure falls back to a blank form with the code.
     */
    private void searchItemFromMaster(String itemCode) {
        RcWebServices.getInstance(context).getItemFromMasterDb(itemCode, new Callback<MasterItem>() {
            @Override
            public void onSuccess(MasterItem response) {
                product = null;
                if (response != null) {
                    if (response.getImageURL() != null) {
                        ImageLoader.loadCircleImage(ivProductImage, response.getImageURL(), R.drawable.ic_product_place_holder);
                    }
                    inputItemID.setText(Util.validateNull(response.getProductID()));
                    inputUPC.setText(Util.validateNull(response.getProductID()));
                    inputItemName.setText(Util.validateNull(response.getName()));
                    inputExtendedItemDescription.setText(Util.validateNull(response.getExtendedDesc()));
                    inputQuantity.setText("1");
                    inputCostPrice.setText(CurrencyUtil.toTwoDecimals(response.getPrice1()));
                    inputSellingPrice.setText(CurrencyUtil.toTwoDecimals(response.getPrice2()));
                    inputDepartment.setText(Util.validateNull(response.getDepartmentName()));
                    inputCategory.setText(Util.validateNull(response.getCategoryName()));
                    inputSubCategory.setText(Util.validateNull(response.getSubCategoryName()));
                    inputVendor.setText(Util.validateNull(response.getVendorName()));
                    inputSize.setText(Util.validateNull(response.getSizeName()));
                    inputStyle.setText(Util.validateNull(response.getStyleName()));
                    inputColor.setText(Util.validateNull(response.getColorName()));
                    inputBrand.setText(Util.validateNull(response.getBrandName()));
                    inputSeason.setText(Util.validateNull(response.getSeasonName()));
                    inputTax.setText("");
                    inputItemType.setText(DEFAULT_ITEM_TYPE);
                    inputDiscount.setText("");
                    taxTypeId = 0;
                    itemTypeId = 1;
                    discountId = 0;
                    serializationLevel = 0;

                    // The attribute names written above are what addItemAttributesToServer sends
                    // when saving, and that call sets the matching ids from its response.
                    onAttrSelect(R.id.inputDepartment, response.getDepartmentName());
                    onAttrSelect(R.id.inputCategory, response.getCategoryName());
                    onAttrSelect(R.id.inputSubCategory, response.getSubCategoryName());
                    onAttrSelect(R.id.inputSize, response.getSizeName());
                    onAttrSelect(R.id.inputStyle, response.getStyleName());
                    onAttrSelect(R.id.inputColor, response.getColorName());
                    onAttrSelect(R.id.inputBrand, response.getBrandName());
                    onAttrSelect(R.id.inputSeason, response.getSeasonName());
                    onAttrSelect(R.id.inputVendor, response.getVendorName());

                } else {
                    setInputData(itemCode);
                }
                showProgressDialog(false);
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                product = null;
                setInputData(itemCode);
                showProgressDialog(false);
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler. Passing a null value always means "open the
     * pick list for this view".
     */
    public void onSpinnerClick(View view) {
        onAttrSelect(view.getId(), null);
    }

    /**
     * Same as the three-argument version with isClear false, so a non-null value is looked up
     * rather than cleared.
     */
    public void onAttrSelect(int viewId, String selectedValue) {
        onAttrSelect(viewId, selectedValue, false);
    }

    /**
     * Dispatches on the view id. A null value opens the pick list for that attribute. isClear
     * resets the id to 0 for optional attributes or to 1 for department, category and subcategory.
     * Any other value is looked up by name or description, and the id is assigned only if a row is
     * found, so an unknown name keeps the previous id. Example: picking brand "X" calls
     * getBrandByDesc("X"), and brandId becomes that row's id when its callback runs.
     */
    public void onAttrSelect(int viewId, String selectedValue, boolean isClear) {
        switch (viewId) {
            case R.id.btnDiscountSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputDiscount, discountArray);
                } else {
                    if (isClear) {
                        discountId = 0;
                    } else {
                        controllerDataSync.getDiscountByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                discountId = entity.getDiscountID();
                            }
                        });
                    }
                }
            }
            break;
            case R.id.btnDepartmentSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputDepartment, deptArray);
                } else {
                    if (isClear) {
                        deptId = 1;
                    } else {
                        controllerItemAttr.getDepartmentByName(selectedValue, entity -> {
                            if (entity != null) {
                                deptId = entity.getDepartmentId();
                            }
                        });
                    }
                }
            }
            break;

            case R.id.btnCategorySpinner:
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputCategory, categoryArray);
                } else {
                    if (isClear) {
                        categoryId = 1;
                    } else {
                        controllerItemAttr.getCategoryByName(selectedValue, entity -> {
                            if (entity != null) {
                                categoryId = entity.getCategoryId();
                            }
                        });
                    }
                }
                break;

            case R.id.btnSubCategorySpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputSubCategory, subCategoryArray);
                } else {
                    if (isClear) {
                        subCategoryId = 1;
                    } else {
                        controllerItemAttr.getSubCategoryByName(selectedValue, entity -> {
                            if (entity != null) {
                                subCategoryId = entity.getSubCategoryId();
                            }
                        });
                    }
                }
            }
            break;

            case R.id.btnBrandSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputBrand, brandArray);
                } else {
                    if (isClear) {
                        brandId = 0;
                    } else {
                        controllerItemAttr.getBrandByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                brandId = entity.getBrandId();
                            }
                        });
                    }

                }
            }
            break;

            case R.id.btnColorSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputColor, colorArray);
                } else {
                    if (isClear) {
                        colorId = 0;
                    } else {
                        controllerItemAttr.getColorByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                colorId = entity.getColorId();
                            }
                        });
                    }
                }
            }
            break;

            case R.id.btnSizeSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputSize, sizeArray);
                } else {
                    if (isClear) {
                        sizeId = 0;
                    } else {
                        controllerItemAttr.getSizeByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                sizeId = entity.getSizeId();
                            }
                        });
                    }
                }
            }
            break;

            case R.id.btnSeasonSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputSeason, seasonArray);
                } else {
                    if (isClear) {
                        seasonId = 0;
                    } else {
                        controllerItemAttr.getSeasonByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                seasonId = entity.getSeasonId();
                            }
                        });
                    }
                }
            }
            break;

            case R.id.btnStyleSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputStyle, styleArray);
                } else {
                    if (isClear) {
                        styleId = 0;
                    } else {
                        controllerItemAttr.getStyleByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                styleId = entity.getStyleId();
                            }
                        });
                    }
                }
            }
            break;

            case R.id.btnVendorSpinner: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputVendor, vendorArray);
                } else {
                    // Vendor and item type have no clear branch, and the vendor is tracked by code
                    // rather than id.
                    controllerItemAttr.getVendorByName(selectedValue, entity -> {
                        if (entity != null) {
                            vendorCode = entity.getVendorCode();
                        }
                    });
                }
            }
            break;

            // Item type and tax are matched on their text view ids, because those fields open the
            // pick list themselves and have no separate spinner button.
            case R.id.inputItemType: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputItemType, itemTypeArray);
                } else {
                    controllerItemAttr.getItemTypeByDesc(selectedValue, entity -> {
                        if (entity != null) {
                            itemTypeId = entity.getItemTypeId();
                        }
                    });
                }
            }
            break;

            case R.id.inputTax: {
                if (selectedValue == null) {
                    displaySpinnerDialog(viewId, inputTax, taxTypeArray);
                } else {
                    if (isClear) {
                        taxTypeId = 0;
                    } else {
                        controllerDataSync.getTaxTypeByDesc(selectedValue, entity -> {
                            if (entity != null) {
                                taxTypeId = entity.getTaxID();
                            }
                        });
                    }
                }
            }
            break;

            // Any other view id is ignored.
            default:

        }
    }

    /**
     * Shows a list dialog for an auto-complete field. Picking an entry writes its text and
     * resolves its id through onAttrSelect. The second listener clears the field and resets its
     * id.
     */
    private void displaySpinnerDialog(final int viewId, AppCompatAutoCompleteTextView inputView, String resArray[]) {

        if (resArray != null) {
            DialogUtils.showListDialogOnUiThread(activity, getResources().getString(R.string.please_select), resArray,
                    (dialog, which) -> {
                        Logger.info(TAG, "Select Option : " + resArray[which]);
                        inputView.setText(resArray[which]);
                        onAttrSelect(viewId, resArray[which]);
                    },
                    (dialog, which) -> {
                        // Department, category, subcategory, item type and vendor are never
                        // cleared here, which keeps those fields filled for the checks in isValid.
                        if (viewId != R.id.btnDepartmentSpinner && viewId != R.id.btnCategorySpinner &&
                                viewId != R.id.btnSubCategorySpinner && viewId != R.id.inputItemType
                                && viewId != R.id.btnVendorSpinner) {
                            inputView.setText("");
                            onAttrSelect(viewId, "", true);
                        }
                    });
        } else {
            Logger.info(TAG, "Select resArray is null");
        }
    }

    /**
     * Same dialog for plain text views (item type and tax), with a literal title instead of the
     * string resource.
     */
    private void displaySpinnerDialog(final int viewId, AppCompatTextView inputView, String resArray[]) {
        if (resArray != null) {
            DialogUtils.showListDialogOnUiThread(activity, "Please Select", resArray,
                    (dialog, which) -> {
                        Logger.info(TAG, "Select Option : " + resArray[which]);
                        inputView.setText(resArray[which]);
                        onAttrSelect(viewId, resArray[which]);
                    },
                    (dialog, which) -> {
                        if (viewId != R.id.btnDepartmentSpinner && viewId != R.id.btnCategorySpinner &&
                                viewId != R.id.btnSubCategorySpinner && viewId != R.id.inputItemType
                                && viewId != R.id.btnVendorSpinner) {
                            inputView.setText("");
                            onAttrSelect(viewId, "", true);
                        }
                    });
        } else {
            Logger.info(TAG, "Select resArray is null");
        }
    }

    /**
     * An empty UPC takes the item id, so after validation the UPC is never blank. A passing form
     * opens the progress dialog, which the end of the save chain closes.
     */
    public void onAddUpdateProduct(View view) {

        if (Util.isEmpty(Util.validateNull(inputUPC.getText()))) {
            inputUPC.setText(Util.validateNull(inputItemID.getText()));
        }

        if (isValid()) {

            showProgressDialog(true);
            addItemAttributesToServer();
        }
    }

    /**
     * Sends the attribute names, and the vendor code, so the server can answer with matching ids.
     * The first entry of each returned list replaces the current id, and a null or empty list
     * keeps it. Example: department "Shoes" returned as id 7 makes deptId 7. Any success, even
     * with a null body, continues to addProductToServer. A failure closes progress and shows the
     * error without saving.
     */
    private void addItemAttributesToServer() {

        MasterItem item = new MasterItem();
        item.setDepartmentName(Util.validateNull(inputDepartment.getText()));
        item.setCategoryName(Util.validateNull(inputCategory.getText()));
        item.setSubCategoryName(Util.validateNull(inputSubCategory.getText()));
        item.setSizeName(Util.validateNull(inputSize.getText()));
        item.setColorName(Util.validateNull(inputColor.getText()));
        item.setSeasonName(Util.validateNull(inputSeason.getText()));
        item.setStyleName(Util.validateNull(inputStyle.getText()));
        item.setBrandName(Util.validateNull(inputBrand.getText()));
        item.setVendorName(Util.validateNull(inputVendor.getText()));
        item.setVendorCode(Util.validateNull(vendorCode));

        RcWebServices.getInstance(context).addItemAttributes(item, new Callback<AttributesResponse>() {
            @Override
            public void onSuccess(AttributesResponse response) {
                if (response != null) {

                    if (response.getDepartmentList() != null && response.getDepartmentList().size() > 0) {
                        deptId = response.getDepartmentList().get(0).getDepartmentId();
                    }
                    if (response.getCategoryList() != null && response.getCategoryList().size() > 0) {
                        categoryId = response.getCategoryList().get(0).getCategoryId();
                    }
                    if (response.getSubCategoryList() != null && response.getSubCategoryList().size() > 0) {
                        subCategoryId = response.getSubCategoryList().get(0).getSubCategoryId();
                    }
                    if (response.getSizeList() != null && response.getSizeList().size() > 0) {
                        sizeId = response.getSizeList().get(0).getSizeId();
                    }
                    if (response.getStyleList() != null && response.getStyleList().size() > 0) {
                        styleId = response.getStyleList().get(0).getStyleId();
                    }
                    if (response.getColorList() != null && response.getColorList().size() > 0) {
                        colorId = response.getColorList().get(0).getColorId();
                    }
                    if (response.getBrandList() != null && response.getBrandList().size() > 0) {
                        brandId = response.getBrandList().get(0).getBrandId();
                    }
                    if (response.getSeasonList() != null && response.getSeasonList().size() > 0) {
                        seasonId = response.getSeasonList().get(0).getSeasonId();
                    }
                    if (response.getVendorList() != null && response.getVendorList().size() > 0) {
                        vendorCode = response.getVendorList().get(0).getVendorCode();
                    }

                }
                addProductToServer();
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                showProgressDialog(false);
                Logger.error(TAG, errorCode + " : " + errorDesc);
                DialogUtils.showErrMessage(context, errorDesc);
            }
        });

    }

    /**
     * Builds a fresh entity from the form and the id fields and posts it. The previous product is
     * kept in loadedProduct only to preserve the quantity on update. Empty prices become 0. Text
     * that does not parse as a number makes Double.parseDouble throw.
     */
    private void addProductToServer() {

        ProductEntity loadedProduct = product;
        product = new ProductEntity();

        product.setItemID(Util.validateNull(inputItemID.getText()));
        product.setUpc(Util.validateNull(inputUPC.getText()));
        product.setName(Util.validateNull(inputItemName.getText()));
        product.setExpandedItemDetails(Util.validateNull(inputExtendedItemDescription.getText()));

        String costPrice = Util.validateNull(inputCostPrice.getText());
        product.setCostPrice(Util.isEmpty(costPrice) ? 0 : Double.parseDouble(costPrice));

        String sellingPrice = Util.validateNull(inputSellingPrice.getText());
        product.setSellingPrice(Util.isEmpty(sellingPrice) ? 0.0 : Double.parseDouble(sellingPrice));

        String quantityOnHand = Util.validateNull(inputQuantity.getText());
        // With isUpdate and a loaded product, the stored quantity is kept whatever the field
        // shows. Otherwise an empty field gives 1 and any other text is parsed, so a new item
        // typed as "5" saves 5.
        product.setQuantityOnHand(isUpdate && loadedProduct != null ? loadedProduct.getQuantityOnHand() : Util.isEmpty(quantityOnHand) ? 1 : Util.parseInt(quantityOnHand));
        product.setTypeID(itemTypeId);
        product.setTaxID(taxTypeId);
        product.setDiscountID(discountId);
        product.setDepartmentID(deptId);
        product.setCategoryID(categoryId);
        product.setSubCategoryID(subCategoryId);
        product.setBrandID(brandId);
        product.setSizeID(sizeId);
        product.setColorID(colorId);
        product.setSeasonID(seasonId);
        product.setStyleID(styleId);
        product.setVendorCode(vendorCode);
        product.setTaxID(taxTypeId);
        product.setTaxInc(switchTaxInclusive.isChecked() ? 1 : 0);
        product.setImage(imageUrl);
        product.setSerializationLevel(serializationLevel);

        RcWebServices.getInstance(context).addOrUpdateProduct(product, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse response) {
                showProgressDialog(false);
                Logger.info(TAG, " addOrUpdateProduct Response :: " + new Gson().toJson(response));
                // A response code of 0 counts as success. The local copy is inserted unless the
                // screen was opened to add to cart. An update then shows the result message
                // directly, while a new product first goes through inventory receiving.
                if (response.getResponseCode() == 0) {
                    if (!isAddToCart) {
                        Logger.info(TAG, " addOrUpdateProduct insert ");
                        ControllerItem.getInstance().insert(product);
                    }
                    if (isUpdate) {
                        receivingResponseMessageAlert(true, "");
                    } else {
                        initiateReceivingRequest();
                    }
                } else {
                    DialogUtils.showErrMessage(context, response.getResponseMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorDesc);
            }
        });
    }

    /**
     * Records the new product's quantity and cost as one receiving transaction with one item, made
     * by the logged-in employee for the stored merchant's store and venue. It needs the employee,
     * then the merchant data, then the vendor, each fetched asynchronously. A modifier product
     * always ends at the modifier dialog, whatever happens. Any other product ends at the result
     * message, marked failed when a step is missing or the server rejects it.
     */
    private void initiateReceivingRequest() {

        try {
            InitiateReceivingRequest initiateReceivingRequest = new InitiateReceivingRequest();

            List<InventoryReceivingTransaction> transactionList = new ArrayList<>();
            List<InventoryReceivingItem> receivingItemList = new ArrayList<>();

            InventoryReceivingTransaction transaction = new InventoryReceivingTransaction();

            LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
            if (loggedInEmp != null) {

                transaction.setUserId(String.valueOf(loggedInEmp.getUserId()));
                ControllerMerchant.getInstance().getMerchantData(entity -> {
                    if (entity != null) {
                        transaction.setStoreId(String.valueOf(entity.getStoreId()));
                        transaction.setVenueId(String.valueOf(entity.getVenueId()));

                        // A vendor that is not found locally leaves the transaction without a
                        // vendor id, but the request is still sent.
                        controllerItemAttr.getVendorByCode(product.getVendorCode(), vendorEntity -> {
                                    if (vendorEntity != null) {
                                        transaction.setVendorId(String.valueOf(vendorEntity.getVendorID()));
                                    }

                                    InventoryReceivingItem inventoryReceivingItem = new InventoryReceivingItem();
                                    inventoryReceivingItem.setItemId(product.getItemID());
                                    inventoryReceivingItem.setUpc(product.getUpc());
                                    inventoryReceivingItem.setName(product.getName());
                                    inventoryReceivingItem.setQuantity(String.valueOf(product.getQuantityOnHand()));
                                    inventoryReceivingItem.setCostPrice(String.valueOf(product.getCostPrice()));

                                    transactionList.add(transaction);
                                    receivingItemList.add(inventoryReceivingItem);

                                    initiateReceivingRequest.setInventoryTransactions(transactionList);
                                    initiateReceivingRequest.setInventoryReceivingItem(receivingItemList);

                                    RcWebServices.getInstance(context).initiateReceiving(initiateReceivingRequest, new Callback<RcResponse>() {
                                        @Override
                                        public void onSuccess(RcResponse response) {
                                            if (product.getTypeID() == ItemType.MODIFIER.getCode()) {
                                                showModifierConfigurationAlert(product);
                                            } else {
                                                receivingResponseMessageAlert(true, "");
                                            }
                                        }

                                        @Override
                                        public void onFailure(int errorCode, String errorDesc) {
                                            if (product.getTypeID() == ItemType.MODIFIER.getCode()) {
                                                showModifierConfigurationAlert(product);
                                            } else {
                                                receivingResponseMessageAlert(false, errorDesc);
                                            }
                                        }
                                    });
                                }
                        );
                    } else {
                        if (product.getTypeID() == ItemType.MODIFIER.getCode()) {
                            showModifierConfigurationAlert(product);
                        } else {
                            receivingResponseMessageAlert(false, "");
                        }
                    }
                });
            } else {
                if (product.getTypeID() == ItemType.MODIFIER.getCode()) {
                    showModifierConfigurationAlert(product);
                } else {
                    receivingResponseMessageAlert(false, "");
                }
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Offers two actions after saving a modifier product. The first finishes the flow: in
     * add-to-cart mode a zero price opens the variable item dialog and any other price adds the
     * product to the temp sale, then the screen closes; otherwise an update closes the screen and
     * an add resets the form for the next item. The second opens ModifierConfigActivity, marked as
     * a new product.
     */
    final void showModifierConfigurationAlert(ProductEntity modifierProduct) {
        DialogUtils.showSuccConfDialog(context, getString(R.string.modifier_configuration_msg),
                dialog -> {
                    if (isAddToCart) {
                        if (product.getSellingPrice() == 0) {
                            VariableItemDialogFragment dialogFragment = VariableItemDialogFragment.newInstance(product);
                            dialogFragment.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                        } else {
                            TempSaleItems.addToTempSaleItems(product, null);
                        }
                        finish();
                    } else {
                        if (isUpdate) {
                            finish();
                        } else {
                            product = null;
                            setSpinnersData();
                            setInputData("");
                        }
                    }
                }, dialog -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PRODUCT_OBJECT, modifierProduct);
                    bundle.putBoolean(ModifierConfigActivity.IS_NEW_PRODUCT, true);
                    startNewActivity(ModifierConfigActivity.class, false, bundle);
                });
    }

    /**
     * The message is built from string resources, and when receiving failed it adds the failure
     * text and the server's reason. On dismissal, add-to-cart with a zero price opens the variable
     * item dialog and leaves the screen open. Add-to-cart with a price adds the product to the
     * temp sale and closes. An update closes, and an add resets the form.
     */
    final void receivingResponseMessageAlert(boolean isSuccess, String message) {
        DialogUtils.showSuccMessage(context, getString(R.string.product) + (isUpdate ? getString(R.string.updated) : getString(R.string.added)) +
                        getString(R.string.succesfuly) + (isSuccess ? "" : getString(R.string.butFailedToReceive) + message),
                dialog -> {
                    dialog.cancel();
                    if (isAddToCart) {
                        if (product.getSellingPrice() == 0) {
                            VariableItemDialogFragment dialogFragment = VariableItemDialogFragment.newInstance(product);
                            dialogFragment.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                        } else {
                            TempSaleItems.addToTempSaleItems(product, null);
                            finish();
                        }
                    } else {
                        if (isUpdate) {
                            finish();
                        } else {
                            product = null;
                            setSpinnersData();
                            setInputData("");
                        }
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and puts an error on the first empty required field only.
     * Tax, discount, brand, colour, size, season, style, quantity and prices are not required. Any
     * exception counts as invalid.
     */
    private boolean isValid() {
        try {

            if (Util.isEmpty(Util.validateNull(inputItemID.getText()))) {
                inputItemID.setError(getString(R.string.empty_input_error_msg));
                return false;
            } else if (Util.isEmpty(Util.validateNull(inputUPC.getText()))) {
                inputUPC.setText(Util.validateNull(inputItemID.getText()));
            } else {
                if (Util.isEmpty(Util.validateNull(inputItemName.getText()))) {
                    inputItemName.setError(getString(R.string.empty_input_error_msg));
                    return false;
                } else if (Util.isEmpty(Util.validateNull(inputDepartment.getText()))) {
                    inputDepartment.setError(getString(R.string.empty_input_error_msg));
                    return false;
                } else if (Util.isEmpty(Util.validateNull(inputCategory.getText()))) {
                    inputCategory.setError(getString(R.string.empty_input_error_msg));
                    return false;
                } else if (Util.isEmpty(Util.validateNull(inputSubCategory.getText()))) {
                    inputSubCategory.setError(getString(R.string.empty_input_error_msg));
                    return false;
                } else if (Util.isEmpty(Util.validateNull(inputVendor.getText()))) {
                    inputVendor.setError(getString(R.string.empty_input_error_msg));
                    return false;
                } else if (Util.isEmpty(inputItemType.getText().toString())) {
                    inputItemType.setError(getString(R.string.empty_input_error_msg));
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reuses the home menu with the add-customer item hidden. Search is always hidden, the scanner
     * shows only when adding, and edit shows only in view mode. The items are kept so that
     * setProductOptions can update them later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.action_add_customer).setVisible(false);

        actionScanner = menu.findItem(R.id.ic_menu_scan);
        actionSearch = menu.findItem(R.id.menu_ic_search_white);

        actionMenuEdit = menu.findItem(R.id.ic_menu_edit);
        actionMenuEdit.setVisible(isViewProduct);
        actionScanner.setVisible(!isViewProduct && !isUpdate);
        actionSearch.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            case R.id.ic_menu_scan:
                scanBarcode();
                break;

            // Wires the search view's listener when its item is selected. A submitted query
            // collapses the view and starts the same local-first lookup as a scan.
            case R.id.menu_ic_search_white:
                final SearchView searchView = (SearchView) item.getActionView();
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        Logger.info(TAG, "SearchOnQueryTextSubmit: " + query);
                        if (!searchView.isIconified()) {
                            searchView.setIconified(true);
                        }
                        item.collapseActionView();
                        searchItemFromLocal(query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        Logger.info(TAG, "SearchOnQueryTextChanged: " + s);
                        return false;
                    }
                });
                return true;
            // Switches from viewing to editing: the menu is rebuilt for edit mode and the form is
            // given its edit layout.
            case R.id.ic_menu_edit:
                isViewProduct = false;
                isUpdate = true;
                invalidateOptionsMenu();
                setProductOptions(false);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the scanner chosen for this device, and every scanned code goes through the same lookup
     * cascade as a typed UPC.
     */
    protected void scanBarcode() {
        DeviceTypeFactory.getDevice(activity).scanner(itemCode -> {
            searchItemFromLocal(itemCode);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 125 with RESULT_OK and data starts a lookup, of its "CODE" (Poynt) or
        // "SCAN_RESULT" (zxing) extra. Every other result is ignored.
        if (requestCode == 125) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String itemCode = data.getStringExtra(data.hasExtra("CODE") ? "CODE" : "SCAN_RESULT");
                    searchItemFromLocal(itemCode);
                }
            }
        }

    }


    /**
     * Last raw text seen by each price watcher. An incoming text is reformatted only when it
     * differs from this value, which ends the loop when the formatted text, written back, fires
     * the watcher again. The values must be non-null: they are seeded in initViews and reset in
     * setInputData.
     */
    private String tempQuantity, tempCostPrice, tempSellingPrice;

    /**
     * Reformats quantity text through CurrencyUtil.toFormattedDecimals, using the same last-seen
     * comparison as the price watchers.
     */
    TextWatcher quantityChangeWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!Util.isEmpty(s) && !tempQuantity.equalsIgnoreCase(s.toString())) {
                String value = s.toString();
                tempQuantity = value;
                String validAmount = CurrencyUtil.toFormattedDecimals(value);
                inputQuantity.setText(validAmount);
                setEditTextSelection(validAmount.length(), 0, inputQuantity);
            }
        }
    };

    TextWatcher costPriceChangeWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Stores the raw text, writes back its formatted form and passes the new length to
        // setEditTextSelection. Empty text is left alone, so clearing the field does not write
        // anything back.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!Util.isEmpty(s) && !tempCostPrice.equalsIgnoreCase(s.toString())) {
                String value = s.toString();
                tempCostPrice = value;
                String validAmount = CurrencyUtil.toFormattedDecimals(value);
                inputCostPrice.setText(validAmount);
                setEditTextSelection(validAmount.length(), 0, inputCostPrice);
            }
        }
    };

    TextWatcher sellingPriceChangeWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same reformatting as the cost price watcher, using its own last-seen value so the two
        // fields do not interfere.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!Util.isEmpty(s) && !tempSellingPrice.equalsIgnoreCase(s.toString())) {
                String value = s.toString();
                tempSellingPrice = value;
                String validAmount = CurrencyUtil.toFormattedDecimals(value);
                inputSellingPrice.setText(validAmount);
                setEditTextSelection(validAmount.length(), 0, inputSellingPrice);
            }
        }
    };

}
