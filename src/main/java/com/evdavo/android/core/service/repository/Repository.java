/*
 * Saves and loads AbstractChecksumData as Java-serialized files, one checksum string followed by
 * one object. On load the stored checksum is compared with one recomputed from the read object, so
 * a changed file fails. A file written under a different UUID fails the same way. Subclasses
 * choose the file names and types.
 */
package com.evdavo.android.core.service.repository;

import android.content.Context;

import com.evdavo.android.core.model.data.AbstractChecksumData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores data files in a directory under the app's files dir. Each file holds the data's checksum,
 * salted with the install's UUID, followed by the data itself.
 */
public class Repository {

    private final File directory;
    private final String uuid;

    public Repository(String directory, String uuid, Context context) {
        // Only the path is fixed here; the directory itself is created on the first save.
        this.directory = new File(context.getFilesDir(), directory);
        this.uuid = uuid;
    }

    protected void saveFile(String filename, AbstractChecksumData data) throws RepositoryException {
        // The mkdirs result is ignored; if the directory is missing, opening the stream throws and
        // that surfaces as RepositoryException.
        directory.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(directory, filename)))) {
            // The checksum is written first with writeUTF, and loadFile reads in the same order.
            // Changing the order on either side makes existing files unreadable.
            out.writeUTF(data.getChecksum(uuid));
            out.writeObject(data);
        } catch (IOException e) {
            throw new RepositoryException(e);
        }
    }

    protected <T extends AbstractChecksumData> T loadFile(String filename, Class<T> type) throws RepositoryException, InvalidChecksumException {
        final String checksum;
        final T data;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(directory, filename)))) {
            checksum = in.readUTF();
            // type.cast throws ClassCastException, not RepositoryException, when the file holds
            // another type.
            data = type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new RepositoryException(e);
        }

        // The checksum is recomputed with this repository's uuid, so data saved under another UUID
        // is rejected as well.
        if (!checksum.equals(data.getChecksum(uuid))) {
            throw new InvalidChecksumException(filename);
        }
        return data;
    }
}
