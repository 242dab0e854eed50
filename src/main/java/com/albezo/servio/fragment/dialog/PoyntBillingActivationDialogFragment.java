/*
 * Lists subscription plans from PoyntConstants in a three-column grid. When a plan is tapped, it
 * asks the billing service bound by the host activity for a buy intent and launches it. The host
 * activity must implement both nested interfaces: onAttach rejects any other context, and
 * onActivityCreated reads the IPoyntInAppBillingService from it. The purchase outcome comes back
 * through onActivityResult, where success closes the dialog and reports to the host, and
 * cancellation shows a card-declined alert. The current dialog is kept in a static field so
 * dismissDialog can be called without an instance.
 */
package com.albezo.servio.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.poynt.os.services.v1.IPoyntInAppBillingService;

import com.albezo.servio.R;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.objects.PoyntAmounts;
import com.albezo.servio.objects.PoyntSubscriptionDetails;
import com.albezo.servio.objects.PoyntSubscriptionStatusDetails;
import com.albezo.servio.util.PoyntConstants;
import com.albezo.webservice.util.RcNumberFormatter;

import java.util.ArrayList;

public class PoyntBillingActivationDialogFragment extends BaseDialogFragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String TAG = "PoyntBillingActivationDialogFragment: ";
    /**
     * Request code that links the launched buy intent to its result in onActivityResult.
     */
    private static final int BUY_INTENT_REQUEST_CODE = 1000;
    private static final int REQUEST_CODE = 200;
    /**
     * Columns in the plan grid, also passed to the item decoration so spacing matches the column
     * count.
     */
    private static final int GRID_COLUMNS = 3;

    private OnPoyntBillingActivationListener mListener;

    /**
     * Taken from the host activity in onActivityCreated. While it is null, tapping a plan only
     * logs that billing is not connected.
     */
    private IPoyntInAppBillingService mBillingService;

    protected RecyclerView recyclerView;
    private BillingPlanesAdapter billingPlanesAdapter;
    private Activity activity;
    private Context context;
    /**
     * Static, so dismissDialog reaches the dialog stored by the most recent onActivityCreated;
     * each new run overwrites it.
     */
    private static Dialog dialogFragment;

    public static PoyntBillingActivationDialogFragment newInstance() {
        PoyntBillingActivationDialogFragment fragment = new PoyntBillingActivationDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poynt_billing_activation_dialog, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        context = getActivity();
        // This cast relies on onAttach having already checked that the activity implements
        // PoyntBillingService.
        mBillingService = ((PoyntBillingActivationDialogFragment.PoyntBillingService) activity).getPoyntBillingService();
        dialogFragment = getDialog();
        setDialogWindowSize(0.98, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }


    private void initViews() {
        View view = getView();
        if (view != null) {
            Toolbar toolbar = getView().findViewById(R.id.toolbar);
            // Closing from the toolbar dismisses the dialog and finishes the host activity without
            // calling the activation listener.
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_close) {
                    dismissDialog();
                    activity.finish();
                }
                return true;
            });

            toolbar.inflateMenu(R.menu.menu_dialog_fragment);
            toolbar.setTitle(getResources().getString(R.string.please_select_subscription_plan));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.white));

            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, GRID_COLUMNS));
            recyclerView.addItemDecoration(new GridItemDecoration(GRID_COLUMNS, GridItemDecoration.dpToPx(3), true));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each plan in this list becomes one grid cell.
            PoyntSubscriptionDetails poyntSubscriptionDetails = PoyntConstants.getPoyntSubscriptionDetails();
            getArguments().getString(ARG_PARAM1);
            billingPlanesAdapter = new BillingPlanesAdapter(poyntSubscriptionDetails.getList());
            recyclerView.setAdapter(billingPlanesAdapter);
        }
    }

    /**
     * Acts on whichever dialog was stored last and does nothing when none has been stored.
     */
    public static void dismissDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both interfaces are required. Only the listener is stored here; the billing service is
        // fetched later in onActivityCreated.
        if (context instanceof PoyntBillingActivationDialogFragment.OnPoyntBillingActivationListener && context instanceof PoyntBillingActivationDialogFragment.PoyntBillingService) {
            mListener = (PoyntBillingActivationDialogFragment.OnPoyntBillingActivationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPoyntBillingActivationListener and PoyntBillingService");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onBillingPlaneSelected does nothing once the fragment is detached.
        mListener = null;
    }

    /**
     * Dismisses and notifies only while attached. With no listener the result is dropped and the
     * dialog stays open.
     */
    public void onBillingPlaneSelected(int resultCode) {
        if (mListener != null) {
            dismissDialog();
            mListener.onPoyntBillingActivation(resultCode);
        }
    }

    public interface OnPoyntBillingActivationListener {
        void onPoyntBillingActivation(int resultCode);
    }

    public interface PoyntBillingService {
        IPoyntInAppBillingService getPoyntBillingService();
    }

    /**
     * Binds each plan's name, first price and interval into a card, and starts the buy flow for
     * the tapped plan.
     */
    public class BillingPlanesAdapter extends RecyclerView.Adapter<PoyntBillingActivationDialogFragment.BillingPlanesAdapter.ViewHolder> {

        public ArrayList<PoyntSubscriptionStatusDetails> subscriptionDetailsList;

        public BillingPlanesAdapter(ArrayList<PoyntSubscriptionStatusDetails> subscriptionDetailsList) {
            this.subscriptionDetailsList = subscriptionDetailsList;
        }

        @Override
        public PoyntBillingActivationDialogFragment.BillingPlanesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_poynt_billing_activation, parent, false);
            return new PoyntBillingActivationDialogFragment.BillingPlanesAdapter.ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final PoyntBillingActivationDialogFragment.BillingPlanesAdapter.ViewHolder holder, final int position) {
            // The position is read once at bind time and kept by the click listener, which uses it
            // to look up the plan id.
            int mPosition = holder.getAdapterPosition();

            try {
                PoyntSubscriptionStatusDetails details = subscriptionDetailsList.get(position);
                if (details != null) {
                    holder.planeName.setText(details.getName());
                    ArrayList<PoyntAmounts> amounts = details.getAmounts();
                    // Only the first amount is shown; for plans with no amounts, the amount and
                    // interval views are not set.
                    if (amounts != null && amounts.size() > 0) {
                        PoyntAmounts poyntAmounts = amounts.get(0);
                        long amount = poyntAmounts.getValue();
                        // The value is divided by 100 in long arithmetic before formatting, so any
                        // remainder drops: 1999 becomes 19, then the symbol is put in front.
                        String currency = poyntAmounts.getSymbol() + RcNumberFormatter.toCurrency(amount / 100);
                        holder.planeAmount.setText(currency);
                        holder.intervalPeriod.setText(details.getInterval());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchPoyntBillingFragment(subscriptionDetailsList.get(mPosition).getPlanId());
                    }
                });

            } catch (Exception e) {
                // A bind error is only logged, so that cell may be left partly filled.
                Logger.info(TAG, e.getMessage());
            }
        }


        @Override
        public int getItemCount() {
            return subscriptionDetailsList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            View view;
            final TextView planeName;
            final TextView planeAmount;
            final TextView intervalPeriod;

            ViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                planeName = itemView.findViewById(R.id.planeName);
                planeAmount = view.findViewById(R.id.planeAmount);
                intervalPeriod = view.findViewById(R.id.intervalPeriod);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + planeName.getText() + "'";
            }

        }
    }

    /**
     * Asks for a buy intent for the plan and launches it for a result under
     * BUY_INTENT_REQUEST_CODE. Each failure is only logged and the dialog stays open: no service,
     * no bundle, no BUY_INTENT key, a null intent, a send error or a remote error.
     */
    private void launchPoyntBillingFragment(String planId) {
        PendingIntent intent;
        Bundle buyIntentBundle;
        if (mBillingService != null) {
            Logger.info(TAG, "Requesting billing intent...");
            try {
                buyIntentBundle = this.getBillingFragmentIntent(planId);
                if (buyIntentBundle != null && buyIntentBundle.containsKey("BUY_INTENT")) {
                    intent = buyIntentBundle.getParcelable("BUY_INTENT");
                    if (intent != null) {
                        try {
                            // Started from the fragment, so the result is delivered to this
                            // fragment's onActivityResult.
                            this.startIntentSenderForResult(intent.getIntentSender(), BUY_INTENT_REQUEST_CODE, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            Logger.error(TAG, "Failed to launch billing fragment!");
                        }
                    } else {
                        Logger.error(TAG, "Did not receive buy intent!");
                    }
                } else {
                    Logger.error(TAG, "Failed to obtain billing fragment intent!");
                }
            } catch (RemoteException e) {
                Logger.error(TAG, e.getMessage());
            }
        } else {
            Logger.info(TAG, "NOT CONNECTED TO INAPP-BILLING");
            Logger.info(TAG, "Not Connected to inApp Billing Service");
        }
    }


    /**
     * Sends the plan id under "plan_id" along with the app's package name. The service's reply
     * bundle is returned unchanged, and remote errors pass up to the caller.
     */
    private Bundle getBillingFragmentIntent(String planId) throws RemoteException {
        Bundle buyIntentParams = new Bundle();

        Logger.info(TAG, "plan_id : " + planId);
        buyIntentParams.putString("plan_id", planId);
        Bundle buyIntentBundle = mBillingService.getBillingIntent(activity.getPackageName(), buyIntentParams);
        return buyIntentBundle;
    }

    /**
     * Only BUY_INTENT_REQUEST_CODE is handled. RESULT_OK closes the dialog and reports to the
     * host. RESULT_CANCELED keeps the dialog open and shows a card-declined alert so the user can
     * try again, and other result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BUY_INTENT_REQUEST_CODE:
                // Buy plan return
                if (resultCode == Activity.RESULT_OK) {
                    Logger.info(TAG, "Subscription request was successful - run Check Subscription to confirm!");
                    onBillingPlaneSelected(resultCode);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Buy plan failed
                    Logger.info(TAG, Activity.RESULT_CANCELED == resultCode ? "Result canceled" : "NOT canceled");
                    Logger.info(TAG, "Subscription request failed!");
                    CustomAlertDialog dialog = new CustomAlertDialog(activity);
                    dialog.setContentText("The card details is not accepted. Please use a different card.")
                            .setTitleText("Subscription failed");
                    dialog.show();
                }

                break;
        }
    }
}
