/*
 * Backs a RecyclerView that mixes three kinds of rows in one list: products, quick pick attributes
 * such as size, color or brand, and a string entry that opens the screen for assigning new items.
 * getItemViewType picks a row kind from each object's runtime class, and onCreateViewHolder picks
 * a grid or list layout for that kind. onBindViewHolder fills the row and wires its clicks to an
 * OnProductSelectListener. Long presses open a quick pick options menu that edits the sequence,
 * toggles sold-out status or deletes the page detail; changes go to the server through
 * RcWebServices and to the local store through ControllerQuickPick, and then the listener is told
 * to reload. The options menu appears only after setQuickPickPageData has supplied a page.
 */
package com.albezo.servio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.activity.AddQuickPageDetailsActivity;
import com.albezo.servio.activity.AssignItemsToQuickPickActivity;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.ModifierConfigActivity;
import com.albezo.servio.activity.ProductsActivity;
import com.albezo.servio.activity.TransferActivity;
import com.albezo.servio.custom.ConfigSequenceDialog;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.InventoryManagementDialog;
import com.albezo.servio.glide.GlideApp;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.VendorEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.util.AccessRight;
import com.albezo.webservice.util.CurrencyUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The backing list holds raw Objects, and the class of each element, not a separate flag, decides
 * how its row is built and what its clicks do.
 */
public class ProductsViewAdapter extends RecyclerView.Adapter<ProductsViewAdapter.ViewHolder> {

    private static final String TAG = "ProductsViewAdapter";
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; their values only need to differ from one another.
     */
    private static final int PRODUCT_ENTITY = 10;
    private static final int QUICK_PICK_ENTITY = 11;
    private static final int ASSIGN_ITEM = 12;


    public static int bgColourResId;
    final  Context                    context;
    /**
     * This is the caller's list itself, not a copy, so notifyProductsViewAdapter clears and
     * refills the list the caller holds too.
     */
    private final List<Object> productsList;
    /**
     * Static and shared by all instances: each attribute row that is bound appends "type id", and
     * only the four-argument constructor resets it to an empty list.
     */
    public static List<String> quickPickAttributeList = new ArrayList<>();

    OnProductSelectListener listener;
    private QuickPickPageEntity quickPickPage;
    /**
     * True only on a ProductsActivity with quantity-adjust rights; it shows the more icon on
     * product rows, and while it is true product long presses get no options menu.
     */
    private boolean showMoreOption = false;

    /**
     * Sent as the "id" extra when the assign tile is tapped with no page set; it stays 1 unless
     * setQuickPickId changes it.
     */
    private int quickPickId = 1;
    private boolean isGridView;

    /**
     * Main constructor; showMoreOption is computed once here, so rights that change later only
     * take effect in a new adapter.
     */
    public ProductsViewAdapter(final Context context, OnProductSelectListener listener,
                               List<Object> quickPickitemsList, boolean isGridView) {
        this.context = context;
        this.listener = listener;
        quickPickAttributeList = new ArrayList<>();
        this.productsList = quickPickitemsList;
        this.isGridView = isGridView;
        this.showMoreOption = context instanceof ProductsActivity && AccessRight.getInstance().canAdjustQuantity();
    }

    /**
     * Leaves listener null, so taps and the more icon do nothing, and uses list layouts because
     * isGridView stays false; quickPickAttributeList is not reset here.
     */
    public ProductsViewAdapter(Context context, List<Object> attributeItemsList) {
        this.context = context;
        productsList = attributeItemsList;
    }

    /**
     * When true, product rows bound afterwards get no long-press menu, and long presses on rows
     * bound earlier return false, which leaves the event unhandled.
     */
    private boolean isAll = false;
    public void seIstAll(boolean isAll){
        this.isAll = isAll;
    }

    /**
     * Replaces every row with the given products and redraws the whole list; the list is shared
     * with the caller, so the caller sees the same contents.
     */
    public void notifyProductsViewAdapter(List<ProductEntity> filteredList) {
        productsList.clear();
        productsList.addAll(filteredList);
        notifyDataSetChanged();
    }

