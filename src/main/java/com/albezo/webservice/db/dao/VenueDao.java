/*
 * Room data-access interface for the Venue table. It inserts with replace, updates by primary key
 * with abort, and reads all venues, one venue by id, or the venue named in the Merchant table.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.VenueEntity;

import java.util.List;

@Dao
public interface VenueDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VenueEntity venue);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<VenueEntity> venueList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(VenueEntity venue);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAll(List<VenueEntity> venueList);

    @Query("select * from Venue")
    List<VenueEntity> getVenueList();

    /**
     * Uses the VenueId of the first Merchant row. If Merchant is empty, the comparison is with
     * NULL and the method returns null.
     */
    @Query("select * from Venue where VenueId = (select VenueId from Merchant)")
    VenueEntity getRegVenue();

    /**
     * Returns null if no venue has this id.
     */
    @Query("select * from Venue where VenueId = :venueId")
    VenueEntity getVenueByVenueId(long venueId);
}
