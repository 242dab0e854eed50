/*
 * Shows a dialog that settles an order either by capturing one of the order's existing card
 * authorizations or by charging a stored card looked up by mobile number, with an 18% tip added to
 * the order amount. The newInstance factories pack the mode, order and optional mobile number into
 * the fragment arguments; onCreateView inflates the layout and initViews reads them back, picks
 * one of the two inner adapters, fills in the totals and wires the settle button. The button reads
 * the selection held by the active adapter and calls settleAuth or forceCharge. Each builds a
 * request from the shared tipAmount and finalTotal fields and, on a SUCCESS status, closes the
 * dialog and hands the response to AuthCofTransProcess with the callback given through
 * setCallBack.
 */
package com.albezo.servio.fragment.dialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.transaction.AuthCofTransProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.CartGuest;
import com.albezo.webservice.model.object.CasTxnData;
import com.albezo.webservice.model.object.OrderAuthPayDetail;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderPayment;
import com.albezo.webservice.model.object.PaymentCard;
import com.albezo.webservice.model.request.CaptureRequest;
import com.albezo.webservice.model.request.ChargeCardRequest;
import com.albezo.webservice.model.request.ChargeCustomer;
import com.albezo.webservice.model.request.ChargeOrder;
import com.albezo.webservice.model.request.CheckoutOrderRequest;
import com.albezo.webservice.model.response.CaptureResponse;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.util.CurrencyUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AuthCardOnFileDialog extends BaseDialogFragment {

    /**
     * Mode flag: true means capture an authorization, false means charge a card on file. It starts
     * true, so without arguments the button is labelled and handled as a capture.
     */
    private boolean isAuth = true;
    /**
     * Only orderCheckout reads this, to take the primary guest's mobile number.
     */
    private CartEntity cart;
    /**
     * Read from the "order" argument in initViews; forceCharge, settleAuth and orderCheckout use
     * it without a null check.
     */
    private OrderObject orderObject;
    private AuthorizationsAdapter authorizationsAdapter;
    private CardsAdapter cardsAdapter;
    /**
     * Order amount plus tip, set in initViews and sent as the amount in both charge and capture
     * requests; it stays 0 when no order was passed.
     */
    private double finalTotal = 0d;
    /**
     * 18% of the order amount, set in initViews before finalTotal so that finalTotal can include
     * it.
     */
    private double tipAmount = 0d;
    /**
     * Receives the final transaction result through AuthCofTransProcess; it is null unless
     * setCallBack was called before the settle button is pressed.
     */
    private Callback<RcResponse> txnCallback;

    public AuthCardOnFileDialog() {
        // Required empty public constructor
    }

    public void setCart(CartEntity cart) {
        this.cart = cart;
    }

    public void setCallBack(Callback<RcResponse> txnCallback) {
        this.txnCallback = txnCallback;
    }

    /**
     * Creates the dialog without a mobile number; in card mode the card lookup then gets a null
     * mobile from the arguments.
     */
    public static AuthCardOnFileDialog newInstance(boolean isAuth, OrderObject orderObject) {
        AuthCardOnFileDialog fragment = new AuthCardOnFileDialog();
        Bundle args = new Bundle();
        args.putBoolean("isAuth", isAuth);
        args.putSerializable("order", orderObject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The mobile number is what getCardsOnFile searches by, so it matters only when isAuth is
     * false.
     */
    public static AuthCardOnFileDialog newInstance(boolean isAuth, OrderObject orderObject, String mobile) {
        AuthCardOnFileDialog fragment = new AuthCardOnFileDialog();
        Bundle args = new Bundle();
        args.putBoolean("isAuth", isAuth);
        args.putString("mobile", mobile);
        args.putSerializable("order", orderObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets the user close the dialog by back press or an outside tap before anything is
        // settled.
        setCancelable(true);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_auth_card_on_file_dialog, container, false);
        initViews(view);
        return view;
    }

    /**
     * Sets up the list for the chosen mode, computes tip and total from the order, and binds the
     * settle button; every value the button handler needs is fixed here.
     */
    private void initViews(View view) {
        authorizationsAdapter = new AuthorizationsAdapter();
        cardsAdapter = new CardsAdapter();
        RecyclerView authCardRcv = view.findViewById(R.id.authCardRcv);
        TextView headingTv = view.findViewById(R.id.headingTv);
        TextView emptyTv = view.findViewById(R.id.emptyTv);
        TextView orderTotalTv = view.findViewById(R.id.orderTotalTv);
        TextView tipAmountTv = view.findViewById(R.id.tipAmountTv);
        TextView finalAmountTv = view.findViewById(R.id.finalAmountTv);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        MaterialButton settleBtn = view.findViewById(R.id.settleBtn);
        // Shown until the authorization list is filled or the card lookup answers; both paths hide
        // it.
        progressBar.setVisibility(View.VISIBLE);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), LinearLayout.VERTICAL);
        // A plain colour drawable gives a divider between the authorization or card rows.
        Drawable divider = new ColorDrawable(getResources().getColor(R.color.newDarkGrey));
        dividerItemDecoration.setDrawable(divider);
        authCardRcv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        authCardRcv.addItemDecoration(dividerItemDecoration);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            orderObject = (OrderObject) bundle.getSerializable("order");
            // Defaults to card mode when the flag is missing, while the field itself defaults to
            // auth mode.
            if (bundle.getBoolean("isAuth", false)) {
                authCardRcv.setAdapter(authorizationsAdapter);
                isAuth = true;
                headingTv.setText(getText(R.string.authorizations));
                // If any link in this chain is null, the list stays empty and the empty text and
                // button keep their layout defaults.
                if (orderObject != null && orderObject.getPayments() != null
                        && orderObject.getPayments().getAuthorizations() != null
                        && orderObject.getPayments().getAuthorizations().getDetails() != null) {

                    OrderPayment orderPayment = orderObject.getPayments();
                    authorizationsAdapter.setAuthorizations(
                            orderPayment.getAuthorizations().getDetails()
                    );
                    // An empty details list shows the "no authorizations" text and hides the
                    // button, since there is nothing to select.
                    if (authorizationsAdapter.getItemCount() == 0) {
                        emptyTv.setVisibility(View.VISIBLE);
                        emptyTv.setText(R.string.no_authorizations);
                        settleBtn.setVisibility(View.GONE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                        settleBtn.setVisibility(View.VISIBLE);
                    }
                }
                progressBar.setVisibility(View.GONE);
            } else {
                authCardRcv.setAdapter(cardsAdapter);
                isAuth = false;
                headingTv.setText(getText(R.string.card_on_file));

                String mobile = bundle.getString("mobile");


                // Asynchronous lookup; the list, empty text and button are updated only when this
                // callback returns.
                RcWebServices.getInstance(context).getCardsOnFile(mobile, new Callback<List<PaymentCard>>() {
                    @Override
                    public void onSuccess(List<PaymentCard> response) {
                        cardsAdapter.setPaymentCards(response);
                        progressBar.setVisibility(View.GONE);
                        // An empty result hides the button, as no card can be selected.
                        if (response.isEmpty()) {
                            emptyTv.setVisibility(View.VISIBLE);
                            emptyTv.setText(R.string.no_card_on_file_found);
                            settleBtn.setVisibility(View.GONE);
                        } else {
                            settleBtn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        // The server's failure message is shown in place of the list, and the
                        // button is hidden.
                        emptyTv.setVisibility(View.VISIBLE);
                        emptyTv.setText(message);
                        settleBtn.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }

            // Same "order" argument as orderObject, read again just for the totals.
            OrderObject orderObj = (OrderObject) bundle.getSerializable("order");
            if (orderObj != null) {
                orderTotalTv.setText(MessageFormat.format("${0}", CurrencyUtil.toTwoDecimals(
                        orderObj.getAmount().doubleValue()
                )));
                // The assignment inside the call stores the tip before finalTotal is computed
                // below, so the order of these two statements matters. Example: amount 50.00 gives
                // tip 50.00 × 0.18 = 9.00.
                tipAmountTv.setText(MessageFormat.format("${0}", CurrencyUtil.toTwoDecimals(
                        tipAmount = CurrencyUtil.toTwoDecimalsDouble(orderObj.getAmount().doubleValue() * 0.18)
                )));
                // Continuing the example: 50.00 + 9.00 = 59.00, shown here and used as the charge
                // or capture amount.
                finalAmountTv.setText(MessageFormat.format("${0}",
                        CurrencyUtil.toTwoDecimals(
                                finalTotal = (orderObj.getAmount().doubleValue() + tipAmount)
                        )));
            }
        }
        // The label shows the amount that will be sent, taken from finalTotal as it stands now;
        // with no order it shows 0.
        if (isAuth) {
            settleBtn.setText(MessageFormat.format("{0} ${1}",
                    getText(R.string.capture),
                    CurrencyUtil.toTwoDecimals(finalTotal)));
        } else {
            settleBtn.setText(MessageFormat.format("{0} ${1}",
                    getText(R.string.charge),
                    CurrencyUtil.toTwoDecimals(finalTotal)));
        }
        // Validation happens at click time: nothing is sent until the active adapter holds a
        // selection, otherwise an error dialog is shown.
        settleBtn.setOnClickListener(v -> {
            if (isAuth) {
                if (authorizationsAdapter.selectedOrderAuthPayDetail != null) {
                    settleAuth(authorizationsAdapter.selectedOrderAuthPayDetail);
                } else {
                    DialogUtils.showErrMessage(context, "Authorization not selected");
                }
            } else {
                if (cardsAdapter.paymentCard != null) {
                    forceCharge(cardsAdapter.paymentCard);
                } else {
                    DialogUtils.showErrMessage(context, "Card not selected");
                }
            }
        });
    }

    /**
     * Charges the chosen stored card for the full total including tip, with the tip also sent as
     * its own field. Customer details are attached only when the order has a customer.
     */
    private void forceCharge(PaymentCard paymentCard) {
        ChargeCardRequest chargeCardRequest = new ChargeCardRequest();
        chargeCardRequest.setAmount(String.valueOf(CurrencyUtil.toTwoDecimalsDouble(finalTotal)));
        if (orderObject.getCustomer() != null) {
            ChargeCustomer customer = new ChargeCustomer();
            customer.setFirstName(orderObject.getCustomer().getFirstName());
            customer.setLastName(orderObject.getCustomer().getLastName());
            customer.setMobile(orderObject.getCustomer().getMobilePhone());
            customer.setReferenceNumber(orderObject.getCustomer().getCustomerNumber());
            chargeCardRequest.setCustomer(customer);
        }
        ChargeOrder chargeOrder = new ChargeOrder();
        chargeOrder.setId(String.valueOf(orderObject.getOrderID()));
        chargeCardRequest.setOrder(chargeOrder);
        chargeCardRequest.setTipAmount(String.valueOf(tipAmount));
        // The progress dialog is hidden only on failure; on success the dialog is dismissed
        // instead.
        showProgressDialog(true);
        RcWebServices.getInstance(context).chargeCard(String.valueOf(paymentCard.getId()), chargeCardRequest,
                new Callback<CaptureResponse>() {
                    @Override
                    public void onSuccess(CaptureResponse captureResponse) {
                        // validateNull lets a null status compare as not SUCCESS, and the match
                        // ignores case.
                        if (captureResponse != null && Util.validateNull(captureResponse.getStatus()).equalsIgnoreCase("SUCCESS")) {
                            dismissDialogFragment();
                            // The tip and the charged card are copied onto the response so that
                            // AuthCofTransProcess has them along with the server's result.
                            captureResponse.setTipAmount(tipAmount);
                            captureResponse.setPaymentCard(paymentCard);
                            new AuthCofTransProcess(context, captureResponse, txnCallback);
                        } else if (captureResponse != null) {
                            // A non-success answer reuses onFailure with code 1, so the user sees
                            // the message and processor error on two lines.
                            onFailure(1, Util.validateNull(captureResponse.getMessage())
                                    + "\n" + captureResponse.getProcessorErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, message);
                    }
                });
    }

    /**
     * Captures the chosen authorization for finalTotal, which includes the tip. The authorization
     * ID is used both as the request's id and as the call's path argument, with a fixed reason
     * text.
     */
    private void settleAuth(OrderAuthPayDetail orderAuthPayDetail) {
        CaptureRequest captureRequest = new CaptureRequest();
        captureRequest.setAmount(String.valueOf(CurrencyUtil.toTwoDecimalsDouble(finalTotal)));
        captureRequest.setTipAmount(String.valueOf(tipAmount));
        captureRequest.setId(String.valueOf(orderAuthPayDetail.getAuthorizationID()));
        captureRequest.setReason("Order Delivered");
        showProgressDialog(true);
        RcWebServices.getInstance(context).captureAuthorization(String.valueOf(orderAuthPayDetail.getAuthorizationID()),
                captureRequest, new Callback<CaptureResponse>() {
                    @Override
                    public void onSuccess(CaptureResponse captureResponse) {
                        // Same success rule as forceCharge; only the tip is added to the response
                        // here, not a card.
                        if (captureResponse != null && Util.validateNull(captureResponse.getStatus()).equalsIgnoreCase("SUCCESS")) {
                            dismissDialogFragment();
                            captureResponse.setTipAmount(tipAmount);
                            new AuthCofTransProcess(context, captureResponse, txnCallback);
                        } else if (captureResponse != null) {
                            onFailure(1, Util.validateNull(captureResponse.getMessage())
                                    + "\n" + captureResponse.getProcessorErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, message);
                    }
                });
    }

    /**
     * Builds a checkout request whose mobile number comes first from the cart's primary guest and
     * otherwise from the order's customer; the email always comes from the customer.
     */
    private void orderCheckout() {
        CheckoutOrderRequest orderRequest = new CheckoutOrderRequest();
        // Stops at the first guest flagged as primary; any later primary guest is ignored.
        if (cart != null && cart.getGuests() != null && !cart.getGuests().isEmpty())
            for (CartGuest cartGuest : cart.getGuests()) {
                if (cartGuest.isIsPrimaryGuest()) {
                    orderRequest.setMobile(cartGuest.getMobileNumber());
                    break;
                }
            }
        if (orderObject.getCustomer() != null) {
            orderRequest.setEmail(orderObject.getCustomer().getEmail());
            // The customer's mobile is a fallback, used only when no primary guest supplied one.
            if (Util.isEmpty(orderRequest.getMobile())) {
                orderRequest.setMobile(orderObject.getCustomer().getMobilePhone());
            }
        }
        // A receipt is requested only when an email is present, and an SMS only when a mobile is
        // present.
        if (!Util.isEmpty(orderRequest.getEmail())) {
            orderRequest.setSendReceipt(true);
        }
        if (!Util.isEmpty(orderRequest.getMobile())) {
            orderRequest.setSendSMS(true);
        }
        RcWebServices.getInstance(context).checkoutOrder(String.valueOf(orderObject.getOrderID()),
                orderRequest, new Callback<CasTxnData>() {
                    @Override
                    public void onSuccess(CasTxnData casTxnData) {
                        // On success the progress dialog is hidden, the dialog is closed and a
                        // success message is shown.
                        showProgressDialog(false);
                        dismissDialogFragment();
                        DialogUtils.showSuccMessage(context, "Payment Success!");
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, message);
                    }
                });
    }

    /**
     * Lists an order's authorizations and keeps a single selection, which the settle button reads
     * through selectedOrderAuthPayDetail.
     */
    private class AuthorizationsAdapter extends RecyclerView.Adapter<AuthorizationsAdapter.ViewHolder> {

        List<OrderAuthPayDetail> authorizations = new ArrayList<>();
        /**
         * Compared with equals in setData to decide which row shows the tick.
         */
        private OrderAuthPayDetail selectedOrderAuthPayDetail;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.layout_authorization_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AuthorizationsAdapter.ViewHolder holder, int position) {
            holder.setData(authorizations.get(position));
        }

        @Override
        public int getItemCount() {
            return authorizations.size();
        }

        /**
         * Replaces the list reference rather than copying it, then redraws every row.
         */
        public void setAuthorizations(List<OrderAuthPayDetail> authorizations) {
            this.authorizations = authorizations;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final AppCompatImageView selectedAuthIv;
            private final AppCompatImageView cardTypeIv;
            private final TextView authAmountTv;
            private final TextView cardNumberTv;
            private final TextView cardTypeTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                selectedAuthIv = itemView.findViewById(R.id.selectedAuthIv);
                cardTypeIv = itemView.findViewById(R.id.cardTypeIv);
                authAmountTv = itemView.findViewById(R.id.authAmountTv);
                cardNumberTv = itemView.findViewById(R.id.cardNumberTv);
                cardTypeTv = itemView.findViewById(R.id.cardTypeTv);
                itemView.setOnClickListener(this);
            }

            /**
             * Rebinds the tick on every bind, so reused rows never keep a stale selection mark.
             */
            public void setData(OrderAuthPayDetail authPayDetail) {
                if (selectedOrderAuthPayDetail != null && selectedOrderAuthPayDetail.equals(authPayDetail)) {
                    selectedAuthIv.setImageResource(R.drawable.ic_tick);
                } else {
                    selectedAuthIv.setImageResource(R.drawable.ic_checkbox_blank_outline);
                }
                cardTypeIv.setImageResource(Util.getCardImageByType(authPayDetail.getCardType()));
                authAmountTv.setText(MessageFormat.format("${0}", CurrencyUtil.toTwoDecimals(authPayDetail.getAmount().doubleValue())));
                cardNumberTv.setText(authPayDetail.getCardNumber());
                cardTypeTv.setText(authPayDetail.getCardType());
            }

            @Override
            public void onClick(View v) {
                // Stores the tapped item and redraws all rows, so the previous row's tick is
                // cleared.
                selectedOrderAuthPayDetail = authorizations.get(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Lists stored payment cards with a single selection, read by the settle button through
     * paymentCard. It reuses the authorization row layout and binds no amount.
     */
    private class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

        List<PaymentCard> paymentCards = new ArrayList<>();
        /**
         * Null until a row is tapped; the settle button refuses to charge while it is null.
         */
        private PaymentCard paymentCard;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.layout_authorization_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CardsAdapter.ViewHolder holder, int position) {
            holder.setData(paymentCards.get(position));
        }

        @Override
        public int getItemCount() {
            return paymentCards.size();
        }

        /**
         * Takes the lookup result as is and redraws every row.
         */
        public void setPaymentCards(List<PaymentCard> paymentCards) {
            this.paymentCards = paymentCards;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final AppCompatImageView selectedAuthIv;
            private final AppCompatImageView cardTypeIv;
            private final TextView cardNumberTv;
            private final TextView cardTypeTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                selectedAuthIv = itemView.findViewById(R.id.selectedAuthIv);
                cardTypeIv = itemView.findViewById(R.id.cardTypeIv);
                cardNumberTv = itemView.findViewById(R.id.cardNumberTv);
                cardTypeTv = itemView.findViewById(R.id.cardTypeTv);
                itemView.setOnClickListener(this);
            }

            /**
             * The qualified field name is needed because the parameter shadows the adapter's
             * selected card.
             */
            public void setData(PaymentCard paymentCard) {
                if (CardsAdapter.this.paymentCard != null && CardsAdapter.this.paymentCard.equals(paymentCard)) {
                    selectedAuthIv.setImageResource(R.drawable.ic_tick);
                } else {
                    selectedAuthIv.setImageResource(R.drawable.ic_checkbox_blank_outline);
                }
                cardTypeIv.setImageResource(Util.getCardImageByType(paymentCard.getType()));
                cardNumberTv.setText(paymentCard.getCardNumber());
                cardTypeTv.setText(paymentCard.getType());
            }

            @Override
            public void onClick(View v) {
                // Like the authorization list, a tap replaces the single selection and triggers a
                // full redraw.
                paymentCard = paymentCards.get(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Callback type with a single no-argument method for a completed payment.
     */
    public interface AuthPaymentListener {
        void onPaymentSuccess();
    }
}