    /**
     * Shorthand that always uses grid layouts.
     */
    public ProductsViewAdapter(final Context context, OnProductSelectListener listener,
                               List<Object> quickPickitemsList) {
        this(context, listener, quickPickitemsList, true);
    }

    public List<Object> getQuickPickItemsList(){
        return productsList;
    }

    /**
     * Picks a layout from the view type and the grid/list mode; any type other than the attribute
     * and product codes, which in practice means the assign-item type, gets the assign-new-item
     * layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                      view;
        if (viewType == QUICK_PICK_ENTITY) {
            int layoutRes = isGridView? R.layout.layout_attribute_grid_view : R.layout.layout_attribute_list_view;
            view = LayoutInflater.from(parent.getContext())
                            .inflate(layoutRes, parent, false);

        } else if (viewType == PRODUCT_ENTITY) {
            int layoutRes = isGridView? R.layout.layout_products_grid_view : R.layout.layout_products_list_view;
            view = LayoutInflater.from(parent.getContext())
                            .inflate(layoutRes, parent, false);

        } else {
            int layoutRes = isGridView? R.layout.layout_assign_new_item : R.layout.layout_list_assign_new_item;

            view = LayoutInflater.from(parent.getContext())
                            .inflate(layoutRes, parent, false);
        }

        return new ViewHolder(view);
    }

    public void setQuickPickId(int quickPickId) {
        this.quickPickId = quickPickId;
    }

    public void setQuickPickPageData(QuickPickPageEntity quickPageEntity) {
        quickPickPage = quickPageEntity;
    }

    /**
     * A ProductEntity gives a product row and a String gives the assign tile; every other object,
     * null included, is treated as an attribute row.
     */
    @Override
    public int getItemViewType(int position) {
       if (productsList.get(position) instanceof ProductEntity) {
            return PRODUCT_ENTITY;
        } else if (productsList.get(position) instanceof String) {
            return ASSIGN_ITEM;
        } else {
            return QUICK_PICK_ENTITY;
        }
    }

