package com.evdavo.android.core.service.repository;

import android.content.Context;

import com.evdavo.android.core.app.Preferences;
import com.evdavo.android.core.model.data.AppConfigData;
import com.evdavo.android.core.model.data.FavoriteProgramsData;
import com.evdavo.android.core.model.data.ManagedProductsData;

/**
 * Stores app-level data files under the "app" directory. Save methods report failure only through
 * their boolean result, and load methods return null instead of throwing.
 */
public class ApplicationRepository extends Repository {

    public static final String DIRECTORY = "app";

    private static final String CONFIG_FILENAME = "config.dat";
    private static final String MANAGED_PRODUCTS_FILENAME = "mp.dat";
    private static final String FAVORITES_PROGRAMS_FILENAME = "fp.dat";

    public ApplicationRepository(Context context) {
        // The second argument is the UUID held in Preferences. It is read once, when the
        // repository is built.
        super(DIRECTORY, new Preferences(context).getUUID(), context);
    }

    /**
     * This method will save the app config to the repository
     *
     * @param data The app config
     * @return True if saving was successful
     */
    public boolean saveAppConfig(AppConfigData data) {
        try {
            saveFile(CONFIG_FILENAME, data);
            return true;
        } catch (RepositoryException e) {
            return false;
        }
    }

    /**
     * This method will load the app config data from the repository
     *
     * @return The app config data
     */
    public AppConfigData getAppConfigData() {
        try {
            // Null covers both a failed read and a checksum mismatch, so callers cannot tell a
            // missing config from a corrupt one and must handle null.
            return loadFile(CONFIG_FILENAME, AppConfigData.class);
        } catch (RepositoryException e) {
            return null;
        } catch (InvalidChecksumException e) {
            return null;
        }
    }

    /**
     * Same as saveAppConfig: a RepositoryException is dropped and only false reaches the caller.
     */
    public boolean saveManagedProducts(ManagedProductsData managedProducts) {
        try {
            saveFile(MANAGED_PRODUCTS_FILENAME, managedProducts);
            return true;
        } catch (RepositoryException e) {
            return false;
        }
    }

    /**
     * Returns null on any read or checksum failure.
     */
    public ManagedProductsData getManagedProductsData() {
        try {
            return loadFile(MANAGED_PRODUCTS_FILENAME, ManagedProductsData.class);
        } catch (RepositoryException e) {
            return null;
        } catch (InvalidChecksumException e) {
            return null;
        }
    }

    /**
     * This method will save the favorite program data to the repository
     *
     * @param data The favorite programs data
     * @return True if saving was successful
     */
    public boolean saveFavoritePrograms(FavoriteProgramsData data) {
        try {
            saveFile(FAVORITES_PROGRAMS_FILENAME, data);
            return true;
        } catch (RepositoryException e) {
            return false;
        }
    }

    /**
     * This method will pull Favorite programs from the repository
     *
     * @return The favorite programs data
     */
    public FavoriteProgramsData getFavoritePrograms() {
        try {
            return loadFile(FAVORITES_PROGRAMS_FILENAME, FavoriteProgramsData.class);
        } catch (RepositoryException e) {
            return null;
        } catch (InvalidChecksumException e) {
            return null;
        }
    }
}
