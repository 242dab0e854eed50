/*
 * Lets the user pick item attributes for a quick-pick page and sends them to the server. onCreate
 * reads the page entity argument and fills attributesTypeList with one entry per attribute type
 * from the local attribute lists; onCreateView hands that same list to an outer vertical adapter
 * whose rows each hold a horizontal AttributesRowAdapter. Taps in any row update the shared
 * selectedAttrMap, keyed by type label, while attributes found in
 * ProductsViewAdapter.quickPickAttributeList are ticked as already saved and cannot be toggled.
 * Save turns the map into detail records, posts them, stores the server's reply locally and closes
 * the activity.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.objects.QuickPageAttrTypes;
import com.albezo.servio.objects.QuickPageAttributes;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddQuickPageAttributesFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the page entity as a Serializable.
     */
    private static final String QUICKPICK_PAGE_DATA = "QUICKPICK_PAGE_DATA";

    /**
     * These type labels serve as the row title, the selectedAttrMap key, the attributeType sent to
     * the server and the prefix of the already-saved lookup string.
     */
    private static final String DEPARTMENT = "Department";
    private static final String CATEGORY = "Category";
    private static final String SUB_CATEGORY = "Sub Category";
    private static final String SIZE = "Size";
    private static final String COLOR = "Color";
    private static final String BRAND = "Brand";
    private static final String SEASON = "Season";
    private static final String STYLE = "Style";

    /**
     * Null when the fragment has no arguments; saving reads its ID and color.
     */
    private QuickPickPageEntity quickPickPageData;
    private RecyclerView recyclerAttributesTypeView;
    private AttributesTypeListAdapter attributesTypeListAdapter;
    /**
     * Created in setAttributesTypeList and passed by reference to the outer adapter, so the
     * entries appended by the controller callbacks are the ones it shows.
     */
    private List<QuickPageAttrTypes> attributesTypeList;
    /**
     * Maps a type label to the attributes ticked in this session; once a type has a key it stays,
     * because every removal in the tap handler is followed by a put.
     */
    private final Map<String, List<QuickPageAttributes>> selectedAttrMap = new HashMap<>();

    /**
     * Scratch fields reassigned inside each controller callback; afterwards they hold whatever the
     * last callback built.
     */
    private QuickPageAttrTypes attrTypes ;
    private QuickPageAttributes attributes;
    private List<QuickPageAttributes> attributesList;

    public static AddQuickPageAttributesFragment newInstance(QuickPickPageEntity quickPickPageData) {
        AddQuickPageAttributesFragment fragment = new AddQuickPageAttributesFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUICKPICK_PAGE_DATA, quickPickPageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.quickPickPageData = (QuickPickPageEntity) getArguments().getSerializable(QUICKPICK_PAGE_DATA);
        }

        // Runs before onCreateView, so the list exists when the outer adapter is built.
        setAttributesTypeList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_quick_page_attributes, container, false);

        // Init Recycler View
        initViews(rootView);

        return rootView;
    }

    /*
     * - Init recycler view & save button
     * */
    private void initViews(View view) {
        // recycler view
        recyclerAttributesTypeView = view.findViewById(R.id.recyclerAttributesTypeView);
        recyclerAttributesTypeView.setHasFixedSize(true);
        attributesTypeListAdapter = new AttributesTypeListAdapter(attributesTypeList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerAttributesTypeView.setLayoutManager(mLayoutManager);
        recyclerAttributesTypeView.setItemAnimator(new DefaultItemAnimator());
        recyclerAttributesTypeView.setAdapter(attributesTypeListAdapter);

        MaterialButton saveBtn = view.findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(clickedView -> {
            // Save Selected Attributes to server database
        saveQuickPickPageDetails();
        });
    }

    /*
    * - Save Quick Pick Page Details (Attributes) to server
    * */
    private void saveQuickPickPageDetails() {
        // Each ticked attribute becomes its own record; for example, two sizes and one color give
        // three records.
        List<QuickPickPageDetailsEntity> quickPickPageDetailsEntityList = new ArrayList<>();

        if(selectedAttrMap != null && selectedAttrMap.size() > 0){

            // Types are visited in HashMap order, so the order of records across types is not
            // fixed.
            for (Map.Entry<String, List<QuickPageAttributes>> entry : selectedAttrMap.entrySet()) {
                System.out.println(entry.getKey()+"/"+entry.getValue());
                List<QuickPageAttributes> quickPageAttributesList = entry.getValue();

                for (QuickPageAttributes quickPageAttributes: quickPageAttributesList) {

                    QuickPickPageDetailsEntity quickPickPageDetailsEntity = new QuickPickPageDetailsEntity();
                    quickPickPageDetailsEntity.setQuickpickPageID(quickPickPageData.getQuickPickPageID());
                    quickPickPageDetailsEntity.setQuickpickPageDetailsID(null);
                    quickPickPageDetailsEntity.setStatus("Active");
                    // Every record takes the page's color, and attributeType is the map key such
                    // as Sub Category; the attribute ID is sent as a string, and the details ID is
                    // left null.
                    quickPickPageDetailsEntity.setColor(quickPickPageData.getColor());
                    quickPickPageDetailsEntity.setType("attribute");
                    quickPickPageDetailsEntity.setAttributeType(entry.getKey());
                    quickPickPageDetailsEntity.setAttributeID(String.valueOf(quickPageAttributes.getAttributeId()));
                    quickPickPageDetailsEntity.setName("Attribute");

                    quickPickPageDetailsEntityList.add(quickPickPageDetailsEntity);
                }
            }


            // Lists can be emptied by untoggling, so no request is sent when nothing is selected.
            if (quickPickPageDetailsEntityList.isEmpty()) {
                return;
            }

            // The progress dialog stays up until a callback fires; both callbacks hide it.
            showProgressDialog(true);

            // Sends all records in a single request.
            RcWebServices.getInstance(context).createQuickPickPageDetails(quickPickPageDetailsEntityList, new Callback<List<QuickPickPageDetailsEntity>>() {
                @Override
                public void onSuccess(List<QuickPickPageDetailsEntity> response) {

                    // Save response to Local Database
                    ControllerQuickPick controllerQuickPick = ControllerQuickPick.getInstance();
                    controllerQuickPick.insertAllQuickPickPageDetails(response);

                    // Waits 1000 ms after the local insert, then hides progress and shows success;
                    // dismissing that message finishes the host activity.
                    new Handler().postDelayed(() -> {
                        showProgressDialog(false);

                        DialogUtils.showSuccMessage(context,
                                dialogInterface -> {
                                    // Finish activity
                                    activity.finish();
                                }, 1);

                    }, 1000L);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the server message is shown and selectedAttrMap is left as it
                    // was, so Save can be pressed again with the same selection.
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, msg);
                }
            });
        }
    }


    /**
     * Asks ControllerItemAttributes for each of the eight attribute lists and appends one
     * QuickPageAttrTypes per list, copying each entity's ID and display name into a
     * QuickPageAttributes; the order of the outer list is the order in which the callbacks run.
     */
    private void setAttributesTypeList() {
        attributesTypeList = new ArrayList<>();

        ControllerItemAttributes controllerItemAttributes = ControllerItemAttributes.getInstance();

        // Department, category and sub category are added with no empty check, so an empty result
        // still adds the type with an empty row.
        controllerItemAttributes.getDepartmentList(result -> {

            attrTypes = new QuickPageAttrTypes();
            attrTypes.setAttributeType(DEPARTMENT);
            // Attributes List
            attributesList = new ArrayList<>();

            for (DepartmentEntity entity : result) {
                    attributes = new QuickPageAttributes();
                    attributes.setAttributeId(entity.getDepartmentId());
                    attributes.setAttributeName(entity.getDepartmentName());
                    attributesList.add(attributes);
            }

            attrTypes.setAttributesList(attributesList);
            attributesTypeList.add(attrTypes);

        });

        controllerItemAttributes.getCategoryList(result -> {
            attrTypes = new QuickPageAttrTypes();
            attrTypes.setAttributeType(CATEGORY);
            // Attributes List
            attributesList = new ArrayList<>();

            for (CategoryEntity entity : result) {
                attributes = new QuickPageAttributes();
                attributes.setAttributeId(entity.getCategoryId());
                attributes.setAttributeName(entity.getCategoryName());
                attributesList.add(attributes);
            }

            attrTypes.setAttributesList(attributesList);
            attributesTypeList.add(attrTypes);
        });

        controllerItemAttributes.getSubCategoryList(result -> {
            attrTypes = new QuickPageAttrTypes();
            attrTypes.setAttributeType(SUB_CATEGORY);
            // Attributes List
            attributesList = new ArrayList<>();

            for (SubCategoryEntity entity : result) {
                attributes = new QuickPageAttributes();
                attributes.setAttributeId(entity.getSubCategoryId());
                attributes.setAttributeName(entity.getSubCategoryName());
                attributesList.add(attributes);
            }

            attrTypes.setAttributesList(attributesList);
            attributesTypeList.add(attrTypes);
        });

        controllerItemAttributes.getBrandList(result -> {
            // From here on, a null or empty result adds no type, so brands, colors, seasons, sizes
            // and styles appear only when they have entries.
            if(result != null && result.size() > 0){
                attrTypes = new QuickPageAttrTypes();
                attrTypes.setAttributeType(BRAND);
                // Attributes List
                attributesList = new ArrayList<>();

                for (BrandEntity entity : result) {
                    attributes = new QuickPageAttributes();
                    attributes.setAttributeId(entity.getBrandId());
                    // These entities supply their display name through getDescription.
                    attributes.setAttributeName(entity.getDescription());
                    attributesList.add(attributes);
                }

                attrTypes.setAttributesList(attributesList);
                attributesTypeList.add(attrTypes);
            }
        });

        controllerItemAttributes.getColorList(colorEntityList-> {
            if(colorEntityList!=null && colorEntityList.size()>0) {
                attrTypes = new QuickPageAttrTypes();
                attrTypes.setAttributeType(COLOR);
                // Attributes List
                attributesList = new ArrayList<>();

                for (ColorEntity entity : colorEntityList) {
                    attributes = new QuickPageAttributes();
                    attributes.setAttributeId(entity.getColorId());
                    attributes.setAttributeName(entity.getDescription());
                    attributesList.add(attributes);
                }

                attrTypes.setAttributesList(attributesList);
                attributesTypeList.add(attrTypes);
            }
        });

        controllerItemAttributes.getSeasonList(result -> {
            if(result != null && result.size() > 0){
                attrTypes = new QuickPageAttrTypes();
                attrTypes.setAttributeType(SEASON);
                // Attributes List
                attributesList = new ArrayList<>();

                for (SeasonEntity entity : result) {
                    attributes = new QuickPageAttributes();
                    attributes.setAttributeId(entity.getSeasonId());
                    attributes.setAttributeName(entity.getDescription());
                    attributesList.add(attributes);
                }

                attrTypes.setAttributesList(attributesList);
                attributesTypeList.add(attrTypes);
            }
        });

        controllerItemAttributes.getSizeList(result -> {
            if(result != null && result.size() > 0){
                attrTypes = new QuickPageAttrTypes();
                attrTypes.setAttributeType(SIZE);
                // Attributes List
                attributesList = new ArrayList<>();

                for (SizeEntity entity : result) {
                    attributes = new QuickPageAttributes();
                    attributes.setAttributeId(entity.getSizeId());
                    attributes.setAttributeName(entity.getDescription());
                    attributesList.add(attributes);
                }

                attrTypes.setAttributesList(attributesList);
                attributesTypeList.add(attrTypes);
            }
        });

        controllerItemAttributes.getStyleList(result -> {
            if(result != null && result.size() > 0){
                attrTypes = new QuickPageAttrTypes();
                attrTypes.setAttributeType(STYLE);
                // Attributes List
                attributesList = new ArrayList<>();

                for (StyleEntity entity : result) {
                    attributes = new QuickPageAttributes();
                    attributes.setAttributeId(entity.getStyleId());
                    attributes.setAttributeName(entity.getDescription());
                    attributesList.add(attributes);
                }

                attrTypes.setAttributesList(attributesList);
                attributesTypeList.add(attrTypes);
            }
        });

    }

    public class AttributesTypeListAdapter extends RecyclerView.Adapter<AttributesTypeListAdapter.AttributesTypeHolder> {

        private final List<QuickPageAttrTypes> attrsTypeList;

        // Provide a suitable constructor (depends on the kind of dataset)
        public AttributesTypeListAdapter(List<QuickPageAttrTypes> attrsTypeList) {
            // Holds the same list object as the fragment's attributesTypeList.
            this.attrsTypeList = attrsTypeList;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public AttributesTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_attributes_type_list, parent, false);

            return new AttributesTypeHolder(itemView);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(AttributesTypeHolder attributesTypeHolder, int position) {
            QuickPageAttrTypes data = attrsTypeList.get(position);
            attributesTypeHolder.attributeTitle.setText(data.getAttributeType());
            // A fresh inner adapter is built on every bind; selection lives in selectedAttrMap
            // rather than in the adapter, so ticks survive rebinding.
            AttributesRowAdapter attributesRowAdapter = new AttributesRowAdapter(data.getAttributeType(), data.getAttributesList());

            attributesTypeHolder.recyclerAttributesView.setHasFixedSize(true);
            // Attributes of one type scroll sideways inside their row.
            attributesTypeHolder.recyclerAttributesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            attributesTypeHolder.recyclerAttributesView.setAdapter(attributesRowAdapter);
            // Disables nested scrolling for the inner list so it does not join the outer list's
            // vertical scroll.
            attributesTypeHolder.recyclerAttributesView.setNestedScrollingEnabled(false);

        }

        @Override
        public int getItemCount() {
            // Counts the fragment's list directly, which is the same object the constructor
            // received.
            return attributesTypeList.size();
        }

        private class AttributesTypeHolder extends RecyclerView.ViewHolder {

            AppCompatTextView attributeTitle;
            RecyclerView recyclerAttributesView;

            AttributesTypeHolder(View v) {
                super(v);
                attributeTitle = v.findViewById(R.id.attributeTitle);
                recyclerAttributesView = v.findViewById(R.id.recyclerAttributesView);
            }
        }
    }


    // RecyclerView Attributes (Horizontal view inside recycler view - Parent)
    private class AttributesRowAdapter extends RecyclerView.Adapter<AttributesRowAdapter.ViewHolder> {
        /*
         * - Recycler Row Item Holder
         * */
        class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView attributeTitle;
            AppCompatImageView assignedTickIv;
            /**
             * Per-holder working list; on a type's first tap it becomes the map's list for that
             * type, and on later taps it is replaced by the map's list.
             */
            private List<QuickPageAttributes> selectedAttrList = new ArrayList<>();

            ViewHolder(View view) {
                super(view);
                attributeTitle = view.findViewById(R.id.attributeTitle);
                assignedTickIv = view.findViewById(R.id.assignedTickIv);

                // Set Click Listener for Recycler Row Item click
                view.setOnClickListener(clickedView -> {
                    // Get data object with provided items position
                    QuickPageAttributes data = attributesList
                            .get(getAdapterPosition());

                    // attributesList here is this adapter's own field, which hides the fragment
                    // field of the same name; taps on already-saved attributes do nothing.
                    if (!checkItemPresentInAlreadySavedList(data)) {

                        // Toggle the attribute in the selected attrs map
                        if(selectedAttrMap.containsKey(attributesType)) {
                            // For a known type, the item is added if absent or removed if present,
                            // matched by the element's equals; the list is put back even when it
                            // becomes empty.
                            selectedAttrList = selectedAttrMap.get(attributesType);
                            if( selectedAttrList == null)
                                selectedAttrList = new ArrayList<>();

                            if(selectedAttrList.contains(data)) {
                                selectedAttrList.remove(data);
                                selectedAttrMap.remove(attributesType);
                                selectedAttrMap.put(attributesType, selectedAttrList);

                            } else {
                                selectedAttrList.add(data);
                                selectedAttrMap.remove(attributesType);
                                selectedAttrMap.put(attributesType, selectedAttrList);
                            }
                        }else {
                            // First tap for this type: the holder's list, which starts empty, is
                            // put into the map.
                            if(selectedAttrList == null) {
                                selectedAttrList = new ArrayList<>();
                            }
                            selectedAttrList.add(data);
                            selectedAttrMap.put(attributesType, selectedAttrList);
                        }
                        // Rebinds every row of this type so all ticks match the map, including
                        // ticks on other holders.
                        AttributesRowAdapter.this.notifyDataSetChanged();
                    }
                });

            }

        }

        private final List<QuickPageAttributes> attributesList;
        private final String attributesType;
        private HashMap<String, Integer> alreadySavedAttributeList;

        AttributesRowAdapter(String attributesType, List<QuickPageAttributes> attributesList) {
            this.attributesType=attributesType;
            this.attributesList = attributesList;
            alreadySavedAttributeList = new HashMap<>();
        }

        // Method To set pre Saved attribute List
        public void setAlreadySavedAttributeList(HashMap<String, Integer> alreadySavedAttributeList) {
            this.alreadySavedAttributeList = alreadySavedAttributeList;
        }

        @Override
        public AttributesRowAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
            // create a new view
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_attributes_list, viewGroup, false);

            return new AttributesRowAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AttributesRowAdapter.ViewHolder holder, int pos) {
            // Get current adapter position of ViewHolder
            int position = holder.getAdapterPosition();


            // Get current attribute and bind data to views inside the view holder layout
            QuickPageAttributes current = attributesList.get(position);
            holder.attributeTitle.setText(current.getAttributeName());

            // Null when this type has never been tapped, which falls through to the already-saved
            // check.
            List<QuickPageAttributes> tempList = selectedAttrMap.get(attributesType);
            // Orange tick for newly selected, plain tick for already saved attributes
            if (tempList != null && tempList.contains(current)) {
                holder.assignedTickIv.setImageResource(R.drawable.ic_tick_orange);
                holder.assignedTickIv.setVisibility(View.VISIBLE);
            } else if(checkItemPresentInAlreadySavedList(current)){
                holder.assignedTickIv.setImageResource(R.drawable.ic_tick);
                holder.assignedTickIv.setVisibility(View.VISIBLE);
            }
            else {
                holder.assignedTickIv.setVisibility(View.GONE);
            }
        }

        /**
         * Scans the static list for an entry equal, ignoring case, to the type label, a space and
         * the ID; for type Size and ID 12 it looks for "Size 12" and stops at the first match,
         * returning false when the list is empty.
         */
        private boolean checkItemPresentInAlreadySavedList(QuickPageAttributes current) {
            boolean isPresent = false;
            if(ProductsViewAdapter.quickPickAttributeList.size()>0){
                for (int j = 0; j<ProductsViewAdapter.quickPickAttributeList.size(); j++){
                    if(ProductsViewAdapter.quickPickAttributeList.get(j).equalsIgnoreCase(attributesType+" "+current.getAttributeId())){
                        isPresent = true;
                        break;
                    }
                }
            }

            return isPresent;
        }


        private void setAttributeTitleView(ViewHolder holder, String title) {
            // Set attribute title text
            holder.attributeTitle.setText(title);
        }

        @Override
        public int getItemCount() {
            // Counts this adapter's own list, not the fragment's scratch field.
            return attributesList.size();
        }

    }

}