    /**
     * The view type is taken from the bound position p, while the list is read at
     * holder.getAdapterPosition(); during a normal bind the two are the same.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int p) {
        int pos = holder.getAdapterPosition();
        int attrId = 0;
        String attrTitle = "";
        String attrType = "";

        if (getItemViewType(p) == PRODUCT_ENTITY) {
            final ProductEntity entity = (ProductEntity) productsList.get(pos);
            // A product with no image shows its name over a plain color instead of a picture.
            if (Util.isEmpty(entity.getImage())) {
                holder.productTitle.setVisibility(View.VISIBLE);
                holder.productTitle.setText(entity.getName());
                // Clearing Glide first cancels any image request still pending for this recycled
                // view, so a late load cannot replace the placeholder color.
                GlideApp.with(holder.productImageView).clear(holder.productImageView);
                holder.productImageView.setImageResource(isGridView? R.color.newGrey : R.color.lightBlock);
            } else {
                holder.productTitle.setVisibility(View.GONE);
                // Grid rows load the image without a placeholder; list rows use lightBlock as the
                // placeholder.
                if(isGridView)
                ImageLoader.loadImage( holder.productImageView, entity.getImage());
                else
                    ImageLoader.loadImageRes( holder.productImageView, entity.getImage(), R.color.lightBlock);
            }

            // Only items of the modifier type carry the modifier badge; the else branch hides it
            // again on recycled rows.
            if(entity.getTypeID() == ItemType.MODIFIER.getCode()){
                holder.modifierLabel.setVisibility(View.VISIBLE);
            }else{
                holder.modifierLabel.setVisibility(View.GONE);
            }
            // soldTv may be missing from the inflated layout, in which case findViewById left it
            // null.
            if(holder.soldTv != null) holder.soldTv.setVisibility(entity.isSoldOut() ? View.VISIBLE :View.GONE);
            holder.productName.setText(entity.getName());
            holder.productUpc.setText(entity.getUpc());
            // The price text is the selling price rounded to two decimals by CurrencyUtil and
            // inserted into the price_with_currency_str format string.
            holder.productSellingPrice.setText(AlbeZoApp.getAppContext().getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(entity.getSellingPrice())));

            // The image and the row both report the selection; taps on sold-out products are
            // ignored so those products cannot be picked.
            holder.productImageView.setOnClickListener(v -> {
                if (listener != null && !entity.isSoldOut()) {
                    listener.OnProductSelect(holder.mView, entity);
                }
            });
            holder.itemView.setOnClickListener(view -> {
                if (listener != null && !entity.isSoldOut()) {
                    listener.OnProductSelect(holder.mView, entity);
                }
            });
            // Long-press menus are attached only when neither the all mode nor the more icon is
            // active; the inner isAll test checks the flag again at press time.
            if(!isAll && !showMoreOption){
                holder.productImageView.setOnLongClickListener(view -> {
                    if(!isAll){
                        showQuickPickOptionsMenu(view, false, entity, null, 0);
                        return true;
                    }else return false;
                });

                holder.itemView.setOnLongClickListener(view -> {
                    if(!isAll) {
                        showQuickPickOptionsMenu(view, false, entity, null, 0);
                        return true;
                    } else return false;
                });
            }

            // The more icon exists only in some layouts; its menu holds inventory actions rather
            // than quick pick options.
            if(holder.moreIv != null) holder.moreIv.setOnClickListener(view ->{
                if(listener != null){
                    showPopupMenu(holder.mView, entity);
                }
            });

        } else if (getItemViewType(p) == QUICK_PICK_ENTITY) {
            // Each branch below reads an id, a display title and a fixed type label from one
            // attribute class; an object of any other class keeps id 0 and empty texts.
            final Object quickPickItemsEntity = productsList.get(pos);

            if (quickPickItemsEntity instanceof SizeEntity) {
                SizeEntity sEntity = (SizeEntity) quickPickItemsEntity;
                attrId = sEntity.getSizeId();
                attrTitle = sEntity.getDescription();
                attrType = "Size";
            } else if (quickPickItemsEntity instanceof ColorEntity) {
                ColorEntity cEntity = (ColorEntity) quickPickItemsEntity;
                attrId = cEntity.getColorId();
                attrType = "Color";
                attrTitle = cEntity.getDescription();
            } else if (quickPickItemsEntity instanceof BrandEntity) {
                BrandEntity bEntity = (BrandEntity) quickPickItemsEntity;
                attrId = bEntity.getBrandId();
                attrType = "Brand";
                attrTitle = bEntity.getDescription();
            } else if (quickPickItemsEntity instanceof SubCategoryEntity) {
                SubCategoryEntity scEntity = (SubCategoryEntity) quickPickItemsEntity;
                attrId = scEntity.getSubCategoryId();
                attrType = "Sub Category";
                attrTitle = scEntity.getSubCategoryName();
            } else if (quickPickItemsEntity instanceof CategoryEntity) {
                CategoryEntity scEntity = (CategoryEntity) quickPickItemsEntity;
                attrId = scEntity.getCategoryId();
                attrType = "Category";
                attrTitle = scEntity.getCategoryName();
            } else if (quickPickItemsEntity instanceof SeasonEntity) {
                SeasonEntity season = (SeasonEntity) quickPickItemsEntity;
                attrId = season.getSeasonId();
                attrType = "Season";
                attrTitle = season.getDescription();
            } else if (quickPickItemsEntity instanceof DepartmentEntity) {
                DepartmentEntity department = (DepartmentEntity) quickPickItemsEntity;
                attrId = department.getDepartmentId();
                attrType = "Department";
                attrTitle = department.getDepartmentName();
            } else if (quickPickItemsEntity instanceof VendorEntity) {
                VendorEntity vendor = (VendorEntity) quickPickItemsEntity;
                attrId = vendor.getVendorID();
                attrType = "Vendor";
                attrTitle = vendor.getVendorName();
            } else if (quickPickItemsEntity instanceof ItemTypeEntity) {
                ItemTypeEntity item = (ItemTypeEntity) quickPickItemsEntity;
                attrId = item.getItemTypeId();
                attrType = "ItemType";
                attrTitle = item.getItemTypeName();
            }else if (quickPickItemsEntity instanceof StyleEntity) {
                StyleEntity style = (StyleEntity) quickPickItemsEntity;
                attrId = style.getStyleId();
                attrType = "Style";
                attrTitle = style.getDescription();
            }

            // Precondition: in grid mode the root of the attribute layout must be a CardView, or
            // this cast throws ClassCastException.
            if(isGridView) (((CardView)holder.itemView)).setCardBackgroundColor(ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.newGrey));
            // Example: a SizeEntity with id 7 appends "Size 7", and binding the same row again
            // appends it again.
            quickPickAttributeList.add(attrType+" "+attrId);
            holder.attrTitle.setText(attrTitle);
            holder.attrValue.setText(attrType);


            // A tap hands the raw attribute object to the listener, which has to work out its
            // class on its own.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onQuickPickAttrSelect(holder.mView, quickPickItemsEntity);
                }
            });

            // These copies are needed because lambdas can capture only effectively final locals;
            // they are the fallback when the pressed object matches none of the branches below.
            int finalAttrId = attrId;
            String finalAttrType = attrType;
            holder.itemView.setOnLongClickListener(view -> {
                        // The type and id are worked out again from the object at the holder's
                        // current position, so a row that has moved reports its own attribute
                        // rather than the one bound earlier.
                        Object attributeEntity = productsList.get(holder.getAdapterPosition());
                        String aType = finalAttrType;
                        int selectedAttrId = finalAttrId;

                        if (attributeEntity instanceof SizeEntity) {
                            SizeEntity sEntity = (SizeEntity) attributeEntity;
                            selectedAttrId = sEntity.getSizeId();
                            aType = "Size";
                        } else if (attributeEntity instanceof ColorEntity) {
                            ColorEntity cEntity = (ColorEntity) attributeEntity;
                            selectedAttrId = cEntity.getColorId();
                            aType = "Color";
                        } else if (attributeEntity instanceof BrandEntity) {
                            BrandEntity bEntity = (BrandEntity) attributeEntity;
                            selectedAttrId = bEntity.getBrandId();
                            aType = "Brand";
                        } else if (attributeEntity instanceof SubCategoryEntity) {
                            SubCategoryEntity scEntity = (SubCategoryEntity) attributeEntity;
                            selectedAttrId = scEntity.getSubCategoryId();
                            aType = "Sub Category";
                        } else if (attributeEntity instanceof CategoryEntity) {
                            CategoryEntity scEntity = (CategoryEntity) attributeEntity;
                            selectedAttrId = scEntity.getCategoryId();
                            aType = "Category";
                        } else if (attributeEntity instanceof SeasonEntity) {
                            SeasonEntity season = (SeasonEntity) attributeEntity;
                            selectedAttrId = season.getSeasonId();
                            aType = "Season";
                        } else if (attributeEntity instanceof DepartmentEntity) {
                            DepartmentEntity department = (DepartmentEntity) attributeEntity;
                            selectedAttrId = department.getDepartmentId();
                            aType = "Department";
                        } else if (attributeEntity instanceof VendorEntity) {
                            VendorEntity vendor = (VendorEntity) attributeEntity;
                            selectedAttrId = (vendor).getVendorID();
                            aType = "Vendor";
                        } else if (attributeEntity instanceof ItemTypeEntity) {
                            ItemTypeEntity itemType = (ItemTypeEntity) attributeEntity;
                            selectedAttrId = itemType.getItemTypeId();
                            aType = "ItemType";
                        }else if (attributeEntity instanceof StyleEntity) {
                            StyleEntity style = (StyleEntity) attributeEntity;
                            selectedAttrId = style.getStyleId();
                            aType = "Style";
                        }
                        // isAttr is true and no product is passed, so the menu acts on the type
                        // and id pair.
                        showQuickPickOptionsMenu(view, true, null, aType, selectedAttrId);
                        return true;
                    }
            );
        } else{
            // The "assign new item" tile passes the current page under "QUICKPICK_PAGE_DATA". Without
            // a page (a quick pick label's items) it opens the label's item assignment instead.
            holder.itemView.setOnClickListener( view ->{
                // This is the only place quickPickId is used, as the label id extra.
                if (quickPickPage == null) {
                    context.startActivity(new Intent(context, AssignItemsToQuickPickActivity.class).putExtra("id", quickPickId));
                    return;
                }
                // The page entity travels as a Serializable extra; putSerializable accepts it
                // because QuickPickPageEntity is Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable( AddQuickPageDetailsActivity.QUICKPICK_PAGE_DATA, quickPickPage);
                Intent intent  = new Intent(context, AddQuickPageDetailsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);


            });
        }
    }

    /**
     * Counts every element, whether attribute, product or string.
     */
    @Override
    public int getItemCount() {
        return productsList.size();
    }


