/*
 * Checks ApplicationRepository's files under the app's files directory. Config, managed products
 * and favorite programs saved through it load back, while a missing, edited or garbage config file
 * loads as null. The last test shows that the stored check also depends on the "uuid" entry of the
 * "evdavo" shared preferences. Changing that entry therefore invalidates files written before it.
 */
package com.evdavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evdavo.android.core.model.data.AppConfigData;
import com.evdavo.android.core.model.data.FavoriteProgramsData;
import com.evdavo.android.core.model.data.ManagedProductsData;
import com.evdavo.android.core.service.repository.ApplicationRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * missingOrAlteredFileLoadsAsNull expects no config file when it starts, so it relies on each
     * test getting fresh application storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final File configFile = new File(context.getFilesDir(), "app/config.dat");

    /**
     * Writes a config with the given url and minVersion 7 through its own repository instance and
     * returns the save's success flag. The tests read it back through other instances, so the
     * values must come from the file.
     */
    private boolean saveConfig(String url) {
        final AppConfigData config = new AppConfigData();
        config.setUrl(url);
        config.setMinVersion(7);
        return new ApplicationRepository(context).saveAppConfig(config);
    }

    @Test
    public void savedFilesLoadBack() {
        final ApplicationRepository repository = new ApplicationRepository(context);
        assertTrue(saveConfig("https://a.example/"));
        final AppConfigData config = repository.getAppConfigData();
        assertEquals("https://a.example/", config.getUrl());
        assertEquals(Integer.valueOf(7), config.getMinVersion());

        assertTrue(repository.saveManagedProducts(new ManagedProductsData()));
        assertNotNull(repository.getManagedProductsData());
        assertTrue(repository.saveFavoritePrograms(new FavoriteProgramsData()));
        assertNotNull(repository.getFavoritePrograms());
        assertTrue(new File(context.getFilesDir(), "app/mp.dat").isFile());
        assertTrue(new File(context.getFilesDir(), "app/fp.dat").isFile());
    }

    @Test
    public void missingOrAlteredFileLoadsAsNull() throws Exception {
        assertNull(new ApplicationRepository(context).getAppConfigData());

        saveConfig("https://a.example/");
        // ISO-8859-1 maps every byte to one char and back, so the round trip changes only the
        // replaced host. The replacement has the same length and keeps the layout, so the null
        // below comes from the content check alone.
        final String saved = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.ISO_8859_1);
        Files.write(configFile.toPath(), saved.replace("a.example", "b.example").getBytes(StandardCharsets.ISO_8859_1));
        assertNull(new ApplicationRepository(context).getAppConfigData());

        // Three arbitrary bytes are not a readable file at all, and they too must give null rather
        // than an exception.
        Files.write(configFile.toPath(), new byte[]{1, 2, 3});
        assertNull(new ApplicationRepository(context).getAppConfigData());
    }

    @Test
    public void checksumIsSaltedWithTheInstallsUuid() {
        saveConfig("https://a.example/");
        // commit() writes synchronously, so the repository built below already sees the new uuid
        // and rejects the file saved under the old one.
        context.getSharedPreferences("evdavo", Context.MODE_PRIVATE).edit().putString("uuid", "another install").commit();
        assertNull(new ApplicationRepository(context).getAppConfigData());
    }
}
