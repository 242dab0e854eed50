/*
 * Shows the guests of the cart for the order id passed in the "OrderID" extra and lets the user
 * promote a guest to primary. The screen first renders the cart cached in
 * TempTxnData.CACHED_CARTS, if there is one. It then fetches the cart from the server, replaces
 * the cached entry and renders again through setData. Promoting a guest makes two updateCartGuest
 * calls in a fixed order: the chosen guest is marked primary first, and only after that succeeds
 * is the previously bound primary guest unmarked. After the second call, whether it succeeds or
 * fails, the cart is reloaded.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public class GuestCountActivity extends BaseActivity {

    GuestAdapter guestAdapter;
    AppCompatTextView textInfo;
    AppCompatTextView guestPinTv;
    AppCompatTextView totalCount;
    /**
     * Holds the cart id as a string. It is parsed with Long.parseLong when guests are updated, so
     * it must be numeric by then or parseLong throws.
     */
    String cartId;
    Long orderId;
    private CartEntity cart;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_count);
        // orderId stays null when the intent has no extras. When there are extras but no "OrderID"
        // key, it becomes 0.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getLongExtra("OrderID", 0l);
        }
        // A cached cart lets the list render at once, before the network answer arrives.
        cart = TempTxnData.CACHED_CARTS.get(orderId);
        displayBackButton();
        setTitle(getString(R.string.guestCountTitle));
        initViews();
    }

    private void initViews() {
        RecyclerView guestRecyclerView = findViewById(R.id.guestRecy);
        textInfo = findViewById(R.id.textInfo);
        guestPinTv = findViewById(R.id.guestPinTv);
        totalCount = findViewById(R.id.totalCount);
        progressBar = findViewById(R.id.progressBar);
        guestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        guestRecyclerView.addItemDecoration(new DividerItemDecoration(guestRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        guestAdapter = new GuestAdapter();
        guestRecyclerView.setAdapter(guestAdapter);
        // The cached data is drawn first, and getGuestData then refreshes it from the server.
        setData();
        getGuestData();
    }

    private void setData() {
        // Leaves every view untouched when no cart is known yet. The network callback calls this
        // method again once a cart arrives.
        if (cart == null) return;
        cartId = cart.getCartID();
        guestAdapter.updateList(cart.getGuests());
        totalCount.setVisibility(View.VISIBLE);
        totalCount.setText(String.valueOf(cart.getGuestCount()));
        guestPinTv.setText(MessageFormat.format("Guest PIN:{0}", String.valueOf(cart.getPin())));
        guestPinTv.setVisibility(View.VISIBLE);
        // The joined count excludes one guest. For example, 4 guests in the cart display as "3".
        // textInfo is only ever made visible here, never hidden again.
        if (cart.getGuests().size() > 1) {
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText(getString(R.string._4_guest_s_joined_with_shared_code, String.valueOf(cart.getGuests().size() - 1)));
        }
    }

    final void getGuestData() {
        // The blocking dialog appears only when nothing is cached. The inline progress bar shows
        // on every refresh.
        if (cart == null) showProgressDialog(true);
        progressBar.setVisibility(View.VISIBLE);
        RcWebServices.getInstance(context)
                .getCartByOrderId(orderId, new Callback<CartEntity>() {
                    @Override
                    public void onSuccess(CartEntity response) {
                        showProgressDialog(false);
                        progressBar.setVisibility(View.INVISIBLE);
                        // A null body keeps whatever cart and cache entry already exist.
                        if (response == null) return;
                        cartId = response.getCartID();
                        cart = response;
                        // The fresh cart replaces the cache entry, so the next visit to this order
                        // renders current data first.
                        TempTxnData.CACHED_CARTS.put(orderId, response);
                        setData();
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showProgressDialog(false);
                        progressBar.setVisibility(View.INVISIBLE);
                        DialogUtils.showErrMessage(context, errMessage);
                    }
                });
    }

    class GuestAdapter extends RecyclerView.Adapter<GuestAdapter.GuestViewHolder> {
        /**
         * updateList swaps in the caller's list reference instead of copying it.
         */
        List<CartGuest> cartGuestList = new ArrayList<>();
        /**
         * Set during binding to the primary guest of the last bound primary row. It is null until
         * such a row has been bound.
         */
        private CartGuest prePrimaryGuest;

        public GuestAdapter() {

        }

        public void updateList(List<CartGuest> data) {
            this.cartGuestList = data;
            notifyDataSetChanged();
        }

        public CartGuest getPrePrimaryGues() {
            return prePrimaryGuest;
        }

        @Override
        public GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.guest_single_item, parent, false);
            return new GuestViewHolder(v);
        }

        @Override
        public void onBindViewHolder(GuestViewHolder holder, int position) {
            CartGuest cartGuest = cartGuestList.get(position);
            // Rows are numbered from 1, so position 0 shows "1".
            holder.guestCount.setText(String.valueOf(position + 1));
            holder.guestName.setText(cartGuest.getName());
            // The more icon is set twice. The later block decides its final state, so the icon
            // ends up visible only for a non-primary guest whose joinedFromDevice is TRUE. A
            // primary guest, or a guest with joinedFromDevice null or false, gets GONE.
            holder.primaryTag.setVisibility(cartGuest.isIsPrimaryGuest() ? View.VISIBLE : View.GONE);
            if (cartGuest.isIsPrimaryGuest()) {
                prePrimaryGuest = cartGuest;
                holder.moreIv.setVisibility(View.GONE);
            } else {
                holder.moreIv.setVisibility(View.VISIBLE);
            }
            if (cartGuest.getJoinedFromDevice() != null) {
                if (cartGuest.getJoinedFromDevice()) {
                    if (!cartGuest.isIsPrimaryGuest()) {
                        holder.moreIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.moreIv.setVisibility(View.GONE);
                    }
                } else {
                    holder.moreIv.setVisibility(View.GONE);
                }
            } else {
                holder.moreIv.setVisibility(View.GONE);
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

            public GuestViewHolder(View itemView) {
                super(itemView);
                guestName = itemView.findViewById(R.id.guestName);
                guestCount = itemView.findViewById(R.id.count);
                primaryTag = itemView.findViewById(R.id.primaryTag);
                moreIv = itemView.findViewById(R.id.moreIv);
                moreIv.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Ignores clicks on a row that is being removed or rebound and so has no adapter
                // position.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                showPopUpMenu(view, cartGuestList.get(getAdapterPosition()));
            }
        }
    }

    /**
     * The only handled item is makePrimary. The guest's flag is set locally before the request. If
     * the first request fails, the flag is reverted and no reload happens. Every menu click
     * returns true, so it counts as handled.
     */
    private void showPopUpMenu(View v, CartGuest cartGuest) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.more_menu_guest, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.makePrimary) {
                showProgressDialog(true);
                cartGuest.setIsPrimaryGuest(true);
                RcWebServices.getInstance(context)
                        .updateCartGuest(Long.parseLong(cartId),
                                cartGuest, new Callback<CartGuest>() {
                                    @Override
                                    public void onSuccess(CartGuest response) {
                                        CartGuest prePrimaryGuest = guestAdapter.getPrePrimaryGues();
                                        // The previous primary is taken from the adapter's
                                        // bound-row tracking, not from the cart data, and is sent
                                        // back with its flag cleared.
                                        prePrimaryGuest.setIsPrimaryGuest(false);

                                        RcWebServices.getInstance(context)
                                                .updateCartGuest(Long.parseLong(cartId),
                                                        prePrimaryGuest, new Callback<CartGuest>() {
                                                            @Override
                                                            public void onSuccess(CartGuest response) {
                                                                showProgressDialog(false);
                                                                // A reload brings in the server's final view of
                                                                // which guest is primary.
                                                                getGuestData();
                                                                popupMenu.dismiss();
                                                            }

                                                            @Override
                                                            public void onFailure(int errCode, String errMessage) {
                                                                showProgressDialog(false);
                                                                DialogUtils.showErrMessage(context, errMessage);
                                                                getGuestData();
                                                            }
                                                        });
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMessage) {
                                        showProgressDialog(false);
                                        cartGuest.setIsPrimaryGuest(false);
                                        DialogUtils.showErrMessage(context, errMessage);
                                    }
                                });

            }
            return true;
        });
        popupMenu.show();
    }
}