    /**
     * One holder serves all three layouts: every view is looked up in each, an id missing from a
     * layout leaves its field null, and binding touches only the fields its row type has.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView attrTitle, attrValue;
        ImageView productImageView;
        TextView productTitle;
        TextView productName;
        TextView modifierLabel;
        TextView productUpc;
        TextView productSellingPrice;
        TextView soldTv;

        AppCompatImageView moreIv;

        ViewHolder(View view) {
            super(view);
            mView = view;
            attrTitle = view.findViewById(R.id.attrTitle);
            soldTv = view.findViewById(R.id.soldTv);
            attrValue = view.findViewById(R.id.attrValue);
            productImageView = view.findViewById(R.id.productImageView);
            productTitle = view.findViewById(R.id.productTitle);
            productName = view.findViewById(R.id.productName);
            modifierLabel = view.findViewById(R.id.modifierLabel);
            productUpc = view.findViewById(R.id.productUpc);
            productSellingPrice = view.findViewById(R.id.productSellingPrice);
            moreIv = view.findViewById(R.id.moreIv);

            // The more icon's visibility is fixed once per holder from showMoreOption, which the
            // adapter never changes after construction.
            if(moreIv != null) moreIv.setVisibility(showMoreOption ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Builds the inventory popup for one product; context must be an Activity for the inventory
     * dialog and a BaseActivity for the modifier screen.
     */
    private void showPopupMenu(View view, ProductEntity product) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.product_adjustment_menu, menu.getMenu());
        // The modifier configuration entry shows only for modifier-type products.
        menu.getMenu().findItem(R.id.modifierConfig).setVisible(product.getTypeID() == ItemType.MODIFIER.getCode());
        menu.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.receivingAction){
                // The receiving entry passes 1 and the adjustment entry passes 2 as the dialog's
                // third argument, with the same product.
                InventoryManagementDialog.getInstance((Activity) context, product, 1).show();
            }else if(item.getItemId() == R.id.adjustmentAction){
                InventoryManagementDialog.getInstance((Activity) context, product, 2).show();
            }else if(item.getItemId() == R.id.transferAction){
                // Transfer opens TransferActivity with the product's item id as its only extra.
                Intent intent = new Intent(context, TransferActivity.class);
                intent.putExtra(TransferActivity.PRODUCT_ID, product.getItemID());
                context.startActivity(intent);
            }else if(item.getItemId() == R.id.modifierConfig){
                // The whole product travels in the bundle as a Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable(ModifierConfigActivity.PRODUCT_OBJECT, product);
                ((BaseActivity)context).startNewActivity(ModifierConfigActivity.class, true, bundle);
            }
            // Returning true marks every click as handled, including ids not matched above.
            return true;
        });
        menu.show();
    }

    /**
     * Shows the quick pick options either for a product (isAttr false, itemEntity set) or for an
     * attribute (isAttr true, type and id set); the other pair is null or unused.
     */
    private void showQuickPickOptionsMenu(View view, boolean isAttr, ProductEntity itemEntity, String type, int id) {
        android.widget.PopupMenu menu = new android.widget.PopupMenu(view.getContext(), view);
        MenuInflater        inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.quick_pick_option_menu, menu.getMenu());
        MenuItem item = menu.getMenu()
                        .findItem(R.id.menu_availability);

        // Without a page there is nothing to edit or delete, so no menu appears, although the
        // caller's long press still returns true.
        if(quickPickPage == null ) return;

        // Uses reflection on the private mPopup field of the framework PopupMenu to call
        // setForceShowIcon(true); any failure is printed and the menu still shows, without icons.
        try {
            // Force the popup helper to show menu icons
            Field[] fields = menu.getClass()
                            .getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object       menuPopupHelper         = field.get(menu);
                    Class<?>     classPopupHelper        = Class.forName(menuPopupHelper.getClass()
                                    .getName());
                    Method       setForceIcons           = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
            // This sits inside the try block, so a reflection failure also leaves the edit entry
            // with its default title.
            menu.getMenu().findItem(R.id.menu_edit).setTitle(R.string.edit_Sequence);

        } catch (Exception e) {
            e.printStackTrace();
        }
        menu.setOnMenuItemClickListener(clickedItem -> {
                    switch (clickedItem.getItemId()) {
                        case R.id.menu_edit:
                            // The sequence dialog gets the page plus whichever item or attribute
                            // pair applies; after an edit, the listener's onConfigSequence(null,
                            // null) lets the caller reload.
                            ConfigSequenceDialog dialog = ConfigSequenceDialog.getInstance((Activity) context, itemEntity, quickPickPage, isAttr, type, id);
                            dialog.setListener(new ConfigSequenceDialog.OnEditListener() {
                                @Override
                                public void onEdit() {
                                    if (listener != null) {
                                        listener.onConfigSequence(null, null);
                                    }
                                }
                            });
                            dialog.show();
                            break;
                        case R.id.menu_availability:
                            // Attribute menus hide this entry, and the check also keeps a null
                            // product from reaching toggleAvailability.
                            if(!isAttr) toggleAvailability(quickPickPage, itemEntity );

                            break;
                        case R.id.menu_delete:
                            {
                                // Deletion happens only after confirmation; the detail record is
                                // first looked up by attribute or by item, and then removed.
                                CustomAlertDialog soDialog = new CustomAlertDialog(context, 0);
                                soDialog.show();
                                soDialog.setNormalText(context.getString(R.string.do_you_want_to_delete_this));
                                soDialog.showCancelButton(true);
                                soDialog.showConfirmButton(true);
                                soDialog.setCancelable(true);
                                soDialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                                    clickedDialog.dismiss();
                                });
                                soDialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                                    clickedDialog.dismiss();
                                    if (isAttr) getQuickPickPageDetailsByAttr(quickPickPage, type, id);
                                    else getQuickPickPageItems(quickPickPage, itemEntity);
                                });

                            }
                    }
                    return true;
                }
        );

        // Attribute menus show at once with availability hidden; product menus wait for the stored
        // detail so the entry can offer the opposite of the current status.
        if(isAttr){
            item.setVisible(false);
            menu.show();
        }else {
            ControllerQuickPick.getInstance()
                            .getQuickPickPageDetailsByItem(quickPickPage.getQuickPickPageID(), itemEntity.getItemID(), quickPageDetails -> {
                                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                                                    // The menu update is posted with runOnUiThread, so
                                                    // it touches views on the UI thread whichever thread
                                                    // delivers the lookup result.
                                                    @Override
                                                    public void run() {
                                                        // Example: a detail with status "soldout" gets "Make
                                                        // Available" because the test ignores case, any
                                                        // other status gets "Sold out", and when no detail
                                                        // is stored the entry is hidden.
                                                        if (quickPageDetails != null) {
                                                            if (Util.validateNull(quickPageDetails.getStatus())
                                                                            .equalsIgnoreCase("SOLDOUT")) {
                                                                item.setTitle("Make Available");
                                                            } else {
                                                                item.setTitle("Sold out");
                                                            }
                                                            item.setVisible(true);
                                                        } else {
                                                            item.setVisible(false);
                                                        }
                                                        menu.show();
                                                    }
                                                }
                                        );
                                    }

                            );
        }
    }


    /**
     * Flips the stored detail between "SOLDOUT" and "Available" and sends it to the server; on
     * success it stores the server's copy locally and asks the listener to reload, and when no
     * detail is found nothing happens.
     */
    private void toggleAvailability(QuickPickPageEntity quickPickPage, ProductEntity itemEntity) {
            ControllerQuickPick.getInstance().getQuickPickPageDetailsByItem(quickPickPage.getQuickPickPageID(),
                            itemEntity.getItemID(), entity -> {
                                    if (entity != null) {
                                        ((BaseActivity) context).runOnUiThread(() -> {
                                                            if (Util.validateNull(entity.getStatus())
                                                                            .equalsIgnoreCase("SOLDOUT")) {
                                                                entity.setStatus("Available");
                                                            } else {
                                                                entity.setStatus("SOLDOUT");
                                                            }
                                                            ((BaseActivity) context).showProgressDialog(true);
                                                            // The status is changed on the fetched object before
                                                            // the request is sent, and the progress dialog is
                                                            // closed in both callbacks.
                                                            RcWebServices.getInstance(context)
                                                                            .modifyQuickPickPgeDetails(entity.getQuickpickPageDetailsID(), entity, new Callback<QuickPickPageDetailsEntity>() {
                                                                                        @Override
                                                                                        public void onSuccess(QuickPickPageDetailsEntity model) {
                                                                                            ((BaseActivity) context).showProgressDialog(false);
                                                                                            // A null model skips the local insert but still
                                                                                            // triggers the listener's reload.
                                                                                            if (model != null) {
                                                                                                ControllerQuickPick.getInstance()
                                                                                                                .insertQuickPickPageDetails( model);
                                                                                            }
                                                                                            if (listener != null) {
                                                                                                listener.onConfigSequence(null, null);
                                                                                            }
                                                                                        }

                                                                                        @Override
                                                                                        public void onFailure(int errorCode,
                                                                                                              String errorMessage) {
                                                                                            ((BaseActivity) context).showProgressDialog(false);
                                                                                            // On failure the server message is shown and nothing
                                                                                            // is written to the local store.
                                                                                            DialogUtils.showErrMessage(context, errorMessage);
                                                                                        }
                                                                                    }
                                                                            );
                                                        }
                                        );
                                    }
                            }
            );
        }

    /**
     * Finds the page detail linking this page and this item and deletes it on the UI thread; if
     * none exists, the confirmation ends without any effect.
     */
    private void getQuickPickPageItems(QuickPickPageEntity quickPickPage, ProductEntity itemEntity) {
            ControllerQuickPick.getInstance().getQuickPickPageDetailsByItem(quickPickPage.getQuickPickPageID(),
                            itemEntity.getItemID(), item -> {
                                        if (item != null) {
                                            AlbeZoApp.getAppInstance()
                                                            .runOnUiThread(() -> deleteQuickPick(item));
                                        }
                                    }
                    );
    }
    /**
     * Works like the item lookup but matches on attribute type and the id as text; for example,
     * type "Size" with id 7 looks up "7".
     */
    private void getQuickPickPageDetailsByAttr(QuickPickPageEntity quickPickPage, String type, int id) {
            ControllerQuickPick.getInstance().getQuickPickPageDetailsByAttr(quickPickPage.getQuickPickPageID(),
                            type, String.valueOf(id), item -> {
                                        if (item != null) {
                                            AlbeZoApp.getAppInstance()
                                                            .runOnUiThread(() -> deleteQuickPick(item));
                                        }
                                    }
                    );
        }

    /**
     * Deletes a page detail on the server, then removes the matching local record and calls
     * OnProductAdjustment(null, null) on the listener so the caller can reload.
     */
    private void deleteQuickPick(QuickPickPageDetailsEntity item) {
        final ProgressDialog progressDialog = DialogUtils.getProgressDialog(context, "Processing... Please Wait");
        progressDialog.show();
        RcWebServices.getInstance(context)
                        .deleteQuickPickPageDetails(item.getQuickpickPageDetailsID(), new Callback<RcResponse>() {
                                    @Override
                                    public void onSuccess(RcResponse model) {
                                        // The local record is removed only after the server
                                        // confirms, so a failed request leaves it in place.
                                        ControllerQuickPick.getInstance().deleteByPageId(item.getQuickpickPageDetailsID());
                                        progressDialog.dismiss();
                                        if (listener != null) {
                                            listener.OnProductAdjustment(null, null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMessage) {
                                        // A failure closes the progress dialog before showing the
                                        // server's error message.
                                        progressDialog.dismiss();
                                        DialogUtils.showErrMessage(context, errorMessage);
                                    }

                                }
                        );
    }
}
