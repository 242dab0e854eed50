/*
 * Shows a bottom sheet of cart actions: transaction discount, sales person, tax exemption toggle
 * and clear cart. Its checkout button is kept hidden. On creation, each action's visibility is
 * read from PermissionRepository. On click, the discount, sales person and clear actions fetch
 * their permission again and, when it is marked override, run only after an
 * OverrideLoginDialogFragment reports success. The host activity must implement
 * CartMoreOptionsListener; onAttach throws otherwise. The discount, tax and clear actions report
 * the chosen CartMoreOptions to the host before the sheet dismisses itself.
 */
package com.albezo.servio.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.activity.AddSalesPersonActivity;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.PromotionsApplyActivity;
import com.albezo.servio.activity.TenderSelectionActivity;
import com.albezo.servio.enums.CartMoreOptions;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.Objects;

public class CartMoreOptionsDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = "CartMoreOptionsDialogFragment";
    /**
     * Argument key for the isFromCheckout flag passed to newInstance; it is read back in onCreate
     * and defaults to false when no arguments exist.
     */
    private static final String ARG_IS_FROM_CHECKOUT = "ARG_IS_FROM_CHECKOUT";
    private boolean isFromCheckout = false;
    private Activity activity;
    /**
     * Assigned in onActivityCreated from the is_landscape resource; no other code here reads it.
     */
    private boolean isLandscapeMode = false;
    private Context context;

    private Button closeMoreOption;
    private Button applyDiscount;
    private Button taxExempt;
    private Button clearCart;
    private Button salesPerson;
    private MaterialButton btnCheckOut;

    public static CartMoreOptionsDialogFragment newInstance(boolean isFromCheckout) {
        CartMoreOptionsDialogFragment fragment = new CartMoreOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_CHECKOUT, isFromCheckout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.isFromCheckout = getArguments().getBoolean(ARG_IS_FROM_CHECKOUT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment has no context yet; getTheme() keeps any style set
        // on the fragment.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getContext()), getTheme());
        // On show, the sheet is forced fully expanded, so every option is visible at once rather
        // than only the collapsed peek height.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return bottomSheetDialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_more_options_dialog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        this.context = getActivity();
        this.isLandscapeMode = getResources().getBoolean(R.bool.is_landscape);

        // initViews calls getView(), so it must run after onCreateView has returned the inflated
        // layout; onActivityCreated comes after that.
        initViews();
    }

    private void initViews() {
        View layout = getView();
        if (layout != null) {
            closeMoreOption = layout.findViewById(R.id.closeMoreOption);
            applyDiscount = layout.findViewById(R.id.applyDiscount);
            taxExempt = layout.findViewById(R.id.taxExempt);
            clearCart = layout.findViewById(R.id.clearCart);
            salesPerson = layout.findViewById(R.id.salesPerson);
            btnCheckOut = layout.findViewById(R.id.btnCheckOut);
            // The checkout button is always hidden, although its label and click handler are still
            // set further down.
            btnCheckOut.setVisibility(View.GONE);

            // The label offers the opposite of the current state: when the transaction is already
            // tax exempt, the button reads "apply tax" in grey.
            if (TempTxnData.isTaxExempt) {
                taxExempt.setText(R.string.apply_tax);
                taxExempt.setTextColor(getResources().getColor(R.color.newGrey));
            } else {
                taxExempt.setText(R.string.tax_exempt);
                taxExempt.setTextColor(getResources().getColor(R.color.priOrange));
            }

            closeMoreOption.setOnClickListener(view -> dismiss());

            // From checkout, clear cart is hidden outright; elsewhere its visibility waits on the
            // cart.clear permission callback.
            if (isFromCheckout) {
                clearCart.setVisibility(View.GONE);
            } else {
                PermissionRepository.getInstance().getPermission("cart.clear", data -> {
                    boolean isVisible = true;
                    // An entry is hidden only when access is NOACCESS and no override is allowed.
                    // NOACCESS with override stays visible, because the click path asks for an
                    // override login.
                    if (data.getAccess().equalsIgnoreCase("NOACCESS") && !data.isOverride()) {
                        isVisible = false;
                    }
                    clearCart.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                });
            }

            PermissionRepository.getInstance().getPermission("cart.promotion",
                    data -> {
                        boolean isVisible = true;
                        if (data.getAccess().equalsIgnoreCase("NOACCESS") && !data.isOverride()) {
                            isVisible = false;
                        }
                        applyDiscount.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    });
            applyDiscount.setOnClickListener(view -> {
                // The permission is fetched again on each click rather than reused from the
                // visibility check. The action order is: open PromotionsApplyActivity on top of
                // the host, tell the listener, then dismiss.
                PermissionRepository.getInstance().getPermission("cart.promotion", data -> {
                    if (data.isOverride()) {
                        OverrideLoginDialogFragment overrideLoginDialogFragment = OverrideLoginDialogFragment.newInstance();
                        overrideLoginDialogFragment.setListener(() -> {
                            startNewActivity(PromotionsApplyActivity.class, true);
                            onOptionSelected(CartMoreOptions.TXN_DISCOUNT);
                            dismiss();
                        });
                        // The override dialog is a child of this fragment, so it goes away if this
                        // sheet is dismissed before the login completes.
                        overrideLoginDialogFragment.show(getChildFragmentManager(), OverrideLoginDialogFragment.class.getCanonicalName());
                    } else {
                        startNewActivity(PromotionsApplyActivity.class, true);
                        onOptionSelected(CartMoreOptions.TXN_DISCOUNT);
                        dismiss();
                    }
                });
            });

            // The sales person entry follows the cart.salesperson permission as the discount entry
            // follows cart.promotion.
            PermissionRepository.getInstance().getPermission("cart.salesperson", data ->
                    salesPerson.setVisibility(data.getAccess().equalsIgnoreCase("NOACCESS") && !data.isOverride() ? View.GONE : View.VISIBLE));
            // Same flow as the discount entry, but no option is reported to the listener before
            // dismissing.
            salesPerson.setOnClickListener(view -> PermissionRepository.getInstance().getPermission("cart.salesperson", data -> {
                if (data.isOverride()) {
                    OverrideLoginDialogFragment overrideLoginDialogFragment = OverrideLoginDialogFragment.newInstance();
                    overrideLoginDialogFragment.setListener(() -> {
                        startNewActivity(AddSalesPersonActivity.class, true);
                        dismiss();
                    });
                    overrideLoginDialogFragment.show(getChildFragmentManager(), OverrideLoginDialogFragment.class.getCanonicalName());
                } else {
                    startNewActivity(AddSalesPersonActivity.class, true);
                    dismiss();
                }
            }));

            taxExempt.setOnClickListener(v -> {
                // The global exemption flag is flipped first, so reUpdateTempSaleItems
                // recalculates the items under the new state before the host is notified.
                TempTxnData.isTaxExempt = !TempTxnData.isTaxExempt;
                TempSaleItems.reUpdateTempSaleItems(false);
                onOptionSelected(CartMoreOptions.TAX_EXEMPT);
                dismiss();
            });

            clearCart.setOnClickListener(view -> {
                PermissionRepository.getInstance().getPermission("cart.clear", data -> {
                    if (data.isOverride()) {
                        OverrideLoginDialogFragment overrideLoginDialogFragment = OverrideLoginDialogFragment.newInstance();
                        overrideLoginDialogFragment.setListener(() -> {
                            TempSaleItems.clearTempSaleItems();
                            TempTxnData.clearTempTxnData();
                            try {
                                // requireNonNull turns a detached fragment into the
                                // NullPointerException caught below, so the cart is still reported
                                // cleared even if the customer cannot be removed.
                                Objects.requireNonNull(getActivity());
                                ((BaseActivity) getActivity()).removeCartCustomer();
                            } catch (NullPointerException exception) {
                                exception.printStackTrace();
                            }

                            onOptionSelected(CartMoreOptions.CLEAR_CART);
                            dismiss();
                        });
                        overrideLoginDialogFragment.show(getChildFragmentManager(), OverrideLoginDialogFragment.class.getCanonicalName());
                    } else {
                        TempSaleItems.clearTempSaleItems();
                        TempTxnData.clearTempTxnData();
                        try {
                            Objects.requireNonNull(getActivity());
                            ((BaseActivity) getActivity()).removeCartCustomer();
                        } catch (NullPointerException exception) {
                            exception.printStackTrace();
                        }

                        onOptionSelected(CartMoreOptions.CLEAR_CART);
                        dismiss();
                    }
                });
            });

            // The label combines the sale item count and the total due rounded to two decimals,
            // filled into the item_count_with_price string.
            btnCheckOut.setText(getString(R.string.item_count_with_price, TempSaleItems.getSaleItemsCount(), CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue)));
            btnCheckOut.setOnClickListener(view -> {
                startNewActivity(TenderSelectionActivity.class, true);
                dismiss();
            });
        }
    }

    /**
     * Same flag logic as BaseDialogFragment's helper; every call in this class passes true, so the
     * host activity always stays on the back stack.
     */
    private void startNewActivity(Class<?> cls, boolean isBackStock) {
        Intent intent = new Intent(activity, cls);
        if (!isBackStock) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
        }
        startActivity(intent);
    }

    public void onOptionSelected(CartMoreOptions option) {
        // After onDetach nulls the listener, selections are silently dropped.
        if (mListener != null) {
            mListener.onCartOptionSelected(option);
        }
    }

    private CartMoreOptionsListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof CartMoreOptionsListener) {
            mListener = (CartMoreOptionsListener) context;
        } else {
            // Attaching to a host that does not implement the listener fails fast here, instead of
            // dropping selections later.
            throw new RuntimeException(context.toString() + " must implement CartMoreOptionsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host activity to react after a cart option has changed cart or
     * transaction state.
     */
    public interface CartMoreOptionsListener {

        void onCartOptionSelected(CartMoreOptions option);
    }
}
