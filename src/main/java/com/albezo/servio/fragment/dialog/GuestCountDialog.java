/*
 * Shows the guests of one order's cart: the guest count, the guest PIN, how many guests joined
 * with the shared code, and a row per guest. It first draws the cart cached in
 * TempTxnData.CACHED_CARTS for the order id, then fetches the cart from the server, caches it and
 * draws again. A row menu lets a non-primary guest who joined from a device be made primary. This
 * runs two server updates in sequence, promoting the chosen guest and then demoting the guest the
 * adapter last bound as primary, followed by a reload.
 */
package com.albezo.servio.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.CartGuest;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This dialog fragment displays details about guests associated with the current order.
 * It provides information about the number of guests, PIN codes, and shared guest code.
 * <p>
 * Methods:
 * - newInstance(long orderID): A factory method to create a new instance of the GuestCountDialog.
 * - onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState):
 * Inflates the layout for the dialog fragment.
 * - onActivityCreated(@Nullable Bundle savedInstanceState):
 * Called after the activity has been created.
 * - initViews(View view): Initializes UI components and retrieves data.
 * - setData(): Sets the data to be displayed in the UI.
 * - getGuestData(): Retrieves guest data from the server.
 * - showPopUpMenu(View view, CartGuest cartGuest): Displays a popup menu for guest management.
 * <p>
 * Inner Classes:
 * - GuestAdapter: RecyclerView adapter for displaying guest data.
 */
public class GuestCountDialog extends BaseDialogFragment {
    /**
     * Null until found in the cache or returned by the server; setData draws nothing while it is
     * null.
     */
    private CartEntity cart;
    /**
     * Parsed with Long.parseLong for guest updates, so it must hold a numeric id.
     */
    String cartId;
    GuestAdapter guestAdapter;
    /**
     * Boxed so it stays null when no non-zero orderID argument was given.
     */
    Long orderId;
    AppCompatTextView guestPinTv;
    AppCompatTextView totalCount;
    AppCompatTextView textInfo;
    private ProgressBar progressBar;

