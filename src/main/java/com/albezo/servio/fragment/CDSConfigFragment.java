/*
 * Builds a settings screen for a customer display. Its right panel switches among three sections:
 * resting screen, theme and recommended items. initRightViews binds the views and loads the
 * switches, web URL, text entries and carousel products from CDSServices, then setDefaultData
 * replays a click on the stored display type. onViewClicked records the chosen type button in
 * displayViewId, and the set-display button passes it to setDigitalDisplay, which writes the type
 * code and its content. The image and logo types share one preview and URL field, which
 * image-picker results also fill through onActivityResult, and the web URL is saved in onStop.
 */
package com.albezo.servio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.button.MaterialButton;
import com.albezo.sdk.cds.CDSServices;
import com.albezo.sdk.cds.model.DigitalTextDisplay;
import com.albezo.sdk.cds.model.Product;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.cds.CustomerDisplayCarouselAdapter;
import com.albezo.servio.cds.CustomerDisplayTextConfigAdapter;
import com.albezo.servio.glide.GlideApp;
import com.albezo.servio.util.CustomImageLoader;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CDSConfigFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Column count of the carousel product grid.
     */
    private static final int GRID_COLUMNS = 3;
    /**
     * Request code whose RESULT_OK result carries a "productId" extra, which onActivityResult
     * loads into the carousel.
     */
    private static final int REQUEST_FOR_ACTIVITY_CODE = 1256;
    /* Right */
    private CDSServices cdsServices;
    /**
     * Right-panel section containers; setRightViewsVisibility shows the one that matches the
     * tapped header.
     */
    private ConstraintLayout restingScreenView;
    private ConstraintLayout themeConfigView;
    private ConstraintLayout recItemsView;

    /**
     * Header labels that act as tabs for the three right-panel sections.
     */
    private AppCompatTextView themeSettings;
    private AppCompatTextView recItems;
    private AppCompatTextView restingcreen;
    private View restingscreenNestedView;
    private LinearLayout restingLinearButtons;

    /**
     * The four display-type buttons; setButtonTint gives the selected one the selected background
     * and white text.
     */
    private Button btnTextDisplay;
    private Button btnImageDisplay;
    private Button btnCarouselDisplay;
    private Button btnCompanyLogoDisplay;

    private AppCompatImageView digitalDisplayImage;
    /**
     * URL or file path for the image and logo types. It is filled from the stored image URL, the
     * stored logo or a picked image, and setDigitalDisplay reads it back.
     */
    private AppCompatEditText digitalDisplayImageUrl;
    private NestedScrollView textDisplayScroll;
    private RecyclerView recyclerTextDisplayView;
    private CustomerDisplayTextConfigAdapter displayTextAdapter;
    private RecyclerView recyclerCarouselView;
    private CustomerDisplayCarouselAdapter displayCarouselAdapter;
    private EditText edtWebViewUrl;
    /**
     * Most recent bitmap delivered to the preview by any of the Glide callbacks.
     */
    private Bitmap bitmap;
    /**
     * Text entries for the text display; initRightViews turns a missing stored value into an empty
     * array, so this is non-null afterwards.
     */
    private SparseArray<DigitalTextDisplay> textDisplaySparse;

    /**
     * Id of the currently selected digital display button.
     */
    private int displayViewId;

    /**
     * New instance of the CDS config fragment.
     *
     * @return the CDS config fragment
     */
    public static CDSConfigFragment newInstance() {
        return new CDSConfigFragment();
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c_d_s_config, container, false);
        // Must be set before initRightViews, which reads the stored web URL, switch states and
        // display data from it.
        cdsServices = CDSServices.getInstance(context);
        initRightViews(view);
        return view;
    }

    private void initRightViews(View view) {
        restingScreenView = view.findViewById(R.id.restingScreenView);
        restingLinearButtons = view.findViewById(R.id.linearButtons);
        themeConfigView = view.findViewById(R.id.themeSettingsView);
        recItemsView = view.findViewById(R.id.recommendedItemsView);

        themeSettings = view.findViewById(R.id.themeSettings);
        recItems = view.findViewById(R.id.recItems);
        restingcreen = view.findViewById(R.id.restingcreen);
        restingscreenNestedView = view.findViewById(R.id.restingscreenNestedView);

        btnTextDisplay = view.findViewById(R.id.btnTextDisplay);
        btnImageDisplay = view.findViewById(R.id.btnImageDisplay);
        btnCarouselDisplay = view.findViewById(R.id.btnCarouselDisplay);
        btnCompanyLogoDisplay = view.findViewById(R.id.btnCompanyLogoDisplay);

        digitalDisplayImage = view.findViewById(R.id.digitalDisplayImage);
        digitalDisplayImageUrl = view.findViewById(R.id.digitalDisplayImageUrl);
        textDisplayScroll = view.findViewById(R.id.textDisplayScroll);
        recyclerTextDisplayView = view.findViewById(R.id.recyclerTextDisplayView);
        recyclerCarouselView = view.findViewById(R.id.recyclerCarouselView);

        MaterialButton setDisplayButton = view.findViewById(R.id.setDisplayButton);
        SwitchCompat switchCDSTheme = view.findViewById(R.id.switchCDSTheme);
        SwitchCompat switchCDSWebView = view.findViewById(R.id.switchCDSWebView);
        SwitchCompat switchCDSRecItems = view.findViewById(R.id.switchCDSRecItems);

        edtWebViewUrl = view.findViewById(R.id.edtWebViewUrl);
        // A stored URL that Util.isEmptyString rejects is shown as an empty field.
        String webViewUrl = cdsServices.getStoreInfoWebUrl();
        webViewUrl = Util.isEmptyString(webViewUrl) ? "" : webViewUrl;
        edtWebViewUrl.setText(webViewUrl);

        // Set Modes
        switchCDSTheme.setChecked(cdsServices.isLightModeTheme());
        // Each listener is attached after its setChecked call, so loading the stored state does
        // not write it straight back; every later toggle is saved at once.
        switchCDSTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cdsServices.setTheme(isChecked);
            }
        });
        switchCDSWebView.setChecked(cdsServices.isWebViewEnabled());
        switchCDSWebView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cdsServices.setWebViewEnable(isChecked);
            }
        });
        switchCDSRecItems.setChecked(cdsServices.isRecItemsViewEnable());
        switchCDSRecItems.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cdsServices.setRecItemsViewEnable(isChecked);
            }
        });

        // Set Listeners

        restingcreen.setOnClickListener(this);
        recItems.setOnClickListener(this);
        themeSettings.setOnClickListener(this);

        // The type buttons, the preview image and the set button all route through onClick to
        // onViewClicked.
        btnImageDisplay.setOnClickListener(this);
        btnCompanyLogoDisplay.setOnClickListener(this);
        btnCarouselDisplay.setOnClickListener(this);
        btnTextDisplay.setOnClickListener(this);

        digitalDisplayImage.setOnClickListener(this);
        setDisplayButton.setOnClickListener(this);

        // Set Layout managers
        recyclerCarouselView.setLayoutManager(new GridLayoutManager(activity, GRID_COLUMNS, GridLayoutManager.VERTICAL, false));
        recyclerCarouselView.setItemAnimator(new DefaultItemAnimator());

        // A null result becomes an empty array, so both the adapter and the fallback in
        // setDigitalDisplay get an array.
        textDisplaySparse = cdsServices.getDigitalTextDisplay();
        if (textDisplaySparse == null)
            textDisplaySparse = new SparseArray<>();
        displayTextAdapter = new CustomerDisplayTextConfigAdapter(context, textDisplaySparse);
        recyclerTextDisplayView.setAdapter(displayTextAdapter);

        // Same null fallback for the carousel products; the fragment itself is also handed to the
        // adapter.
        List<Product> carouselItemsDisplay = cdsServices.getCarouselItemsDisplay();
        if (carouselItemsDisplay == null)
            carouselItemsDisplay = new ArrayList<>();
        displayCarouselAdapter = new CustomerDisplayCarouselAdapter(getActivity(), carouselItemsDisplay, this);
        recyclerCarouselView.setAdapter(displayCarouselAdapter);
        // Runs last because replaying a click touches the views, adapters and preview bound above.
        setDefaultData();

    }

    /**
     * Shows one right-panel section using the three visibilities. Hiding the resting section also
     * hides the type buttons, preview and URL field. Showing it again restores only the button
     * row, so the preview and URL field stay hidden until a type button calls setViewsVisibility.
     */
    private void setRightViewsVisibility(int visibilityResting, int visibilityTheme, int visibilityRecItems) {
        if (visibilityResting == View.VISIBLE) {
            restingLinearButtons.setVisibility(View.VISIBLE);
        } else {
            // Hide other views automatically.
            digitalDisplayImage.setVisibility(View.GONE);
            digitalDisplayImageUrl.setVisibility(View.GONE);
            restingLinearButtons.setVisibility(View.GONE);
        }

        restingscreenNestedView.setVisibility(visibilityResting);
        themeConfigView.setVisibility(visibilityTheme);
        recItemsView.setVisibility(visibilityRecItems);
    }


    /**
     * Forwards only the id, so setDefaultData can drive the same logic without a view.
     */
    @Override
    public void onClick(View v) {
        onViewClicked(v.getId());
    }

    /**
     * On view clicked.
     *
     * @param viewId the view id
     */
    public void onViewClicked(int viewId) {
        // Each type button stores its id in displayViewId, tints the buttons and shows its editor;
        // nothing reaches the display until setDisplayButton is pressed. For example, tapping
        // btnCarouselDisplay records its id, highlights the third button and shows only the
        // carousel grid.
        switch (viewId) {

            case R.id.btnImageDisplay:
                this.displayViewId = viewId;
                setButtonTint(R.drawable.default_list_tem_bg, R.drawable.selected_list_item_bg, R.drawable.default_list_tem_bg, R.drawable.default_list_tem_bg);
                // The stored URL is written into the shared field and read back from it, so the
                // preview uses the same text that setDigitalDisplay will later save.
                String imageUrl = cdsServices.getDigitalDisplayImageUrl();
                digitalDisplayImageUrl.setText(imageUrl);
                String imgUrl = Util.validateNull(digitalDisplayImageUrl.getText());
                if (!Util.isEmptyString(imgUrl)) {
                    // Loads asynchronously; setResource runs on success, keeps the bitmap and
                    // shows the preview. With an empty URL nothing loads, and the preview keeps
                    // whatever image it had.
                    GlideApp.with(context).asBitmap().load(imgUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new BitmapImageViewTarget(digitalDisplayImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            bitmap = resource;
                            digitalDisplayImage.setImageBitmap(bitmap);
                            digitalDisplayImage.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // Makes the preview and URL field visible before the load finishes.
                setViewsVisibility(View.GONE, View.VISIBLE, View.GONE);

                break;
            default:
                // Any other id shows a short toast and is then recorded in displayViewId by the
                // branch below, so a later set press matches no type in setDigitalDisplay.
                Toast.makeText(bActivity, "invalid", Toast.LENGTH_SHORT).show();
                // falls through to the text display
            case R.id.btnTextDisplay:
                this.displayViewId = viewId;
                setButtonTint(R.drawable.selected_list_item_bg, R.drawable.default_list_tem_bg, R.drawable.default_list_tem_bg, R.drawable.default_list_tem_bg);
                setViewsVisibility(View.VISIBLE, View.GONE, View.GONE);
                // Refreshes the text list from textDisplaySparse as it becomes visible.
                notifyDisplayTextAdapter();
                break;
            case R.id.btnCarouselDisplay:
                this.displayViewId = viewId;
                setButtonTint(R.drawable.default_list_tem_bg, R.drawable.default_list_tem_bg, R.drawable.selected_list_item_bg, R.drawable.default_list_tem_bg);
                setViewsVisibility(View.GONE, View.GONE, View.VISIBLE);
                break;
            case R.id.btnCompanyLogoDisplay:
                // Same flow as the image type, but the field is fed from the stored store logo
                // instead of the stored image URL.
                setButtonTint(R.drawable.default_list_tem_bg, R.drawable.default_list_tem_bg, R.drawable.default_list_tem_bg, R.drawable.selected_list_item_bg);
                this.displayViewId = viewId;
                String imageLogoUrl = cdsServices.getStoreLogo();
                digitalDisplayImageUrl.setText(imageLogoUrl);
                String companyLogo = Util.validateNull(digitalDisplayImageUrl.getText());
                if (!Util.isEmptyString(companyLogo)) {
                    GlideApp.with(context).asBitmap().load(companyLogo)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new BitmapImageViewTarget(digitalDisplayImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            bitmap = resource;
                            digitalDisplayImage.setImageBitmap(bitmap);
                            digitalDisplayImage.setVisibility(View.VISIBLE);
                        }
                    });
                }
                setViewsVisibility(View.GONE, View.VISIBLE, View.GONE);
                break;
            case R.id.digitalDisplayImage:
                // Opens the image picker; its result arrives in onActivityResult.
                itemImageSelectionOptionDialog();
                break;
            case R.id.setDisplayButton:
                // Applies whichever type button was chosen last.
                setDigitalDisplay(displayViewId);
                break;
            // The three section headers only switch the right panel and leave displayViewId
            // unchanged.
            case R.id.recItems:
                setRightViewsVisibility(View.GONE, View.GONE, View.VISIBLE);
                break;
            case R.id.themeSettings:
                setRightViewsVisibility(View.GONE, View.VISIBLE, View.GONE);
                break;
            case R.id.restingcreen:
                setRightViewsVisibility(View.VISIBLE, View.GONE, View.GONE);
                break;
        }
    }

    /**
     * Item image selection option dialog.
     */
    private void itemImageSelectionOptionDialog() {

        // make Intent
        ImagePicker.create(this)
                .returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
                .folderMode(true) // set folder mode
                .imageLoader(new CustomImageLoader())
                .toolbarFolderTitle("Folder") // folder selection title
                .toolbarImageTitle("Tap to select") // image selection title
                .toolbarArrowColor(Color.BLACK) // Toolbar 'up' arrow color
                .includeVideo(false) // Show video on image picker
                .single() // single mode
                .showCamera(true) // show camera
                .imageDirectory("Camera") // directory name for captured image
                .enableLog(false) // disabling log
                .start(); // start image picker activity
    }


    /**
     * Handles two results independently. An image-picker result fills the shared URL field with
     * the picked file path and previews it. A RESULT_OK for request code 1256 looks up the product
     * named by the "productId" extra and assigns it to the carousel. The picked path is saved only
     * when the set button is pressed, as the image URL or the store logo depending on
     * displayViewId.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get a single image
            Image image = ImagePicker.getFirstImageOrNull(data);

            if (image != null) {
                // Only the first image is used, since the picker runs in single mode.
                digitalDisplayImageUrl.setText(image.getPath());

                String imgUrl = Util.validateNull(digitalDisplayImageUrl.getText());
                if (!Util.isEmptyString(imgUrl)) {
                    GlideApp.with(context).asBitmap().load(imgUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new BitmapImageViewTarget(digitalDisplayImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            bitmap = resource;
                            digitalDisplayImage.setImageBitmap(bitmap);
                            digitalDisplayImage.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
        if (requestCode == REQUEST_FOR_ACTIVITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String productId = data.getStringExtra("productId");
                // The lookup answers through a callback; a null entity leaves the carousel
                // unchanged.
                ControllerItem.getInstance().getProductById(productId, entity -> {
                    if (entity != null) {
                        displayCarouselAdapter.assignProduct(entity);
                    }

                });

            }
        }
        // Called after the fragment's own handling, so the superclass sees each result last.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets digital display.
     *
     * @param viewId the view id
     */
    private void setDigitalDisplay(int viewId) {
        // Display types: 1 = company logo, 2 = image, 3 = text, 4 = carousel
        switch (viewId) {
            // Type code 2 is saved even when the URL is empty; the stored URL and bitmap change
            // only for a non-empty URL.
            case R.id.btnImageDisplay:
                cdsServices.setDigitalDisplayType(2);
                String imgUrl = Util.validateNull(digitalDisplayImageUrl.getText());
                if (!Util.isEmptyString(imgUrl)) {
                    cdsServices.setDigitalDisplayImageUrl(imgUrl);
                    GlideApp.with(context).asBitmap().load(imgUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new RequestFutureTarget<Bitmap>(1028, 800) {
                        @Override
                        public synchronized void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            CDSServices.getInstance(AlbeZoApp.getAppContext())
                                    .setDigitalImageDisplay(resource);
                        }
                    });
                }
                break;
            case R.id.btnTextDisplay:
                cdsServices.setDigitalDisplayType(3);
                // Without an adapter the array is saved directly; otherwise the adapter pushes its
                // entries to the customer display.
                if (displayTextAdapter == null) {
                    cdsServices.setDigitalTextDisplay(textDisplaySparse);
                } else {
                    displayTextAdapter.setToCustomerDisplayScreen();
                }
                break;
            case R.id.btnCarouselDisplay:
                cdsServices.setDigitalDisplayType(4);
                // Without an adapter only the type code is saved.
                if (displayCarouselAdapter != null) {
                    displayCarouselAdapter.setToCustomerDisplayScreen();
                }
                break;
            case R.id.btnCompanyLogoDisplay:
                cdsServices.setDigitalDisplayType(1);
                // The logo is saved from whatever the shared field holds, including a path from
                // the image picker, with no emptiness check.
                String imgCompanyLogoUrl = Util.validateNull(digitalDisplayImageUrl.getText());
                cdsServices.setStoreLogo(imgCompanyLogoUrl);
                break;
            default:
                break;

        }
    }

    /**
     * Shows the editor for one display type: the text scroll and list, the image preview and URL
     * field, or the carousel grid.
     */
    private void setViewsVisibility(int visibilityTxt, int visibilityImg, int visibilityCarousel) {
        textDisplayScroll.setVisibility(visibilityTxt);
        recyclerTextDisplayView.setVisibility(visibilityTxt);
        digitalDisplayImage.setVisibility(visibilityImg);
        digitalDisplayImageUrl.setVisibility(visibilityImg);
        recyclerCarouselView.setVisibility(visibilityCarousel);
    }

    /**
     * Resets the selection to the text type, with white text on its button and ef_colorPrimary
     * text on the other three.
     */
    private void setdefaultDigitalButtons() {
        displayViewId = R.id.btnTextDisplay;
        //Text display default
        btnTextDisplay.setBackgroundResource(R.drawable.selected_list_item_bg);
        btnTextDisplay.setTextColor(ContextCompat.getColor(context, R.color.white));

        //ImageDisplay
        btnImageDisplay.setBackgroundResource(R.drawable.default_list_tem_bg);
        btnImageDisplay.setTextColor(ContextCompat.getColor(context, R.color.ef_colorPrimary));

        //Carousel display
        btnCarouselDisplay.setBackgroundResource(R.drawable.default_list_tem_bg);
        btnCarouselDisplay.setTextColor(ContextCompat.getColor(context, R.color.ef_colorPrimary));

        //Company logo display
        btnCompanyLogoDisplay.setBackgroundResource(R.drawable.default_list_tem_bg);
        btnCompanyLogoDisplay.setTextColor(ContextCompat.getColor(context, R.color.ef_colorPrimary));
    }

    /**
     * Each argument is the background drawable for one button. Text colours follow the first
     * argument equal to selected_list_item_bg, checked in text, image, carousel and logo order:
     * that button gets white and the rest get colorPrimary. If no argument is selected, the text
     * colours stay as they were.
     */
    private void setButtonTint(int txtTint, int imgTint, int carouselTint, int logoTint) {


        if (txtTint == R.drawable.selected_list_item_bg) {
            btnTextDisplay.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnImageDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnCarouselDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnCompanyLogoDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (imgTint == R.drawable.selected_list_item_bg) {
            btnImageDisplay.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnTextDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnCarouselDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnCompanyLogoDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (carouselTint == R.drawable.selected_list_item_bg) {
            btnCarouselDisplay.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnImageDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnTextDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnCompanyLogoDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (logoTint == R.drawable.selected_list_item_bg) {
            btnCompanyLogoDisplay.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnCarouselDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnImageDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btnTextDisplay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        btnTextDisplay.setBackgroundResource(txtTint);
        btnImageDisplay.setBackgroundResource(imgTint);
        btnCarouselDisplay.setBackgroundResource(carouselTint);
        btnCompanyLogoDisplay.setBackgroundResource(logoTint);
    }

    /**
     * The null check covers calls made before the adapter exists.
     */
    private void notifyDisplayTextAdapter() {
        if (displayTextAdapter != null)
            displayTextAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the stored type code to its button and replays the click; a stored 4, for example,
     * calls onViewClicked(btnCarouselDisplay) and refreshes the grid. Any other value selects
     * nothing, so displayViewId stays 0 and the set button saves nothing until a type is picked.
     */
    private void setDefaultData() {
        int digitalDisplayType = cdsServices.getDigitalDisplayType();
        switch (digitalDisplayType) {
            case 4:
                onViewClicked(R.id.btnCarouselDisplay);
                notifyDisplayTextCarousel();
                break;
            case 2:
                onViewClicked(R.id.btnImageDisplay);
                // The replayed click already loaded the stored URL; this step repeats the load,
                // writes the URL back to CDSServices and hides the preview when the URL is empty.
                String imgUrl = cdsServices.getDigitalDisplayImageUrl();
                digitalDisplayImageUrl.setText(imgUrl);
                String imageUrl = Util.validateNull(digitalDisplayImageUrl.getText());
                if (!Util.isEmptyString(imageUrl)) {
                    cdsServices.setDigitalDisplayImageUrl(imageUrl);
                    GlideApp.with(context).asBitmap().load(imageUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new BitmapImageViewTarget(digitalDisplayImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            bitmap = resource;
                            digitalDisplayImage.setImageBitmap(bitmap);
                            digitalDisplayImage.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    digitalDisplayImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                onViewClicked(R.id.btnCompanyLogoDisplay);
                // For the logo type, the logo URL is also written as the digital display image
                // URL.
                String imgCompanyLogo = cdsServices.getStoreLogo();
                digitalDisplayImageUrl.setText(imgCompanyLogo);
                String logo = Util.validateNull(digitalDisplayImageUrl.getText());
                if (!Util.isEmptyString(logo)) {
                    cdsServices.setDigitalDisplayImageUrl(logo);
                    GlideApp.with(context).asBitmap().load(logo)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new BitmapImageViewTarget(digitalDisplayImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            bitmap = resource;
                            digitalDisplayImage.setImageBitmap(bitmap);
                            digitalDisplayImage.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            case 3:
                onViewClicked(R.id.btnTextDisplay);
                notifyDisplayTextAdapter();
                break;
            default:
                break;
        }

    }

    /**
     * The null check covers calls made before the carousel adapter exists.
     */
    private void notifyDisplayTextCarousel() {
        if (displayCarouselAdapter != null)
            displayCarouselAdapter.notifyDataSetChanged();
    }

    /**
     * Persists the web URL each time the fragment stops, after the superclass has stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveData();
    }

    /**
     * An empty field leaves the previously stored web URL in place; only non-empty text overwrites
     * it.
     */
    private void saveData() {
        String strUrl = edtWebViewUrl.getText().toString();
        if (!Util.isEmptyString(strUrl)) {
            cdsServices.setStoreInfoWebUrl(strUrl);
        }
    }
}
