package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;

/**
 * Paged product list for quick pick, rebuilt in pages of 20 whenever filter gets a new value.
 */
public class QuickPickViewModel extends AndroidViewModel {

    /**
     * this live data holds the product filter: the search string and whether only
     * fees exempted products are shown.
     */
    public MutableLiveData<AllProductFilter> filter = new MutableLiveData<>();

    public LiveData<PagedList<ProductEntity>> allProductList;

    public QuickPickViewModel(Application application) {
        super(application);
        init();
    }


    /**
     * this will set up the PagedList of products for the current filter
     */
    private void init() {

        // Any search text wins and isExceptFees is then ignored; with no search text, isExceptFees
        // picks exempt products or all products. The lambda parameter shadows the filter field.
        allProductList = Transformations.switchMap(filter, (filter) -> {
            //shows all fees exempted products
            if (filter.isExceptFees && Util.isEmpty(filter.searchString))
                return new LivePagedListBuilder<>(ControllerItem.getInstance().getProductsListExemptFeesPaged(),
                        20).build();

                //shows all search
            else if ( !Util.isEmpty(filter.searchString))
                return new LivePagedListBuilder<>(ControllerItem.getInstance()
                        .getProductsListPaged(filter.searchString), 20).build();

                //shows all products
            else if (!filter.isExceptFees)
                return new LivePagedListBuilder<>(ControllerItem.getInstance()
                        .getProductsListPaged(), 20).build();

            return new LivePagedListBuilder<>(ControllerItem.getInstance().getProductsListPaged(), 20).build();
        });
    }

    public static class AllProductFilter {
        public String searchString = "";
        /**
         * Defaults show fees-exempt products with an empty search.
         */
        public boolean isExceptFees = true;
    }

}