    public static GuestCountDialog newInstance(long orderID) {
        GuestCountDialog guestCountDialog = new GuestCountDialog();
        Bundle bundle = new Bundle();
        // The order id travels in the arguments bundle so it survives the fragment being
        // recreated.
        bundle.putLong("orderID", orderID);
        guestCountDialog.setArguments(bundle);
        return guestCountDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_count_dialog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLandscapeMode) {
            setDialogWindowSize(0.5, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setDialogWindowSize(0.8, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initViews(getView());
    }

    private void initViews(View view) {

        Bundle bundle = getArguments();
        // An orderID of 0 is treated as absent.
        if (bundle != null && bundle.getLong("orderID") != 0) {
            orderId = bundle.getLong("orderID");
        }
        // Reading the cache first lets the dialog show guests at once while the server request is
        // in flight.
        cart = TempTxnData.CACHED_CARTS.get(orderId);
        RecyclerView guestRecy = view.findViewById(R.id.guestRecy);

        textInfo = view.findViewById(R.id.textInfo);
        guestPinTv = view.findViewById(R.id.guestPinTv);
        totalCount = view.findViewById(R.id.totalCount);
        progressBar = view.findViewById(R.id.progressBar);
        guestRecy.setLayoutManager(new LinearLayoutManager(context));
        guestRecy.addItemDecoration(new DividerItemDecoration(guestRecy.getContext(), DividerItemDecoration.VERTICAL));
        guestAdapter = new GuestAdapter();
        guestRecy.setAdapter(guestAdapter);
        setData();
        getGuestData();
    }

    /**
     * Called once with the cached cart and again after each successful server response.
     */
    private void setData() {

        if (cart == null) {
            return;
        }
        cartId = cart.getCartID();
        guestAdapter.updateList(cart.getGuests());
        totalCount.setVisibility(View.VISIBLE);
        totalCount.setText(String.valueOf(cart.getGuestCount()));
        guestPinTv.setText(MessageFormat.format("Guest PIN:{0}", String.valueOf(cart.getPin())));
        guestPinTv.setVisibility(View.VISIBLE);

        // One guest is left out of the joined count, so three guests pass "2" to the message; with
        // a single guest the line keeps its layout visibility.
        if (cart.getGuests().size() > 1) {
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText(getString(R.string._4_guest_s_joined_with_shared_code, String.valueOf(cart.getGuests().size() - 1)));
        }
    }

    /**
     * The blocking progress dialog appears only when nothing is cached; with a cached cart only
     * the inline progress bar shows while fresh data loads.
     */
    final void getGuestData() {
        if(cart==null){
            showProgressDialog(true);
        }
        progressBar.setVisibility(View.VISIBLE);
        RcWebServices.getInstance(context).getCartByOrderId(orderId, new Callback<CartEntity>() {
            @Override
            public void onSuccess(CartEntity response) {
                showProgressDialog(false);
                progressBar.setVisibility(View.INVISIBLE);
                // A null response leaves the cached cart and the current display unchanged.
                if (response != null) {
                    cartId = response.getCartID();
                    cart = response;
                    // Storing the response in the shared cache lets the next dialog for this order
                    // start from this copy.
                    TempTxnData.CACHED_CARTS.put(
                            orderId, response);
                    setData();
                }

            }

            @Override
            public void onFailure(int errorCode, String message) {
                showProgressDialog(false);
                progressBar.setVisibility(View.INVISIBLE);
                DialogUtils.showErrMessage(context, message);
            }
        });
    }

    class GuestAdapter extends RecyclerView.Adapter<GuestAdapter.GuestViewHolder> {
        List<CartGuest> cartGuestList = new ArrayList<>();
        /**
         * Recorded while binding a primary row and demoted by showPopUpMenu after another guest is
         * promoted; it holds the last primary row bound.
         */
        private CartGuest prePrimaryGuest;

        public void updateList(List<CartGuest> cartGuestList) {
            this.cartGuestList = cartGuestList;
            notifyDataSetChanged();
        }

        public CartGuest getPrePrimaryGues() {
            return prePrimaryGuest;
        }

        @NonNull
        @Override
        public GuestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(
                    GuestCountDialog.this.context).inflate(R.layout.guest_single_item, viewGroup, false);
            return new GuestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GuestViewHolder guestViewHolder, int i) {
            CartGuest cartGuest = cartGuestList.get(i);
            // Rows are numbered from 1 by list position, not by any field of the guest.
            guestViewHolder.guestCount.setText(String.valueOf(i + 1));
            guestViewHolder.guestName.setText(cartGuest.getName());

            guestViewHolder.primaryTag.setVisibility(cartGuest.isIsPrimaryGuest() ? View.VISIBLE : View.GONE);
            if (cartGuest.isIsPrimaryGuest()) {
                prePrimaryGuest = cartGuest;
                guestViewHolder.moreIv.setVisibility(View.GONE);
            } else {
                guestViewHolder.moreIv.setVisibility(View.VISIBLE);
            }
            // This check sets the menu icon's final visibility, overriding the one above: the icon
            // shows only for a non-primary guest whose joinedFromDevice is true, and primary
            // guests or guests with false or null joinedFromDevice get none.
            if (cartGuest.getJoinedFromDevice() != null && cartGuest.getJoinedFromDevice()) {
                if (!cartGuest.isIsPrimaryGuest()) {
                    guestViewHolder.moreIv.setVisibility(View.VISIBLE);
                } else {
                    guestViewHolder.moreIv.setVisibility(View.GONE);
                }
            } else {
                guestViewHolder.moreIv.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return cartGuestList.size();
        }

        public class GuestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


            private final AppCompatTextView guestName;
            private final AppCompatTextView guestCount;
            private final AppCompatTextView primaryTag;
            private final AppCompatImageView moreIv;

            public GuestViewHolder(@NonNull View itemView) {
                super(itemView);
                guestName = itemView.findViewById(R.id.guestName);
                guestCount = itemView.findViewById(R.id.count);
                primaryTag = itemView.findViewById(R.id.primaryTag);
                moreIv = itemView.findViewById(R.id.moreIv);
                moreIv.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition maps the clicked holder back to the guest it currently shows.
                CartGuest cartGuest = cartGuestList.get(getAdapterPosition());
                showPopUpMenu(v, cartGuest);
            }
        }
    }

    /**
     * Only the make-primary item has an action; every item click is reported as handled by
     * returning true.
     */
    private void showPopUpMenu(View view, CartGuest cartGuest) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(R.menu.more_menu_guest, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.makePrimary) {
                showProgressDialog(true);
                // The guest is marked primary locally before the request and set back to false if
                // that request fails.
                cartGuest.setIsPrimaryGuest(true);
                // Both updates address the cart whose id was last taken from cart.
                RcWebServices.getInstance(context).updateCartGuest(Long.parseLong(cartId), cartGuest, new Callback<CartGuest>() {
                    @Override
                    public void onSuccess(CartGuest response) {
                        // demote the previous primary guest once the new one is saved
                        CartGuest prePrimaryGuest = guestAdapter.getPrePrimaryGues();
                        prePrimaryGuest.setIsPrimaryGuest(false);
                        RcWebServices.getInstance(context).updateCartGuest(Long.parseLong(cartId), prePrimaryGuest, new Callback<CartGuest>() {
                            @Override
                            public void onSuccess(CartGuest response) {
                                showProgressDialog(false);
                                // After both updates succeed the cart is fetched again so primary
                                // tags and menus are redrawn from the server's data.
                                getGuestData();
                                popup.dismiss();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                showProgressDialog(false);
                                DialogUtils.showErrMessage(context, message);
                                // The list is reloaded so the rows show what the server holds.
                                getGuestData();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        showProgressDialog(false);
                        // Clearing the local flag keeps the row's object matching the server,
                        // which did not accept the change.
                        cartGuest.setIsPrimaryGuest(false);
                        DialogUtils.showErrMessage(context, message);
                    }
                });
            }
            return true;
        });
        popup.show();
    }

}
